/*
 * Binds a header with a cart badge, a search icon and an account icon to a MainRootViewModel, and
 * routes their taps to navigation, a web page and attribution logging. Setters and the LiveData
 * callback OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, reads the view model once and updates only the views whose bits are set.
 * Taps come back through handleClick with the id each ClickListener was built with, and they do
 * nothing until a view model is set.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.bindLoginRequiredClick
import app.binding.adapters.setVisibleOrGone
import app.binding.text.setBoundText
import app.deeplink.openWebPage
import app.explore.MainRootViewModel
import app.navigation.navigateTo
import callback.ClickHandler
import callback.ClickListener
import app.navigation.NavigationStyle
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonPageProperty
import jalvitro.mobile.domain.attribution.PagePropertyType
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow

class CartHeaderBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ViewDataBinding(component, view, 1), ClickHandler {

    /**
     * Builds the five-slot view array from the inflated layout, with no included layouts or extra
     * id map; the private constructor then casts each slot to its view.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 5, null, null))

    // Bits: 1 cart count, 2 page property, 4 view model, 8 initial bind; 16/32 track the access token branch.
    var dirtyFlags: Long = -1L

    /**
     * Marks bit 2 and notifies id 59, the same id setVariable accepts. No block in executeBindings
     * tests bit 2, so the value only matters when the cart tap reads it in handleClick.
     */
    var pageProperty: PagePropertyType? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(59)
            requestRebind()
        }

    /**
     * Marks bit 4, which the cart-count and click blocks test, so replacing the model re-reads the
     * cart LiveData and rebinds the login-checked clicks.
     */
    var viewModel: MainRootViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(67)
            requestRebind()
        }

    val rootLayout = os[3] as ConstraintLayout
    val accountIcon = os[2] as AppCompatImageView
    val searchIcon  = os[1] as AppCompatImageView
    val cartCountText = os[4] as TextView
    /**
     * The second argument is the id handed back to handleClick: 1 for search, 2 for account, 3 for
     * cart.
     */
    val accountClickListener = ClickListener(this, 2)
    val cartClickListener = ClickListener(this, 3)
    val searchClickListener = ClickListener(this, 1)

    /**
     * Clears the tags mapBindings used to find the views, then resets the flags to 8 so the first
     * pass runs every block.
     */
    init {
        rootLayout.setTag(null)
        accountIcon.setTag(null)
        searchIcon.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        cartCountText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        var currentDirtyFlags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val model = viewModel

        var cartCount: LiveData<Int>? = null
        var loginState: LoginRequiredState? = null
        var hasAccessToken: Boolean = false
        var count: Int = 0
        var countText: String? = null
        var flow: BeforeLoginFlow? = null

        // 0xd is bits 1, 4 and 8: a cart count change, a new view model or the initial bind.
        if ((currentDirtyFlags and 0xdL) != 0L) {
            if (model != null) { loginState = model.loginRequiredState(); cartCount = model.cartCount }
            // Registers or swaps the observer in LiveData slot 0; later value changes reach
            // onFieldChange with index 0 and mark bit 1. With a null model this passes null and
            // count falls back to 0.
            updateLiveDataRegistration(0, cartCount)
            hasAccessToken = loginState?.hasAccessToken == true
            if ((currentDirtyFlags and 0xdL) != 0L) { currentDirtyFlags = currentDirtyFlags or if (hasAccessToken) 32L else 16L }
            count = cartCount?.value ?: 0
            countText = count.toString()
            // 0xc is bits 4 and 8, so the flow is rebuilt only when the model changes, matching
            // the click block below, not on a mere count change.
            if ((currentDirtyFlags and 0xcL) != 0L && model != null) {
                flow = BeforeLoginFlow(AttributionKeys.CART_CartIconClick, model::cartClickCallback)
            }
        }

        // The badge is shown only to logged-in users with a non-empty cart.
        val showCount = (currentDirtyFlags and 0xdL) != 0L && hasAccessToken && (currentDirtyFlags and 32L) != 0L && count > 0

        if ((currentDirtyFlags and 0xcL) != 0L) {
            // The whole root layout takes the cart tap, checked against loginState and continuing
            // with flow.
            rootLayout.bindClickWithLoginCheck(cartClickListener, loginState, flow)
            accountIcon.bindLoginRequiredClick(accountClickListener, loginState)
        }
        // Search needs no login state, so it is bound on the initial pass only.
        if ((currentDirtyFlags and 8L) != 0L) {
            searchIcon.bindClickWithLoginCheck(searchClickListener, null, null)
        }
        // Example: with an access token and a count of 3 the badge is shown with "3"; with a count
        // of 0 or no token it is gone, though its text still becomes the count string, such as
        // "0".
        if ((currentDirtyFlags and 0xdL) != 0L) {
            cartCountText.setVisibleOrGone(showCount)
            cartCountText.setBoundText(countText)
        }
    }

    /**
     * Only LiveData slot 0 is observed, and only source index 0 marks bit 1; anything else reports
     * no change.
     */
    override fun onFieldChange(index: Int, obj: Any?, sourceIndex: Int): Boolean {
        if (index != 0) return false
        val liveData = obj as LiveData<*>?
        if (sourceIndex == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 1L }; return true }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        59 -> { pageProperty = value as PagePropertyType?; true }
        67 -> { viewModel = value as MainRootViewModel?; true }
        else -> false
    }

    override fun handleClick(id: Int, view: View?) {
        when (id) {
            1 -> {
                val model = viewModel ?: return
                navigateTo(2131361957, null, NavigationStyle.DEFAULT)
                model.logAttributionEvent(AttributionKeys.SEARCH_SearchIconClick)
            }
            2 -> {
                if (viewModel != null) navigateTo(2131361936, null, NavigationStyle.DEFAULT)
            }
            3 -> {
                val property = pageProperty
                val model = viewModel ?: return
                // Opens the cart list page; the attribution event is logged only when a page
                // property has been set.
                openWebPage(model.webUrlConfiguration.webFrontUrl.cartList())
                property?.let { model.logAttributionEvent(AttributionKeys.CART_CartIconClick, CommonPageProperty(it)) }
            }
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }
    /**
     * Bit 8 is in every mask in executeBindings, so this forces a full pass; it replaces the flags
     * rather than ORing into them.
     */
    override fun invalidateAll() { synchronized(this) { dirtyFlags = 8L }; requestRebind() }
}
