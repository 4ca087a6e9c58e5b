/*
 * Builds sorted PDF lists for two folders under the app's external files directory, one for each
 * folder name taken from Constant.
 */
package ai.meldevio.pdf

import ai.meldevio.utils.Constant
import android.content.Context
import android.net.Uri
import java.io.File
import java.util.Locale

class RecentPDfRepo(val context: Context) {


    fun pdfReader():ArrayList<FilesData>{

        val path=context.getExternalFilesDir(null)
        val folder= File(path,Constant.pdfFolderName)

        // listFiles returns null when the folder is missing or unreadable, and that yields an
        // empty list. The ".pdf" match is case-sensitive, so "a.PDF" is skipped. Names are
        // lowercased only for sorting, so "a.pdf" comes before "B.pdf".
        return folder.listFiles { file ->
            file.isFile && file.name.endsWith(".pdf")
        }?.sortedBy { it.name.lowercase(Locale.getDefault()) }?.map {
            FilesData(it.name, it.path, Uri.fromFile(it))
        }?.let { ArrayList(it) } ?: ArrayList()
    }

    fun pdfReaderHistory():ArrayList<FilesData>{

        val path=context.getExternalFilesDir(null)
        val folder= File(path,Constant.pdfFolderNameHistory)

        return folder.listFiles { file ->
            file.isFile && file.name.endsWith(".pdf")
        }?.sortedBy { it.name.lowercase(Locale.getDefault()) }?.map {
            FilesData(it.name, it.path, Uri.fromFile(it))
        }?.let { ArrayList(it) } ?: ArrayList()
    }
}
