/*
 * Maps a remote JSON object of ad placement settings onto Kotlin properties through Gson, using
 * each @SerializedName key as the JSON field name. Every property holds a RemoteAdDetails built
 * with a default, so a key absent from the JSON keeps its default. Most defaults pass value =
 * true; appOpenSplash and timeBasedAds pass false, and nativeAdColor passes only a color string.
 */
package ai.meldevio.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor, which Gson can call before overwriting only the fields found in the JSON. Placement
 * properties are var and can be reassigned after parsing, while timeBasedAds and nativeAdColor are
 * val, so Kotlin code can only set them through the constructor.
 */
data class RemoteAdSettings(
    @SerializedName("app_open")
    var appOpen: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("interstitial_splash")
    var interstitialSplash: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("app_open_splash")
    var appOpenSplash: RemoteAdDetails = RemoteAdDetails(value = false),

    @SerializedName("main_interstitial")
    var mainInterstitial: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("banner_splash")
    var bannerSplash: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_splash")
    var nativeSplash: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_exit")
    var nativeExit: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_result_view")
    var nativeResultView: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_detail_result_view")
    var nativeDetailResultView: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_history")
    var nativeHistory: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_feedback")
    var nativeFeedback: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_pdf_list")
    var nativePdfList: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_pdf_view")
    var nativePdfView: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_voice_solution")
    var nativeVoiceSolution: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_voice_solution_result")
    var nativeVoiceSolutionResult: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_language")
    var nativeLanguage: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_on_boarding")
    var nativeOnBoarding: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_permission")
    var nativePermission: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("native_notification")
    var nativeNotification: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("banner_index")
    var bannerIndex: RemoteAdDetails = RemoteAdDetails(value = true),

    @SerializedName("timeBasedAds")
    val timeBasedAds: RemoteAdDetails = RemoteAdDetails(value = false),

    @SerializedName("native_ad_color")
    val nativeAdColor: RemoteAdDetails = RemoteAdDetails(
        color = "#FF9800"
    ),
)
