package unnamed;

import androidx.compose.runtime.MutableFloatState;

/** A volume slider's state: sliderState is the position it shows, setValue moves it. */
public final class VolumeSlider {
    public final MutableFloatState sliderState;

    public VolumeSlider(MutableFloatState sliderState) {
        this.sliderState = sliderState;
    }

    public void setValue(float value) {
        this.sliderState.setFloatValue(value);
    }
}
