package app.developer

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jalvitro.mobile.R

/**
 * Mapper of the developer menu's cell layouts (see [DeveloperMenuCellBinding]), written out as data
 * binding generates a module's mapper; the app mapper lists it among its dependencies.
 */
class DeveloperMenuBinderMapper : DataBinderMapper() {
    /** Each layout's name (its root tag is "layout/<name>_0") and the number of views it binds. */
    private val layouts = mapOf(
        R.layout.epoxy_developer_menu_default_cell to ("epoxy_developer_menu_default_cell" to 3),
        R.layout.epoxy_developer_menu_group_title to ("epoxy_developer_menu_group_title" to 2),
        R.layout.epoxy_developer_menu_bottom_sheet_cell to ("epoxy_developer_menu_bottom_sheet_cell" to 3),
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val (name, viewCount) = layouts[layoutId] ?: return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        require(tag == "layout/${name}_0") { "The tag for $name is invalid. Received: $tag" }
        return DeveloperMenuCellBinding(component, view, viewCount)
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int =
        layouts.entries.firstOrNull { "layout/${it.value.first}_0" == tag }?.key ?: 0

    override fun convertBrIdToString(localId: Int): String? = if (localId == 0) "_all" else null

    override fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
