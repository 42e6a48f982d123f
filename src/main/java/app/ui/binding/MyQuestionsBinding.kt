/*
 * Binds a question list screen and its included app bar to a MyQuestionViewModel. setVariable
 * marks bit 1 for a new view model and invalidateAll marks bit 8. executeBindings runs one-time
 * setup on bit 8 alone, and on bit 1 or 8 it pushes the title bar model into the included binding
 * and rebuilds the paging scroll callback. No observables are registered, so changes inside the
 * view model reach the views only through another setVariable or invalidateAll. This binding
 * passes its lifecycle owner and invalidation on to the included binding and counts the included
 * binding's pending state as its own.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.addPagingScrollListener; import app.binding.adapters.setItemSpacingAndPadding
import app.binding.adapters.bindClickListener
import callback.ClickHandler
import callback.ClickListener
import app.mypage.OnInfoClick as ClickEvent
import app.mypage.MyQuestionViewModel
import app.mypage.SwitchAction
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.model.component.TitleBarModel

class MyQuestionsBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : AbstractRecyclerListBinding(view, os[2] as AppCompatTextView, component, os[3] as RecyclerView), ClickHandler {
    var dirtyFlags: Long = -1L
    val appbarBinding: AppbarMyBinding
    val callbackOne: ClickListener
    /**
     * mapBindings fills a 5-slot array; includes places the appbar_my binding in slot 4, and no
     * view-id map is used.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, null))

    init {
        this.titleText.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        (os[1] as FrameLayout).setTag(null)
        // setContainedBinding ties the included binding to this one, whose passes run it through
        // executeBindingsOn.
        this.appbarBinding = os[4] as AppbarMyBinding
        setContainedBinding(this.appbarBinding)
        this.recyclerView.setTag(null)
        setRootTag(view)
        this.callbackOne = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Always false, because nothing here is registered as an observable field.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.appbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            53 -> {
                // Id 53 stores the view model and marks bit 1; ids 49 and 67 are accepted with no
                // effect, and other ids return false.
                viewModel = variable as MyQuestionViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyPropertyChanged(53)
                requestRebind()
                true
            }
            49 -> {
                true
            }
            67 -> {
                true
            }
            else -> false
        }
    }

    /**
     * The click id is ignored; only one ClickListener exists, id 1, attached to titleText.
     */
    override fun handleClick(v: Int, view: View?) {
        val myQuestionViewModel = this.viewModel
        if (myQuestionViewModel != null) {
            // Emit a one-shot event, then clear it so it is not delivered again
            val event = ClickEvent()
            val clickEvent = myQuestionViewModel.eventHelper
            clickEvent.value = event
            clickEvent.value = null
        }
    }

    override fun executeBindings() {
        var pagingAction: SwitchAction? = null
        var titleBarModel: TitleBarModel? = null
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val myQuestionViewModel = viewModel
        // Mask 0x9 is bit 1 or bit 8; for example, after setVariable the flags are 1, so this
        // block and the app bar block run while the one-time setup is skipped. With a null
        // viewModel both values stay null.
        if ((dirtyFlags and 0x9L) != 0L) {
            if (myQuestionViewModel != null) {
                titleBarModel = myQuestionViewModel.titleBarModel
                pagingAction = SwitchAction(myQuestionViewModel, 3)
            }
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            bindClickListener(this.titleText, this.callbackOne, null, null)
            recyclerView.setItemSpacingAndPadding(CardPadding.Padding20, 1, 0, null, null)
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            this.appbarBinding.setVariable(75, titleBarModel)
            // The SwitchAction is wrapped as a lambda returning Unit, and a null action passes
            // null.
            recyclerView.addPagingScrollListener(pagingAction?.let { action -> { action(); Unit } }, null)
        }
        // Runs on every pass whatever the flags, so the app bar also processes its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(this.appbarBinding)
    }

    /**
     * Pending if this binding has any bit set or the app bar reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return this.appbarBinding.hasPendingBindings()
    }

    /**
     * Sets bit 8 and invalidates the app bar too, so both redo a full bind on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        this.appbarBinding.invalidateAll()
        requestRebind()
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts

        init {
            // Layout slot 1 includes appbar_my, and its binding is stored at array index 4.
            includes = ViewDataBinding.IncludedLayouts(5)
            includes.setIncludes(1, arrayOf("appbar_my"), intArrayOf(4), intArrayOf(2131558436))
        }
    }
}
