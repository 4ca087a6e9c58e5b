/*
 * Asks the Google User Messaging Platform for an updated consent status and, if that request
 * succeeds, loads and shows the consent form when one is required. After the form step finishes,
 * the shared isShowConsentButton flag records whether privacy options must be offered. Both error
 * paths only log. The request is asynchronous, so the two log lines after it may run before either
 * callback.
 */
package ai.meldevio.extensions

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Written only in the form callback, so it stays false until that callback has run.
 */
var isShowConsentButton = false


fun Activity.consentFormForEurope() {
    val debugSettings: ConsentDebugSettings =
        ConsentDebugSettings.Builder(this).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("x").build()
    val params = ConsentRequestParameters.Builder().build()
    UserMessagingPlatform.getConsentInformation(this).apply {
        requestConsentInfoUpdate(
            this@consentFormForEurope,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@consentFormForEurope) { loadAndShowError ->
                    showLog("consentForm**", "%s: %s".format(loadAndShowError?.errorCode, loadAndShowError?.message))
                    isShowConsentButton = privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                }
            },
            { requestConsentError ->
                showLog("consentForm**", "%s: %s".format(requestConsentError.errorCode, requestConsentError.message))
            }
        )
        showLog("ConsentInformation", "showConsentForm: ${isShowConsentButton}")
        showLog("ConsentInformation", "showConsentForm n: ${privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED}")
    }
}
