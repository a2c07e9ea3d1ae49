package unnamed

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

/** InputConnectionCompat.OnCommitContentListener, with onCommitContent under the name commitContent. */
interface ContentCommitter : InputConnectionCompat.OnCommitContentListener {
    fun commitContent(info: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        commitContent(inputContentInfo, flags, opts)
}
