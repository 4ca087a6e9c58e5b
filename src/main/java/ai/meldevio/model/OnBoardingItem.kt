/*
 * Holds one onboarding page: an animation resource id and two texts.
 */
package ai.meldevio.model

data class OnBoardingItem(
    val lottie: Int,
    val largeText: String,
    val smallText: String
)
