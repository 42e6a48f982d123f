package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the host this fragment is shown in. */
fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)
