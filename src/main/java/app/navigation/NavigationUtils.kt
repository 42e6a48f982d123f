package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** No evidence beyond app.ui.collectLoginEvents: the NavController that hosts [fragment]. */
object NavigationUtils {
    fun findController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
