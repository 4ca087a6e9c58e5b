/*
 * Keeps one process-wide chosen Locale and applies it to the JVM default, to an Application's
 * resources, or to a wrapper's override configuration. Both updateConfig calls do nothing until
 * setLocale has stored a non-null locale.
 */
package ai.meldevio.helper

import android.app.Application
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import java.util.Locale

object LocaleUtils {
    private var sLocale: Locale? = null

    fun setLocale(locale: Locale?) {
        sLocale = locale
        if (locale != null) {
            Locale.setDefault(locale)
        }
    }

    fun updateConfig(app: Application, config: Configuration) {
        sLocale?.let {
            val configuration = Configuration(config)
            configuration.locale = it
            val res = app.baseContext.resources
            res.updateConfiguration(configuration, res.displayMetrics)
        }
    }

    /**
     * applyOverrideConfiguration only succeeds before the wrapper's resources are first used, such
     * as from attachBaseContext.
     */
    fun updateConfig(wrapper: ContextThemeWrapper) {
        if (sLocale != null) {
            val configuration = Configuration()
            configuration.setLocale(sLocale)
            wrapper.applyOverrideConfiguration(configuration)
        }
    }

}
