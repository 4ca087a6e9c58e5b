/*
 * Holds one PDF's display name, filesystem path and file Uri.
 */
package ai.meldevio.pdf

import android.net.Uri

data class FilesData(val fileName:String,val filePath:String,val uri: Uri)
