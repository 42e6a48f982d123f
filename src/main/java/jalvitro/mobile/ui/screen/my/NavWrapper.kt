package jalvitro.mobile.ui.screen.my

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

/**
 * A my-page screen's nav controller together with that screen's view model, handed to [doBack]
 * from the title bar's back event.
 */
class NavWrapper(
    val navController: NavController,
    val viewModel: ViewModel,
)

/**
 * Leaves the screen by popping it off the back stack; returns false when there was nothing to pop.
 */
fun doBack(nav: NavWrapper): Boolean = nav.navController.popBackStack()
