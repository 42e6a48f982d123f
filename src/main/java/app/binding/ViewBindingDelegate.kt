package app.binding

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.ViewLifecycleBinder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a fragment's binding for the life of its view: the binding is dropped when the view
 * lifecycle ends (see ViewHolderReleaser).
 */
class ViewBindingDelegate(val fragment: Fragment) : ReadWriteProperty<Fragment, ViewDataBinding> {

    var binding: ViewDataBinding? = null

    init {
        fragment.lifecycle.addObserver(ViewLifecycleBinder(this))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDataBinding =
        binding ?: throw IllegalStateException("${property.name} is read outside the view lifecycle of $thisRef")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: ViewDataBinding) {
        binding = value
    }
}
