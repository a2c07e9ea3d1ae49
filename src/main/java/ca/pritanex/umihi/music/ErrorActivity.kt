package ca.pritanex.umihi.music

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import unnamed.ErrorScreen

/** The app's crash screen: CustomActivityOnCrash starts it (by its intent filter) after an uncaught exception. */
class ErrorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { ErrorScreen(this) } }
    }
}
