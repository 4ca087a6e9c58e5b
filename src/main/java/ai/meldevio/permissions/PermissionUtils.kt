/*
 * Defines permission sets chosen by API level, plus a helper that checks a set and, if any
 * permission is missing, requests the whole set. checkPermission checks the current grants first,
 * then walks the context wrappers to reach a ComponentActivity. It registers a one-off launcher
 * under a distinct key and reports the user's answer to the listener.
 */
package ai.meldevio.permissions

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * From Android 13 (TIRAMISU), the notification and media-image permissions replace the old storage
 * pair.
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

object PermissionUtils {

    interface OnPermissionListener {
        fun onPermissionSuccess()
        fun onPermissionDenied() {}
    }

    // Appended to each registry key so every launcher gets a distinct one: PermissionUtils#0, then
    // PermissionUtils#1.
    private var requestCounter = 0

    /**
     * Calls back at once when every permission is already granted; otherwise asks through the
     * activity behind the context and calls back with the user's answer.
     */
    fun checkPermission(context: Context, permissions: Array<String>, listener: OnPermissionListener) {
        if (permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }) {
            listener.onPermissionSuccess()
            return
        }
        var base: Context? = context
        // Unwraps wrapper contexts until an activity is found or the chain ends.
        while (base !is ComponentActivity && base is ContextWrapper) {
            base = base.baseContext
        }
        val activity = base as? ComponentActivity
        // With no activity there is no registry to request through, so the request counts as
        // denied.
        if (activity == null) {
            listener.onPermissionDenied()
            return
        }
        // lateinit lets the callback unregister the same launcher it is being registered as.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Registering on the registry directly, without a LifecycleOwner, works after onCreate,
        // but the launcher must then be unregistered by hand, which the callback does.
        launcher = activity.activityResultRegistry.register(
            "PermissionUtils#" + requestCounter++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // An empty result counts as denied, even though all() on an empty map is true.
            if (result.isNotEmpty() && result.values.all { it }) {
                listener.onPermissionSuccess()
            } else {
                listener.onPermissionDenied()
            }
        }
        launcher.launch(permissions)
    }
}
