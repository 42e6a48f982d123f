package jalvitro.mobile.ui.screen.base

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property whose value lives only as long as the fragment's view: once the fragment is
 * created, ViewLifecycleCreateObserver watches each view lifecycle and AutoClearedValueDestroyObserver
 * drops the value when that view is destroyed. No evidence beyond those two observers (which read
 * [fragment] and clear [value]); it follows app.binding.ViewBindingDelegate.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    var value: T? = null

    init {
        fragment.lifecycle.addObserver(ViewLifecycleCreateObserver(this))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the view lifecycle of $thisRef")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** The holder type the observers take, whatever the value's type. */
typealias AutoClearedHolder = AutoClearedValue<*>
