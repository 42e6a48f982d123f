package app.ui.actions

import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.home.MyFragment

/**
 * The popup the my-page tab checks (ViewTouchHandler mode 0 hides it when the list is touched): the
 * host activity's popup (MainActivity.showPopup). Null when the tab is hosted elsewhere.
 */
internal fun MyFragment.checkLoginPopup(): MainActivity? = activity as? MainActivity

/** Shows or hides the host's popup (MainActivity.showPopup); nothing when there is no host. */
internal fun MainActivity?.setPopupVisible(visible: Boolean) {
    this?.showPopup(visible)
}
