/*
 * Parses the remote ad settings JSON into RemoteAdSettings. The parse can run right away on the
 * currently active values, or after a fetch whose result is published through LiveData.
 */
package ai.meldevio.remoteconfig

import ai.meldevio.R
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

private const val TAG = "RemoteViewModel"
class RemoteViewModel(private val repository: RemoteRepo): ViewModel() {
    var remoteConfig:MutableLiveData<RemoteAdSettings> = MutableLiveData()
    fun getRemoteConfig(context: Context):RemoteAdSettings{
        // Before any fetch is activated, this parses the defaults the repository set.
        return  Gson().fromJson(repository.getFirebaseRemoteConfig(context).getString(context.getString(R.string.remote_topic)),RemoteAdSettings::class.java)
    }
    fun getRemoteConfigSplash(context: Activity) {
        repository.getFirebaseRemoteConfig(context).fetchAndActivate()
            .addOnCompleteListener(context) { task ->
                if (task.isSuccessful) {
                    remoteConfig.value =  Gson().fromJson(repository.getFirebaseRemoteConfig(context).getString(context.getString(R.string.remote_topic)),RemoteAdSettings::class.java)
                    Log.e(TAG, "getRemoteConfigSplash: " + remoteConfig.value)
                }
            }.addOnFailureListener {
                Log.d(TAG, "getRemoteConfigSplash: ${it.stackTrace}, reason:${it.message}")
            }
    }
}
