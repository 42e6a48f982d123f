package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the hospital-with-events card binding (HospitalItemBinding): the views it hands up and
 * the card model it binds. No evidence beyond that caller; two observed fields (the included stat
 * binding and the scrap flow).
 */
abstract class ViewDataBindingBase(
    component: DataBindingComponent?,
    root: View,
    /** The hospital name text. */
    @JvmField val fifthView: AppCompatTextView?,
    /** The "managed by the hospital" box. */
    @JvmField val firstView: ConstraintLayout?,
    /** The events box. */
    @JvmField val secondView: ConstraintLayout?,
    /** The included hospital stat binding. */
    @JvmField val hospitalStat: HospitalStatBinding?,
    @JvmField val contentLayout: LinearLayoutCompat?,
    /** The event cards list. */
    @JvmField val recyclerView: RecyclerView?,
    @JvmField val viewDivider: View?,
) : ViewDataBinding(component, root, 2) {
    /** The bound card model. */
    @JvmField
    var model: Any? = null
}
