package hospitalmap

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.ContainerFragmentBinding
import jalvitro.mobile.R

/**
 * Mapper of the hospital map sheet's layout (bottom_dialog_map_hospital, bound by [ContainerFragmentBinding]), written
 * out as data binding generates a module's mapper; the app mapper lists it among its dependencies.
 */
class HospitalMapBinderMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        if (layoutId != R.layout.bottom_dialog_map_hospital) return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        require(tag == "layout/bottom_dialog_map_hospital_0") { "The tag for bottom_dialog_map_hospital is invalid. Received: $tag" }
        return ContainerFragmentBinding(component, view)
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int =
        if (tag == "layout/bottom_dialog_map_hospital_0") R.layout.bottom_dialog_map_hospital else 0

    override fun convertBrIdToString(localId: Int): String? = if (localId == 0) "_all" else null

    override fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
