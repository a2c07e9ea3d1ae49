package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** androidx.lifecycle's AndroidViewModel with onCleared named d. */
public abstract class og extends AndroidViewModel {
    public og(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        d();
    }

    /** Runs when the view model is cleared. */
    public void d() {
    }
}
