/*
 * Holds the navigation action from the splash fragment to the languages fragment. The private
 * constructor leaves only the companion factory usable.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SplashFragmentDirections private constructor() {
  public companion object {
    public fun actionIdSplashFragmentToIdLanguagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_idSplashFragment_to_idLanguagesFragment)
  }
}
