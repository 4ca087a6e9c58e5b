/*
 * Holds the navigation action from the settings fragment to the languages fragment. The private
 * constructor leaves only the companion factory usable.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SettingFragmentDirections private constructor() {
  public companion object {
    public fun actionIdSettingFragmentToIdLanguagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_idSettingFragment_to_idLanguagesFragment)
  }
}
