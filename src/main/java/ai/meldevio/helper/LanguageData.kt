/*
 * Holds one selectable language: flag drawable, two names, language code.
 */
package ai.meldevio.helper

data class LanguageData(
    val image: Int,
    val languageName: String,
    val languageTranslation: String,
    val languageCode: String
)
