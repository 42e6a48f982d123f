/*
 * Binds a developer menu search screen to a DeveloperMenuViewModel: an edit text filters the menu,
 * a RecyclerView shows it and a MaterialButton opens the most recent menu. recentDevMenuView and
 * recentDevMenuState are registered under local ids 0 and 1, and their emissions set bits through
 * onFieldChange. executeBindings then sets the button's text and visibility from those flows and
 * passes menuCells to the list. Typing submits a filtered copy of allMenuItems to menuCells, and
 * clicking launches OpenRecentMenuTask in viewModelScope.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.setList
import app.core.setText; import app.core.setTextChangeListener
import app.developer.DeveloperDefaultMenuCell
import app.developer.DeveloperMenuCell
import app.developer.DeveloperMenuViewModel
import app.developer.DeveloperSwitchMenuCell
import app.developer.OpenRecentMenuTask
import app.explore.MainRootViewModel
import app.handlers.ViewModelErrorHandler
import app.list.DiffListManager
import app.main.MainViewModel
import app.textchange.TextChangeListenerHolder
import callback.ClickHandler
import callback.ClickListener
import app.threading.TextChangeListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TagSearchBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ViewDataBinding(component, view, 2), ClickHandler, TextChangeListener {
    var viewModel: DeveloperMenuViewModel? = null
    val button: MaterialButton = os[3] as MaterialButton
    val editText: AppCompatEditText = os[1] as AppCompatEditText
    val recyclerView: RecyclerView = os[2] as RecyclerView
    /**
     * 0x1 and 0x2 mark the two flows, 0x4 a new view model and 0x20 a full rebind.
     */
    var dirtyFlags: Long = -1L
    val clickListener: ClickListener
    val textListener: TextChangeListenerHolder
    /**
     * mapBindings fills four slots: root, edit text, list and button, following the casts above.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))
    init {
        button.setTag(null)
        editText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        setRootTag(view)
        // Source ids 2 and 1 come back into handleClick and afterTextChanged, and neither method
        // reads them.
        clickListener = ClickListener(this, 2)
        textListener = TextChangeListenerHolder(this, 1)
        invalidateAll()
    }
    /**
     * Setting only 0x20 still passes every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Ids 49 and 67 return true without being stored; only id 53 sets 0x4 and requests a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            viewModel = variable as DeveloperMenuViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 == variableId) {
            variable as MainViewModel?
        } else if (67 == variableId) {
            variable as MainRootViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
            }
            1 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                        changed = true
                    }
                }
            }
        }
        return changed
    }
    /**
     * Empty text restores the full allMenuItems list; otherwise the filtered list goes to the same
     * menuCells manager the RecyclerView shows.
     */
    override fun afterTextChanged(sourceId: Int, start: Int, text: CharSequence, before: Int, count: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val length = text.length
            val allMenuItems = viewModel.allMenuItems
            val menuFlow = viewModel.menuCells
            if (length == 0) {
                menuFlow.submitList(allMenuItems, null)
            } else {
                // Only default and switch cells can be searched by title
                val searchableCells = ArrayList<Any?>()
                for (item in allMenuItems) {
                    // Every item must be a DeveloperMenuCell, or this cast throws.
                    val cell = item as DeveloperMenuCell
                    if (cell !is DeveloperDefaultMenuCell && cell !is DeveloperSwitchMenuCell) {
                        continue
                    }
                    searchableCells.add(item)
                }
                val matches = ArrayList<Any>()
                for (item in searchableCells) {
                    // The match ignores case: typing "wi" keeps a cell titled "WiFi".
                    if ((item as DeveloperMenuCell).title.contains(text, true)) {
                        matches.add(item)
                    }
                }
                // When nothing matches, an empty list is submitted, which clears the shown list.
                menuFlow.submitList(if (matches.isEmpty()) emptyList<Any>() else matches, null)
            }
        }
    }
    /**
     * The title is recentDevMenuState's current value cast to String. The task runs with a
     * ViewModelErrorHandler, built from the CoroutineExceptionHandler key, the view model and 4,
     * as its coroutine context.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val recentDevMenuState = viewModel.recentDevMenuState
            if (recentDevMenuState != null) {
                val title = recentDevMenuState.value as String
                val scope = viewModel.viewModelScope
                val key = CoroutineExceptionHandler.Key
                scope.launch(
                    ViewModelErrorHandler(key, viewModel, 4),
                    block = OpenRecentMenuTask(viewModel, title, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
    override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var menuFlow: DiffListManager? = null
        var recentDevMenuView: String? = null
        var buttonVisible = false
        // 0x27 gathers every bit that requires reading data: the two flows, the view model and a
        // full rebind.
        if ((localDirtyFlags and 0x27L) != 0L) {
            // menuCells is read only after a new view model or a full rebind, since no flow feeds
            // it.
            menuFlow = if ((localDirtyFlags and 0x24L) != 0L && viewModel != null) viewModel.menuCells else null
            if ((localDirtyFlags and 0x25L) != 0L) {
                val recentDevMenuViewFlow = viewModel?.recentDevMenuView
                // Re-registers id 0 on the current flow, so later emissions set 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, recentDevMenuViewFlow)
                recentDevMenuView = recentDevMenuViewFlow?.value
            }
            if ((localDirtyFlags and 0x26L) != 0L) {
                val recentDevMenuState = viewModel?.recentDevMenuState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, recentDevMenuState)
                val state = recentDevMenuState?.value
                // A null state shows the button, "" hides it and "abc" shows it.
                buttonVisible = !(state?.isEmpty() ?: false)
            }
        }
        if ((localDirtyFlags and 0x26L) != 0L) {
            button.setVisibleOrGone(buttonVisible)
        }
        // Listeners are attached only on a full rebind, which invalidateAll in init requests.
        if ((localDirtyFlags and 0x20L) != 0L) {
            button.setOnClickListener(clickListener)
            editText.setTextChangeListener(textListener, null)
        }
        if ((localDirtyFlags and 0x25L) != 0L) {
            button.setText(recentDevMenuView)
        }
        if ((localDirtyFlags and 0x24L) != 0L) {
            recyclerView.setList(menuFlow)
        }
    }
}
