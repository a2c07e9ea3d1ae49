package unnamed

import android.content.Context
import ca.pritanex.umihi.music.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheets' first buttons, by the values they capture: the add-to-playlist sheet's Cancel
 * (tag 0: unticks the playlists, hides the sheet, then dismisses it); the error report's Copy
 * details (the text to the clipboard); the create form's Create (tag 6: hands the title,
 * description and visibility to the submit function).
 */
class ContentAction private constructor(
    private val tag: Int,
    private val control: PlaybackControl? = null,
    private val scope: CoroutineScope? = null,
    private val navigator: Navigator? = null,
    private val dismiss: ItemContent? = null,
    private val context: Context? = null,
    private val text: String? = null,
    private val clipboard: ErrorReportClipboard? = null,
    private val submit: ComposeFunction? = null,
    private val fields: List<ReadOnlyState<*>> = emptyList(),
) : ItemContent {
    constructor(control: PlaybackControl, scope: CoroutineScope, navigator: Navigator, dismiss: ItemContent, tag: Byte) :
        this(tag.toInt(), control = control, scope = scope, navigator = navigator, dismiss = dismiss)

    constructor(scope: CoroutineScope, context: Context, text: String, clipboard: ErrorReportClipboard) :
        this(-1, scope = scope, context = context, text = text, clipboard = clipboard)

    constructor(submit: ComposeFunction, first: ReadOnlyState<*>, second: ReadOnlyState<*>, third: ReadOnlyState<*>, tag: Byte) :
        this(tag.toInt(), submit = submit, fields = listOf(first, second, third))

    override fun invoke() {
        when {
            submit != null -> submit.invoke(fields[0].value, fields[1].value, fields[2].value)
            clipboard != null -> scope!!.launch {
                clipboard.copy(context!!.getString(R.string.unexpected_error_details), text.orEmpty())
            }
            else -> {
                control!!.clearSelection()
                navigator!!.close(scope!!) { dismiss!!.invoke() }
            }
        }
    }
}
