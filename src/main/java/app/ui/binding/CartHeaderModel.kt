package app.ui.binding

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.explore.MainRootViewModel
import jalvitro.mobile.model.login.BeforeLoginFlow
import java.util.WeakHashMap

/** The web URLs the cart header opens (the view model's webviewUrlConfiguration). */
val MainRootViewModel.webUrlConfiguration get() = webviewUrlConfiguration

private val cartCounts = WeakHashMap<MainRootViewModel, LiveData<Int>>()

/**
 * The cart count the header badge shows, read from the service summary LiveData: a number is the
 * count, anything else counts as 0 (no evidence beyond CartHeaderBinding). One LiveData per view
 * model, so the binding's registration stays on the same object between passes.
 */
val MainRootViewModel.cartCount: LiveData<Int>
    get() = synchronized(cartCounts) {
        cartCounts.getOrPut(this) { serviceSummary.map { (it as? Number)?.toInt() ?: 0 } }
    }

/**
 * The cart icon's before-login flow: logs the flow's attribution event (no evidence beyond
 * CartHeaderBinding; the cart page itself opens in CartHeaderBinding.handleClick).
 */
fun MainRootViewModel.cartClickCallback(view: View, flow: BeforeLoginFlow) {
    logAttributionEvent(flow.eventKey)
}
