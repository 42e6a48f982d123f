package app.developer

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of the developer menu's own cell layouts, which its cells name (layoutId, variable 53)
 * and the app's mapper does not list: epoxy_developer_menu_default_cell,
 * epoxy_developer_menu_group_title and epoxy_developer_menu_bottom_sheet_cell. The cell's title
 * goes to binding_1 and its description to binding_2 (an empty one hides the view; the group title
 * has none); a tap on the row hands the title to the cell's onClickItem (a default cell only when
 * it is clickable).
 */
class DeveloperMenuCellBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any?>,
) : ViewDataBinding(component, root, 0) {
    val titleView = views[1] as TextView
    val descriptionView = views.getOrNull(2) as TextView?
    var cell: DeveloperMenuCell? = null
    private var dirty = true

    constructor(component: DataBindingComponent?, root: View, viewCount: Int) :
        this(component, root, mapBindings(component, root, viewCount, null, null))

    init {
        root.tag = null
        titleView.tag = null
        descriptionView?.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 53) return false
        cell = value as DeveloperMenuCell?
        invalidateAll()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val cell = cell
        titleView.text = cell?.title
        val description = when (cell) {
            is DeveloperDefaultMenuCell -> cell.description
            is DevBottomSheetCell -> cell.description
            else -> null
        }
        descriptionView?.text = description
        descriptionView?.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val onClick: ((String) -> Unit)? = when (cell) {
            is DeveloperDefaultMenuCell -> cell.onClickItem.takeIf { cell.isClickable }
            is DevBottomSheetCell -> cell.onClickItem
            else -> null
        }
        root.setOnClickListener(onClick?.let { click -> View.OnClickListener { click(cell!!.title) } })
    }
}
