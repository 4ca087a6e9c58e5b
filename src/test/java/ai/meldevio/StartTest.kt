package ai.meldevio

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun firstStartReachesLanguages() {
        assertEquals(R.id.idLanguagesFragment, startMain().destination)
    }

    @Test
    fun returningUserWhoHasNotPurchasedReachesPremium() {
        returningUser()
        val main = startMain()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertEquals(R.id.idPremiumFragment, main.destination)
    }
}
