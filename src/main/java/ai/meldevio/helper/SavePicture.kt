/*
 * Writes images into the app cache and hands back where they landed. getImagePath and savePicture
 * use a cache subfolder, saveBitmapToCacheAndGetUri writes at the cache root and returns a
 * FileProvider Uri, and takePicture lets CameraX save a capture to a cache file. Each writer uses
 * one fixed file name, so a new image overwrites the previous one. Results return directly or
 * through callbacks, and takePicture's callback runs on the main thread.
 */
package ai.meldevio.helper

import ai.meldevio.extensions.logD
import ai.meldevio.extensions.loge
import ai.meldevio.utils.Constant
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Returns the same path that savePicture writes to and creates the folder if needed, but writes no
 * file.
 */
fun getImagePath(context: Context): String {
    var imagePath = File(context.cacheDir, Constant.folderName).toString()
    val file = File(imagePath)
    if (!file.exists()) {
        file.mkdir()
    }
    imagePath += File.separator + Constant.fileName
    return imagePath
}

/**
 * Compresses at full JPEG quality; getUriForFile throws IllegalArgumentException unless a
 * FileProvider with this authority is declared in the manifest.
 */
@Throws(IOException::class)
fun Context.saveBitmapToCacheAndGetUri(bitmap: Bitmap): Uri? {
    val file = File(cacheDir, Constant.fileName)
    val outputStream = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    outputStream.flush()
    outputStream.close()
    return if (file.exists()) {
        val authority = "${packageName}.fileprovider"
        FileProvider.getUriForFile(this, authority, file)
    } else {
        null
    }
}

/**
 * When getBitmap returns null, the file is still created empty and its path is still passed to the
 * callback.
 */
fun savePicture(
    context: Context,
    result: CropImageView.CropResult,
    onPictureResult: (picturePath: String) -> Unit
) {
    var imagePath = File(context.cacheDir, Constant.folderName).toString()
    val file = File(imagePath)
    if (!file.exists()) {
        file.mkdir()
    }
    imagePath += File.separator + Constant.fileName
    val fOut = FileOutputStream(File(imagePath))
    // Without a bitmap in memory, getBitmap decodes the cropped image from the result's Uri.
    result.getBitmap(context)?.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
    fOut.flush()
    fOut.close()
    onPictureResult(imagePath)
}

fun takePicture(
    context: Context,
    imageCapture: ImageCapture?,
    onPictureResult: (picturePath: Uri) -> Unit
) {
    // Nothing to do without an image capture use case
    if (imageCapture == null) return

    // Output file in the cache directory to hold the image
    val file = File(
        context.cacheDir,
        "image.jpg"
    )

    // Create output options object which contains file + metadata
    val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
        .setMetadata(ImageCapture.Metadata().apply {
            isReversedHorizontal = false
            isReversedVertical = false
        })
        .build()

    // Set up image capture listener, which is triggered after photo has
    // been taken
    imageCapture.takePicture(
        outputOptions,
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageSavedCallback {
            // Failures are only logged, and onPictureResult is not called on this path.
            override fun onError(exc: ImageCaptureException) {
                loge("Image saved exception: ${exc.message}")
                exc.printStackTrace()
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // If CameraX reports no saved Uri, this falls back to a file Uri for the target
                // file.
                val uri = output.savedUri ?: Uri.fromFile(file)
                logD("Image saved: $uri")
                onPictureResult(uri)
            }
        })

}
