package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The part the mapper's cell bindings written from their cells share (ItemDataBinding, CardItemBinding,
 * RecommendationsBinding, bindings.ReservationTicketBinding): the one cell or card its layout's users
 * set through a binding variable ([variableIds]), rebound as a whole when it changes.
 */
abstract class CellItemBinding(
    component: DataBindingComponent?,
    view: View,
    private vararg val variableIds: Int
) : ViewDataBinding(component, view, 0) {

    /** Bit 1: the item changed; bit 2: full rebind. Starts with every bit set. */
    var dirtyFlags: Long = -1
    var item: Any? = null

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId !in variableIds) return false
        item = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(variableId)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        if (flags and 0x3L != 0L) bindItem(item)
    }

    /** Binds [item] (null when none is set) onto the layout's views. */
    protected abstract fun bindItem(item: Any?)
}
