package unnamed

import android.app.Activity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ca.pritanex.umihi.music.R
import cat.ereza.customactivityoncrash.CustomActivityOnCrash

/**
 * The crash screen (ComposableSlot case 4) for an error activity: the message, "Error details"
 * (opens [ErrorReportSheet] with the crash's details), "Restart app" and "Close app"
 * (CustomActivityOnCrash with the error intent's configuration).
 */
@Composable
fun ErrorScreen(activity: Activity) {
    val intent = activity.intent
    val helper = remember(activity) { CrashConfig(CustomActivityOnCrash.getConfigFromIntent(intent)) }
    val details = remember(activity) { mutableStateOf<Any?>(false) }
    Scaffold { padding ->
        rememberComposableLambda(0x4E01, true, ComposableSlot(activity, helper, DismissHandler(activity, helper), details, 4.toByte()))
            .invoke(padding, currentComposer, 0)
    }
    if (details.value == true) {
        ErrorReportSheet(
            stringResource(R.string.unexpected_error_details),
            stringResource(R.string.unexpected_error),
            CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, intent),
        ) { details.value = false }
    }
}
