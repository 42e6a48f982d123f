package textadapter

import android.widget.TextView
import app.binding.adapters.BindingAdapters
import jalvitro.mobile.domain.model.template.SalesProductDiscountType

/**
 * The text binding adapters the event card binding (CellEventXlHorizontalBinding, cell_event_xl_horizontal)
 * calls by this object's name; each hands on to the app's own text adapter for that text.
 */
object TextAdapters {

    /** A price as the app writes it, e.g. "12,000원". */
    @JvmStatic
    fun setPrice(view: TextView, price: Int) = BindingAdapters.setTextFromResource(view, price)

    /** The discount label of the event; a null type hides it. */
    @JvmStatic
    fun setDiscount(view: TextView, type: SalesProductDiscountType?) = BindingAdapters.setDiscountLabel(view, type)

    @JvmStatic
    fun setTitle(view: TextView, title: String?) {
        view.text = title
    }

    /** The hospital and its landmark, shortened to [stringLength] when given. */
    @JvmStatic
    fun setLocation(view: TextView, hospitalName: String?, landmarkName: String?, stringLength: Int?) =
        BindingAdapters.setHospitalPlaceText(view, hospitalName, landmarkName, stringLength)

    /** The struck-through original price. */
    @JvmStatic
    fun setStrikeThrough(view: TextView) = BindingAdapters.setStrikeThrough(view)
}
