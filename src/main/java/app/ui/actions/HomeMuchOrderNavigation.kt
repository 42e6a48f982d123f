package app.ui.actions

import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/**
 * RecommendEventClickAction's move: the "much order" section's banner and "view all" open the whole
 * list (HomeMuchOrderAllFragment) under the section's title, which its view model reads as
 * EXTRA_KEY_TITLE.
 */
fun openMuchOrderAll(title: String) {
    EventBus.post(MoveAction(R.id.action_home_to_much_order_all, BundleFactory.create("EXTRA_KEY_TITLE" to title)))
}
