/*
 * Supplies the fixed set of languages the app offers, each with a flag drawable, an English name,
 * a display string and a two-letter code.
 */
package ai.meldevio.helper

import ai.meldevio.R

/**
 * Builds a new ArrayList on every call, so a caller may sort or remove entries without changing
 * what later calls return; it holds ten entries, English first.
 */
fun getLanguageData(): ArrayList<LanguageData> {
    // The last string in each entry is an ISO 639-1 code, suitable for constructing a
    // java.util.Locale.
    return arrayListOf(
        LanguageData(
            R.drawable.flag_english,
            "English",
            "en",
            "en"
        ),
        LanguageData(
            R.drawable.flag_bengali,
            "Bengali",
            "বাংলা",
            "bn"
        ),
        LanguageData(
            R.drawable.flag_arabic,
            "Arabic",
            "عربي",
            "ar"
        ),
        LanguageData(
            R.drawable.flag_dutch,
            "Dutch",
            "Nederlands",
            "nl"
        ),
        LanguageData(
            R.drawable.flag_german,
            "German",
            "Deutsch",
            "de"
        ),
        LanguageData(
            R.drawable.flag_french,
            "French",
            "Français",
            "fr"
        ),
        LanguageData(
            R.drawable.flag_hindi,
            "Hindi",
            "हिन्दी",
            "hi"
        ),
        LanguageData(
            R.drawable.flag_indonesian,
            "Indonesian",
            "Bahasa Indonesia",
            "id"
        ),
        LanguageData(
            R.drawable.flag_italian,
            "Italian",
            "Italiano",
            "it"
        ),
        LanguageData(
            R.drawable.flag_korean,
            "Korean",
            "한국어",
            "ko"
        )
    )
}
