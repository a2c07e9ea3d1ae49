@file:JvmName("DropdownSetting")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The dropdown setting: an ExposedDropdownMenuBox whose content is DropdownLambda kind 1.
/**
 * A read-only field showing [title] (labelled [label], leading [icon]) that opens a menu of
 * [content]; [onDismiss] null closes the menu through [onExpandedChange].
 */
@Composable
fun dropdown(
    modifier: Modifier?,
    title: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onDismiss: (() -> Unit)?,
    label: String,
    icon: ImageVector?,
    content: @Composable ColumnScope.() -> Unit,
) {
    val dismiss = onDismiss ?: { onExpandedChange(false) }
    val body = rememberComposableLambda(-1, true, DropdownLambda(expanded, dismiss, content, title, label, icon))
    ExposedDropdownMenuBox(expanded, onExpandedChange, modifier ?: Modifier) {
        body.invoke(this, currentComposer, 0)
    }
}

/**
 * [dropdown] with a [supporting] text under the field (the create form's visibility), for Java
 * callers: the callbacks and the menu content as ClickCallback, ItemContent and ItemSlot.
 */
@Composable
fun dropdown(
    modifier: Modifier?,
    title: String,
    expanded: Boolean,
    onExpandedChange: ClickCallback,
    onDismiss: ItemContent?,
    label: String,
    supporting: String?,
    content: ItemSlot,
) {
    Column(modifier ?: Modifier) {
        val dismiss = onDismiss?.let { { it.invoke(); Unit } }
        dropdown(null, title, expanded, { onExpandedChange.invoke(it) }, dismiss, label, null as ImageVector?) {
            content.invoke(this, currentComposer, 0)
        }
        if (supporting != null) {
            Text(
                supporting,
                Modifier.padding(start = 16.dp, top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * An artwork image: [model] (an image URL or file path) loaded with coil, cropped to fill; the
 * [placeholder] painter shows until it is loaded and when it fails. [alpha] 0 means opaque.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun artwork(placeholder: Any?, model: String?, modifier: Modifier? = null, alpha: Float = 0f) {
    val context = LocalContext.current
    val image by produceState<ImageBitmap?>(null, model) { value = model?.let { loadArtwork(context, it) } }
    Box(modifier ?: Modifier.fillMaxSize()) {
        val loaded = image
        when {
            loaded != null -> Image(loaded, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            placeholder is Painter -> Image(placeholder, null, Modifier.fillMaxSize())
        }
    }
}

private suspend fun loadArtwork(context: Context, model: String): ImageBitmap? {
    val result = context.imageLoader.execute(ImageRequest.Builder(context).data(model).build())
    return (result as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
}
