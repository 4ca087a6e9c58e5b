/*
 * Sets up app-wide state when the process starts. It points the HTTP client at the configured base
 * URL, starts Koin, applies the saved language and night mode, and creates the app-open ad holder.
 * Theme and locale are applied again on each configuration change. A companion helper logs
 * analytics events, with the message stored under the key "value".
 */
package ai.meldevio.my_app

import ai.meldevio.R
import ai.meldevio.ads.OpenAppNew
import ai.meldevio.api.RetrofitClientHttps
import ai.meldevio.di.appModules
import ai.meldevio.helper.LocaleUtils
import ai.meldevio.helper.TinyDBLang
import ai.meldevio.utils.Preferences

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication : Application() {

    companion object {
        /**
         * Stays null until onCreate has run, and is shared through the companion.
         */
        var appOpen: OpenAppNew? = null
        fun firebaseAnalytics(event: String?, message: String?, context: Context?) {
            // Throws NullPointerException when context or event is null. A null message is
            // stored as the bundle value.
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            val bundle = Bundle()
            bundle.putString("value", message)
            firebaseAnalytics.logEvent(event!!, bundle)
        }
    }

    private val tinyDBLang: TinyDBLang by inject()


    private fun applyLocale() {
        // Uses the language code stored under "My_Lang", and "en" when nothing has been saved.
        val language =
            tinyDBLang.getValue("My_Lang", "en")
        LocaleUtils.setLocale(Locale(language))
        LocaleUtils.updateConfig(
            applicationContext as Application,
            baseContext.resources.configuration
        )
    }

    private fun applyTheme() {
        // Reads Preferences, so initPrefs must have run before this.
        if (Preferences.prefsInstance.isDark()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }


    /**
     * Sets the night mode again from the saved flag after any configuration change, such as a
     * system dark-mode switch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.updateConfig(this, newConfig)
        applyTheme()
    }


    override fun onCreate() {
        super.onCreate()
        RetrofitClientHttps.baseUrl = getString(R.string.base_url)
        // Koin must start before applyLocale, because tinyDBLang is resolved lazily through
        // inject() on first use.
        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(appModules)
        }
        applyLocale()
        // Must stay before applyTheme, which reads Preferences.prefsInstance.
        Preferences.initPrefs(this)
        applyTheme()
        appOpen = OpenAppNew(this)
    }
}
