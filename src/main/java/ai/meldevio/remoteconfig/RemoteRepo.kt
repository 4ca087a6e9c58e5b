/*
 * Sets up the shared Firebase Remote Config instance and returns it. Each call reapplies the fetch
 * settings and stores the default ad settings as JSON under the topic key, so reads before any
 * fetch still parse.
 */
package ai.meldevio.remoteconfig

import ai.meldevio.R
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteRepo {
    private lateinit var remoteConfig: FirebaseRemoteConfig
     fun getFirebaseRemoteConfig(context:Context): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
        )
        // Defaults: the serialized default ad settings under the remote topic key
        val defaults: Map<String, Any> = mapOf(context.getString(R.string.remote_topic) to Gson().toJson(RemoteAdSettings()))
        remoteConfig.setDefaultsAsync(defaults)
        return remoteConfig
    }
}
