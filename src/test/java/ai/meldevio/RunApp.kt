/*
 * Starts MainActivity under Robolectric from a launcher intent and steps the main looper until
 * navigation leaves the splash destination or 30 real seconds pass. It then prints the destination
 * reached and draws the window's decor view into a PNG. JUnit skips the method unless the run.app
 * property is exactly "true".
 */
package ai.meldevio

import ai.meldevio.activity.MainActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test: runs only with -Drun.app=true. Launches MainActivity as the
 * launcher does, lets the splash move on, prints where the app went and saves the window as
 * target/app-window.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class RunApp : AppTest() {
    @Test
    fun run() {
        assumeTrue(System.getProperty("run.app") == "true")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Wall-clock deadline: each idleFor step moves only the looper's scheduled time by 100 ms,
        // so this limit ends the loop for a splash that never moves on.
        val end = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (main.navController.currentDestination?.id == R.id.idSplashFragment && System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val destination = main.navController.currentDestination!!
        // Falls back to the resource entry name when the destination has no label.
        println("Reached: " + (destination.label ?: app.resources.getResourceEntryName(destination.id)))

        val window = main.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/app-window.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }
}
