/*
 * Binds a title bar screen to a MainViewModel. setViewModel stores the model and requests a
 * rebind, and executeBindings builds a developer-mode status line, fills the summary text and
 * wires the close button. The summary text is a StateFlow observed in slot 0, so each emission
 * reruns only the summaryText binding. The status line combines the stored login profile id, the
 * host of the base API URL and the current time, and both it and the summary are shown only in
 * developer mode.
 */
package app.ui.binding

import android.content.Context
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.melvotra.sdk.BR
import androidx.fragment.app.FragmentContainerView
import kotlinx.coroutines.flow.StateFlow
import app.main.MainViewModel
import app.remoteconfig.UserSession
import app.core.bindText
import app.util.DateTimes
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.model.component.TitleBarModel
import offsets.ViewOffsets
import app.binding.adapters.setVisibleOrGone as setVisible
import jalvitro.mobile.R
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * mapBindings yields six slots: 2 is the close button and 5 is the container, and the others go to
 * the base class.
 */
class TitleBarBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ScreenBinding(
    component,
    view,
    bindings[0] as CoordinatorLayout,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[4] as View
) {

    /**
     * The bits are 0x1 for a summary StateFlow change, 0x2 for the view model being set and 0x8
     * for a full rebind; 0x10 is only derived inside executeBindings. The starting value of -1 is
     * replaced by 0x8 in init.
     */
    var dirtyFlags: Long = -1L
    val closeButton: Button
    /**
     * Created on the first bind that has a view model and reused afterwards. Its viewModel is
     * refreshed on every such pass.
     */
    var clickHandler: RetryClickListener? = null

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            6,
            null,
            viewIdMap
        )
    )

    init {
        bindings[5] as FragmentContainerView?
        coordinatorLayout.tag = null
        closeButton = bindings[2] as Button
        closeButton.tag = null
        versionText.tag = null
        summaryText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Only slot 0, the summary StateFlow, is handled; every other slot returns false.
     */
    override fun onFieldChange(fieldId: Int, any: Any?, property: Int): Boolean {
        when (fieldId) {
            0 -> {
                return onChangeViewModelSummaryTextState(any as StateFlow<*>?, property)
            }
        }
        return false
    }

    private fun onChangeViewModelSummaryTextState(vmSummaryTextState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Id 53 sets the view model, and id 75 is accepted after a cast without being stored. Any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            53 -> {
                setViewModel(variable as MainViewModel?)
            }
            75 -> {
                variable as TitleBarModel?
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Sets 0x2. Right after init this makes the flags 0xa, which runs every block in
     * executeBindings.
     */
    override fun setViewModel(mainViewModel: MainViewModel?) {
        viewModel = mainViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * 0xa (view model set or full rebind) rebuilds the status line and listeners, 0x8 applies the
     * offsets and the text color, and 0xb also covers summary emissions. Example: an emission
     * alone gives 0x1, which re-registers the flow and updates only summaryText.
     */
    public override fun executeBindings() {
        var devModeEnabled = false
        var vmSummaryTextStateValue: String? = null
        var deviceString: String? = null
        var titleBarModelClickRetry: RetryClickListener? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val vm: MainViewModel? = viewModel
        if (dirtyFlags and 0xbL != 0L) {
            if (dirtyFlags and 0xaL != 0L && vm != null) {
                devModeEnabled = vm.preferences.isDeveloperMode()
                val userSession: UserSession = vm.preferences
                val member: MemberTemplate? = userSession.getLoginProfile()
                // Without a login profile the id is -1, so the line contains "U.-1".
                val userIdLong: Long = member?.id ?: -1L
                val userId = userIdLong.toString()
                val url = userSession.getBaseApiUrl()
                // host is null when the URL has none, and StringBuilder then appends "null".
                val apiEnv = Uri.parse(url).host

                val nowDateTime: LocalDateTime = ZonedDateTime.now(DateTimes.seoulZone).toLocalDateTime()
                val nowDateString = nowDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                // Always yields "PRODUCT": "global" is removed and the rest is uppercased.
                val versionDate = "globalProduct".replace("global", "").uppercase(Locale.ROOT)

                // Produces the shape "[PRODUCT] | V.3963 | U.<id>| E.<host> | KST.<time>".
                val sb = StringBuilder()
                sb.append("[")
                sb.append(versionDate)
                sb.append("] | V.3963 | U.")
                sb.append(userId)
                sb.append("| E.")
                sb.append(apiEnv)
                sb.append(" | KST.")
                sb.append(nowDateString)
                deviceString = sb.toString()

                titleBarModelClickRetry = clickHandler
                if (titleBarModelClickRetry == null) {
                    titleBarModelClickRetry = RetryClickListener()
                    clickHandler = titleBarModelClickRetry
                }
                titleBarModelClickRetry.viewModel = vm
            }

            // With a null view model the slot 0 registration is cleared and the summary value
            // stays null.
            val vmSummaryTextState: StateFlow<*>? = vm?.summaryTextState
            ViewDataBindingKtx.updateStateFlowRegistration(
                this, 0, vmSummaryTextState
            )
            if (vmSummaryTextState != null) {
                vmSummaryTextStateValue = vmSummaryTextState.value as String?
            }
        }
        val dirtyInitialBind = dirtyFlags and 0x8L
        if (dirtyInitialBind != 0L && dirtyInitialBind != 0L) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        if (dirtyFlags and 0x8L != 0L) {
            closeButton.setVisible(false)
            // Offset both views by the system status bar height, if the platform defines one.
            val context: Context = root.context
            // getIdentifier returns 0 when the dimension is absent, which gives a zero offset.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            ViewOffsets.setTopOffset(
                closeButton,
                if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
            )
            val versionContext: Context = root.context
            val versionIdentifier = versionContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            ViewOffsets.setTopOffset(
                versionText,
                if (versionIdentifier > 0) versionContext.resources.getDimensionPixelSize(versionIdentifier) else 0
            )
            versionText.setTextColor(ViewDataBinding.getColorFromResource(versionText, 2131100726))
        }
        // The close listener, the status line and both visibilities depend on values read above.
        // With a null view model, both texts are hidden and the listener is null.
        if (dirtyFlags and 0xaL != 0L) {
            closeButton.setOnClickListener(titleBarModelClickRetry)
            versionText.setVisible(devModeEnabled)
            versionText.bindText(deviceString)
            summaryText.setVisible(devModeEnabled)
        }
        if (dirtyFlags and 0xbL != 0L) {
            summaryText.bindText(vmSummaryTextStateValue)
        }
    }

    /**
     * Only this binding's own bits count here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets the flags to exactly 0x8 and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    companion object {

        /**
         * Maps views found by id to slots 4 and 5, the indices the constructor reads.
         */
        val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(2131364024, 4)
            viewIdMap.put(R.id.container, 5)
        }
    }
}
