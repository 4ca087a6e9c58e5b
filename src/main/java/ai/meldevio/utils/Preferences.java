/*
 * Wraps one private SharedPreferences file behind typed getters and setters, with one key constant
 * per setting and each getter supplying its own default. Every setter writes with apply(), so the
 * next getter sees the value at once while the disk write happens later. initPrefs creates the
 * single instance held in prefsInstance and copies the dark flag into Constant.isDarkModeEnabled,
 * and setDark refreshes that copy on each write so the two stay equal. Until initPrefs runs,
 * getPrefsInstance returns null.
 */
package ai.meldevio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, one SharedPreferences file. Written in Java so Kotlin callers can use
 * both the static field prefsInstance and getPrefsInstance(), and both isDark() and the isDark
 * property. initPrefs must run first (MyApplication.onCreate).
 */
public class Preferences {

    /**
     * Public and mutable: it stays null until initPrefs assigns it, and a second initPrefs call
     * replaces it with a new instance over the same file.
     */
    public static Preferences prefsInstance;

    /**
     * Renaming the file or any key below points reads at a new, empty entry, so stored settings
     * fall back to the getters' defaults.
     */
    private static final String PREFS_NAME = "AppPreferences";
    private static final String KEY_DARK = "isDark";
    private static final String KEY_PURCHASED = "isPurchased";
    private static final String KEY_IST_OPEN_AD = "isIstOpenAd";
    private static final String KEY_SHOW_START_BUTTON_SPLASH = "showStartButtonSplash";
    private static final String KEY_LANGUAGE_SELECTED = "isLanguageSelected";
    private static final String KEY_LOCALE_TRANSCRIBE = "localeTranscribe";
    private static final String KEY_LOCALE_NAME = "localeName";
    private static final String KEY_NOTIFICATION_CAME = "notificationCame";
    private static final String KEY_NOTIFICATION = "notification";
    private static final String KEY_NOTIFICATION_TITLE = "notificationTitle";
    private static final String KEY_NOTIFICATION_BODY = "notificationBody";
    private static final String KEY_NOTIFICATION_IMAGE = "notificationImage";
    private static final String KEY_PRO_COUNTER_MOOD_AUDIO = "proCounterMoodAudio";

    private final SharedPreferences prefs;

    /**
     * The application context is used so the instance keeps no reference to whichever component
     * called initPrefs.
     */
    private Preferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void initPrefs(Context context) {
        prefsInstance = new Preferences(context);
        // Constant.isDarkModeEnabled mirrors the stored choice; setDark keeps it in step.
        Constant.isDarkModeEnabled = prefsInstance.isDark();
    }

    public static Preferences getPrefsInstance() {
        return prefsInstance;
    }

    public boolean isDark() {
        return prefs.getBoolean(KEY_DARK, false);
    }

    /**
     * The mirror field is set in the same call, right after apply(), so code reading
     * Constant.isDarkModeEnabled sees the new choice without touching prefs.
     */
    public void setDark(boolean dark) {
        prefs.edit().putBoolean(KEY_DARK, dark).apply();
        Constant.isDarkModeEnabled = dark;
    }

    public boolean isPurchased() {
        return prefs.getBoolean(KEY_PURCHASED, false);
    }

    /**
     * Only the stored flag changes here; calling Constant.isPurCallBack is left to the caller.
     */
    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean(KEY_PURCHASED, purchased).apply();
    }

    /**
     * True until the first launch has tried the app-open splash ad.
     */
    public boolean isIstOpenAd() {
        return prefs.getBoolean(KEY_IST_OPEN_AD, true);
    }

    public void setIstOpenAd(boolean istOpenAd) {
        prefs.edit().putBoolean(KEY_IST_OPEN_AD, istOpenAd).apply();
    }

    /**
     * This class has no setter for this key; with no stored entry the getter returns false.
     */
    public boolean getShowStartButtonSplash() {
        return prefs.getBoolean(KEY_SHOW_START_BUTTON_SPLASH, false);
    }

    /**
     * True while no language has been picked in the language list (the Done button then asks for
     * one); a tap on a row sets it false.
     */
    public boolean isLanguageSelected() {
        // With no stored entry the default true applies, so a fresh install starts in the
        // no-language-picked state.
        return prefs.getBoolean(KEY_LANGUAGE_SELECTED, true);
    }

    public void setLanguageSelected(boolean languageSelected) {
        prefs.edit().putBoolean(KEY_LANGUAGE_SELECTED, languageSelected).apply();
    }

    /**
     * The defaults are the code en and the name English; separate setters store the two values, so
     * a caller must write both to keep them matching.
     */
    public String getLocaleTranscribe() {
        return prefs.getString(KEY_LOCALE_TRANSCRIBE, "en");
    }

    public void setLocaleTranscribe(String localeTranscribe) {
        prefs.edit().putString(KEY_LOCALE_TRANSCRIBE, localeTranscribe).apply();
    }

    public String getLocaleName() {
        return prefs.getString(KEY_LOCALE_NAME, "English");
    }

    public void setLocaleName(String localeName) {
        prefs.edit().putString(KEY_LOCALE_NAME, localeName).apply();
    }

    /**
     * The notificationCame and notification flags are separate keys, each false by default and
     * written independently.
     */
    public boolean getNotificationCame() {
        return prefs.getBoolean(KEY_NOTIFICATION_CAME, false);
    }

    public void setNotificationCame(boolean notificationCame) {
        prefs.edit().putBoolean(KEY_NOTIFICATION_CAME, notificationCame).apply();
    }

    public boolean getNotification() {
        return prefs.getBoolean(KEY_NOTIFICATION, false);
    }

    public void setNotification(boolean notification) {
        prefs.edit().putBoolean(KEY_NOTIFICATION, notification).apply();
    }

    /**
     * Title, body and image default to an empty string rather than null when nothing is stored.
     */
    public String getNotificationTitle() {
        return prefs.getString(KEY_NOTIFICATION_TITLE, "");
    }

    public void setNotificationTitle(String notificationTitle) {
        prefs.edit().putString(KEY_NOTIFICATION_TITLE, notificationTitle).apply();
    }

    public String getNotificationBody() {
        return prefs.getString(KEY_NOTIFICATION_BODY, "");
    }

    public void setNotificationBody(String notificationBody) {
        prefs.edit().putString(KEY_NOTIFICATION_BODY, notificationBody).apply();
    }

    public String getNotificationImage() {
        return prefs.getString(KEY_NOTIFICATION_IMAGE, "");
    }

    public void setNotificationImage(String notificationImage) {
        prefs.edit().putString(KEY_NOTIFICATION_IMAGE, notificationImage).apply();
    }

    /**
     * Free voice solutions count; starts at 1.
     */
    public int getProCounterMoodAudio() {
        // A fresh install reads 1; the setter stores any int as given, so if a caller stores 0,
        // the next read returns 0.
        return prefs.getInt(KEY_PRO_COUNTER_MOOD_AUDIO, 1);
    }

    public void setProCounterMoodAudio(int proCounterMoodAudio) {
        prefs.edit().putInt(KEY_PRO_COUNTER_MOOD_AUDIO, proCounterMoodAudio).apply();
    }
}
