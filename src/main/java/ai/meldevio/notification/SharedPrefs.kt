/*
 * Wraps the app's private "MathApp" preferences file. Reads fall back to false or an empty string,
 * and each save writes one key. getInstance caches one instance, so the context from the first
 * call decides which preferences every later caller uses.
 */
package ai.meldevio.notification

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep

@Keep
class SharedPrefs(context: Context) {
    private var sharedPreferences: SharedPreferences? = context.getSharedPreferences("MathApp", Context.MODE_PRIVATE)
    fun getBoolean(key: String?): Boolean {
        return sharedPreferences?.getBoolean(key, false) ?: false
    }

    fun getString(key: String?): String {
        return sharedPreferences?.getString(key, "") ?: ""
    }
    fun getString(key: String?, defaultValue: String?): String? {
        return sharedPreferences.let { prefs -> if (prefs != null) prefs.getString(key, defaultValue) else "" }
    }

    fun saveData(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        editor.apply()
    }

    fun saveData(key: String?, value: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    companion object {
        private var yourPreference: SharedPrefs? = null
        fun getInstance(context: Context): SharedPrefs? {
            if (yourPreference == null) {
                yourPreference = SharedPrefs(context)
            }
            return yourPreference
        }
    }

}
