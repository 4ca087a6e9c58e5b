package ai.meldevio.ads

/**
 * Ad state shared by the screens for the whole process.
 */
object AdsConstraints {
    /**
     * Set by the splash screen; MainActivity calls it once the splash ad step is over.
     */
    var onSplashAdCallBack: (() -> Unit)? = null

    /**
     * True while a premium screen is open; no app-open ad is shown over it.
     */
    var premiumOpen = false

    var isSplashFragment = false

    /**
     * Call-to-action colour for native ads, from the remote config.
     */
    var nativeAdColor: String = "#FF9800"
}
