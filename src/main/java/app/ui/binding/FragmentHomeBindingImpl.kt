/*
 * Binds the home screen: a toolbar, a pull-to-refresh list, an included app bar, a preference
 * point button and a used-ticket alert. The view model, the app bar model and the used-ticket
 * count flow each mark bits in mDirtyFlags. executeBindings then wires the login-checked button,
 * hooks the view model's scroll tracker to the list, fills the alert text from the count and hands
 * the app bar model to the included binding. Taps on the button and the alert reach onClick, which
 * logs attribution and starts navigation through the view model or NavigationEvents.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.actions.HomeNavigationEvent
import app.ui.actions.HomeViewModel
import app.ui.actions.dismissUsedTicketAlert
import app.ui.actions.logAttribution
import app.ui.actions.logClick
import app.ui.actions.navigationEvent
import app.ui.actions.onPreferencePointClick
import app.ui.actions.usedTicketCount
import app.explore.MainRootViewModel as HomeAppbarModel
import app.navigation.NavigationEvents
import app.ui.callback.ClickCallback
import callback.ClickListener
import app.ui.navigation.NavigationPresets
import app.ui.scroll.ScrollTracker
import app.ui.scroll.ScrollTrackerListener
import app.core.setText
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow
import app.home.cards.BeforeLoginFlow
import java.lang.ref.WeakReference

/**
 * Slot 7 is the included app bar binding and slot 4 is its frame; the other slots fill the base's
 * views.
 */
class FragmentHomeBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentHomeBinding(component, view, os[5] as AppCompatTextView?, os[7] as BannerHomeBinding?, os[0] as ConstraintLayout?, os[2] as RecyclerView?, os[1] as SwipeRefreshLayout?, os[3] as Toolbar?, os[6] as TextView?), ClickCallback {
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, null))

    /**
     * Bits: 0x1 means local field 0 changed, 0x2 the used-ticket count flow changed, 0x4 the view
     * model was set, 0x10 the app bar model was set, and 0x20 a full rebind; no code here sets
     * 0x8. Guarded by synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val preferenceClickListener: ClickListener
    @JvmField
    val usedTicketAlertClickListener: ClickListener

    /**
     * Also counts pending work in the included app bar.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return appbar.hasPendingBindings()
    }

    /**
     * Replaces all bits with 0x20, which every mask in executeBindings contains, and marks the app
     * bar dirty.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        appbar.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local field 1 is the used-ticket count flow registered in executeBindings. Local field 0
     * only marks 0x1, which no mask in executeBindings tests.
     */
    override fun onFieldChange(localFieldId: Int, _ob: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Returns true for 53, 49 and 67, and false for any other id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (53 == variableId) {
            viewModel = variable as HomeViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
        } else if (49 == variableId) {
            // accepted, but not used by any binding of this layout
        } else if (67 == variableId) {
            appbarModel = variable as HomeAppbarModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(67)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * Source 1 is the preference button's listener and source 2 the alert's; both do nothing
     * without a view model.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val homeViewModel = viewModel
                if (homeViewModel != null) {
                    homeViewModel.logAttribution(AttributionKeys.HOME_UsedYetTicketAlertClick, sendImmediately = false)
                    homeViewModel.dismissUsedTicketAlert()
                    // The event is set and then reset to null at once, so navigationEvent holds it
                    // only between these two writes.
                    val event = HomeNavigationEvent(null, 2131363174)
                    val navigationEvent = homeViewModel.navigationEvent
                    navigationEvent.value = event
                    navigationEvent.value = null
                }
            }
        } else {
            val homeViewModel = viewModel
            if (homeViewModel != null) {
                homeViewModel.logClick(AttributionKeys.HOME_Preference1000PClick)
                // Navigation for the preference tap goes through the static NavigationEvents
                // rather than the view model's event.
                NavigationEvents.navigate(2131361918, null, NavigationPresets.standard)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val homeViewModel = viewModel
        val homeAppbarModel = appbarModel
        // Mask 0x26 means the count flow, the view model or a full rebind refreshes the alert
        // text. The login state, tracker and login flow need 0x4 or 0x20.
        val ticketCountChanged = dirtyFlags and 0x26L
        var scrollTracker: ScrollTracker? = null
        var flow: BeforeLoginFlow? = null
        var string: String? = null
        var state: LoginRequiredState? = null
        if (ticketCountChanged != 0x0L) {
            if (dirtyFlags and 0x24L != 0x0L && homeViewModel != null) {
                state = homeViewModel.loginRequiredState()
                scrollTracker = homeViewModel.scrollTracker
                // The login flow carries the preference attribution key, and its lambda calls
                // onPreferencePointClick.
                flow = BeforeLoginFlow(AttributionKeys.HOME_Preference1000PClick) { homeViewModel.onPreferencePointClick() }
            }
            val usedTicketCount = homeViewModel?.usedTicketCount
            // Registers the count flow as local field 1, so later values call onFieldChange and
            // mark 0x2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, usedTicketCount)
            val count = usedTicketCount?.value
            // With no view model the count is null and is still passed into the format string.
            string = usedTicketAlertView.resources.getString(2132017916, count)
        }
        if (dirtyFlags and 0x24L != 0x0L) {
            // Runs only with 0x4 or 0x20, where state and flow were filled if a view model exists;
            // otherwise both are null.
            ViewBindingAdapters.bindClickWithLoginCheck(preferencePointButton, preferenceClickListener, state, flow)
            val recyclerView = this.recyclerView
            if (scrollTracker != null) {
                // The tracker is reset and pointed at the list through a weak reference, so it
                // does not keep the list alive.
                scrollTracker.reset()
                scrollTracker.recyclerViewRef = WeakReference(recyclerView)
                // Setting the view model again reaches this code again, so without the membership
                // test each pass would add one more listener.
                val attachedViews = scrollTracker.attachedViews
                // attach the scroll listener only once per view
                if (!attachedViews.contains(recyclerView)) {
                    attachedViews.add(recyclerView)
                    recyclerView.addOnScrollListener(ScrollTrackerListener(scrollTracker))
                }
            }
        }
        // Bit 0x10 or 0x20 passes the app bar model on to the included binding.
        if (dirtyFlags and 0x30L != 0x0L) {
            appbar.setAppbarModel(homeAppbarModel)
        }
        // Only on a full rebind: the refresh style, the toolbar background from a color resource,
        // and the alert listener, which is set directly without the login check the preference
        // button gets.
        if (dirtyFlags and 0x20L != 0x0L) {
            ViewBindingAdapters.setRefreshStyle(swipeRefreshLayout)
            val toolbarView: View = this.toolbar
            val color = ViewDataBinding.getColorFromResource(toolbarView, 2131100693)
            toolbarView.background = ColorDrawable(color)
            usedTicketAlertView.setOnClickListener(usedTicketAlertClickListener)
        }
        if (ticketCountChanged != 0x0L) {
            usedTicketAlertView.setText(string)
        }
        // Runs pending bindings of the included app bar on every pass.
        ViewDataBinding.executeBindingsOn(appbar)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // Slot 4 includes appbar_home into slot 7 of 8; no id-only views are mapped.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            sIncludes.setIncludes(4, arrayOf("appbar_home"), intArrayOf(7), intArrayOf(2131558433))
        }
    }

    init {
        // All bits are set until invalidateAll replaces them with 0x20.
        mDirtyFlags = -1
        preferencePointButton.setTag(null)
        setContainedBinding(appbar)
        (os[4] as FrameLayout).setTag(null)
        rootLayout.setTag(null)
        recyclerView.setTag(null)
        swipeRefreshLayout.setTag(null)
        toolbar.setTag(null)
        usedTicketAlertView.setTag(null)
        setRootTag(view)
        // Ids 1 and 2 select the branches of onClick.
        preferenceClickListener = ClickListener(this, 1)
        usedTicketAlertClickListener = ClickListener(this, 2)
        invalidateAll()
    }
}
