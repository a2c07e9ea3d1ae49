package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/** compose-foundation's ScrollScope under the member name IdentityFloatMapper uses: scale is scrollBy. */
interface Scope : ScrollScope {
    fun scale(pixels: Float): Float

    override fun scrollBy(pixels: Float): Float = scale(pixels)
}
