package ai.meldevio.permissions

import android.Manifest
import android.os.Build

/**
 * From Android 13 (TIRAMISU), image access needs READ_MEDIA_IMAGES and notifications need a
 * runtime grant. Older versions ask for external storage read/write instead.
 */
val permissionsAll = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    arrayOf(
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )
else arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.CAMERA
)

/**
 * POST_NOTIFICATIONS is only requested on Android 13 and later, where it is a runtime permission.
 */
val permissionsCamera = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    arrayOf(
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.CAMERA
    )
else arrayOf(
    Manifest.permission.CAMERA
)
val permissionsAudio = arrayOf(
    Manifest.permission.RECORD_AUDIO
)
val permissionsImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES
    )
else arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE
)
