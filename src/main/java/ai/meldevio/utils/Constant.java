package ai.meldevio.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App-wide values and callbacks. Written in Java so Kotlin callers can read isDarkModeEnabled both
 * as a field and as a call.
 */
public class Constant {

    /**
     * Subject sent with a scan: math, chemistry, physics or general.
     */
    public static String subjectName = "math";

    /**
     * Folder in the cache dir holding the cropped picture, and that picture's file name.
     */
    public static final String folderName = "crop";
    public static final String fileName = "crop_image.jpg";

    /**
     * Folders in the app's external files dir for saved solution PDFs and history PDFs.
     */
    public static final String pdfFolderName = "Solutions";
    public static final String pdfFolderNameHistory = "History";

    /**
     * The stored dark-mode choice (not the configuration). Kept equal to
     * Preferences.isDark() by Preferences.initPrefs and Preferences.setDark.
     */
    public static boolean isDarkModeEnabled;

    public static boolean isDarkModeEnabled() {
        return Preferences.getPrefsInstance().isDark();
    }

    /**
     * Set by MainActivity; called with true after a purchase and false when none is found.
     */
    public static Function1<Boolean, Unit> isPurCallBack;

    /**
     * Set by MainActivity; called with true to reload the collapsible banner.
     */
    public static Function1<Boolean, Unit> isRefAd;
}
