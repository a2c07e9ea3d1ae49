package unnamed

import android.os.Bundle
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Util

/** Cue bundle keys and forms that media3's Cue keeps private. */
object CueBundles {
    /** The key of a bitmap cue's PNG bytes, as Cue.fromBundle reads it. */
    @JvmField
    val FIELD_BITMAP_BYTES: String = Util.intToStringMaxRadix(18)

    private val FIELD_BITMAP_PARCELABLE: String = Util.intToStringMaxRadix(3)

    /** The cue's bundle with no bitmap in it. */
    @JvmStatic
    fun withoutBitmap(cue: Cue): Bundle {
        val bundle = cue.toBinderBasedBundle()
        bundle.remove(FIELD_BITMAP_PARCELABLE)
        return bundle
    }
}
