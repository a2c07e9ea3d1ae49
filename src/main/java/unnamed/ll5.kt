package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** androidx.documentfile's DocumentFile, under the names the code calls. */
class ll5(private val file: DocumentFile) {
    /** isDirectory. */
    fun d(): Boolean = file.isDirectory

    /** canWrite. */
    fun a(): Boolean = file.canWrite()

    /** findFile: the child with this display name, or null. */
    fun e(name: String): ll5? = file.findFile(name)?.let(::ll5)

    /** getUri. */
    fun h(): Uri = file.uri

    /** createFile: a new child document, or null when it could not be made. */
    fun b(mimeType: String, name: String): ll5? = file.createFile(mimeType, name)?.let(::ll5)

    /** delete. */
    fun c(): Boolean = file.delete()

    companion object {
        /** fromTreeUri: the folder a SAF tree URI names. */
        @JvmStatic
        fun f(context: Context, treeUri: Uri): ll5? = DocumentFile.fromTreeUri(context, treeUri)?.let(::ll5)
    }
}
