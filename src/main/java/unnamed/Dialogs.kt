package unnamed

import androidx.compose.runtime.Composable

/** The add-to-playlist sheet's create dialog: the create-playlist form in its own sheet. */
object Dialogs {
    /** [CreatePlaylistSheet]: [onSubmit] gets the title, description and OptionEntry; [onDismiss] closes it. */
    @JvmStatic
    @Composable
    fun confirm(onSubmit: ComposeFunction, onDismiss: () -> Unit) {
        CreatePlaylistForm(onSubmit, onDismiss)
    }
}
