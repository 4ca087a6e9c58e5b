/*
 * Two navigation styles, each carrying an integer code of zero or one.
 */
package ai.meldevio.curve_bottom_nav.enum_

enum class NavigationType(val value: Int = 0) {
    LABELED(0),
    ICONED(1)
}
