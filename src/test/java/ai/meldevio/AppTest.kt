package ai.meldevio

import ai.meldevio.activity.MainActivity
import ai.meldevio.api.RetrofitClientHttps
import ai.meldevio.db.database.AppDatabase
import ai.meldevio.extensions.getMyAppPreferences
import ai.meldevio.server.StandInServer
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Starts the app as its users do (MyApplication, then the launcher MainActivity) under Robolectric. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var server: StandInServer? = null
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDownApp() {
        server?.stop()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        MainActivity.showButtonSplash = false
        MainActivity.istLanguage = false
        MainActivity.isSplashInterShown = false
        // AppCompat keeps every activity it has seen; a night-mode change would recreate earlier tests' ones.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        stopKoin()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, for replies that come from the server's thread. */
    protected fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    /** A user who has been through the first run (languages, onboarding, permission) before. */
    protected fun returningUser() {
        app.getMyAppPreferences().edit().putBoolean("isFirstTime", true).commit()
    }

    protected fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The AI backend's stand-in on a free port of this machine, with the app pointed at it. */
    protected fun startServer() {
        server = StandInServer.start(0).also { RetrofitClientHttps.baseUrl = it.baseUrl() }
    }

    protected fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    protected val MainActivity.destination get() = navController.currentDestination?.id

    protected fun MainActivity.go(id: Int, args: Bundle? = null) {
        navController.navigate(id, args)
        idle()
    }
}
