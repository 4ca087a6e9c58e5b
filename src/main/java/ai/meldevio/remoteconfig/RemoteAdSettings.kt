package ai.meldevio.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteAdSettings(
    @SerializedName("app_open")
    var appOpen: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("interstitial_splash")
    var interstitialSplash: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("app_open_splash")
    var appOpenSplash: RemoteAdDetails = RemoteAdDetails(isEnabled = false),

    @SerializedName("main_interstitial")
    var mainInterstitial: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("banner_splash")
    var bannerSplash: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_splash")
    var nativeSplash: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_exit")
    var nativeExit: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_result_view")
    var nativeResultView: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_detail_result_view")
    var nativeDetailResultView: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_history")
    var nativeHistory: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_feedback")
    var nativeFeedback: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_pdf_list")
    var nativePdfList: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_pdf_view")
    var nativePdfView: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_voice_solution")
    var nativeVoiceSolution: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_voice_solution_result")
    var nativeVoiceSolutionResult: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_language")
    var nativeLanguage: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_on_boarding")
    var nativeOnBoarding: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_permission")
    var nativePermission: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("native_notification")
    var nativeNotification: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("banner_index")
    var bannerIndex: RemoteAdDetails = RemoteAdDetails(isEnabled = true),

    @SerializedName("timeBasedAds")
    val timeBasedAds: RemoteAdDetails = RemoteAdDetails(isEnabled = false),

    @SerializedName("native_ad_color")
    val nativeAdColor: RemoteAdDetails = RemoteAdDetails(
        value = "#FF9800"
    ),
)
