package jalvitro.mobile.ui.screen.login.systemlogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jalvitro.mobile.R

/** The navigation actions the passcode login screen takes (menu_graph's global actions). */
class SystemLogInFragmentDirections private constructor() {
    companion object {
        /** To home after a successful login (action_to_home). */
        fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)
    }
}
