package app.binding.adapters

import android.widget.TextView
import app.core.setDiscountLabel as discountLabel
import app.core.setHospitalLandmarkText as hospitalLandmarkText
import app.core.setHospitalPlaceText as hospitalPlaceText
import app.core.setNonBreakingSpaceText as nonBreakingSpaceText
import app.core.setStrikeThrough as strikeThrough
import app.core.setTextFromResource as priceText
import jalvitro.mobile.domain.model.template.SalesProductDiscountType

/** The text binding adapters the event list item bindings call by the object's name. */
object BindingAdapters {

    /** A price as the app writes it (app.core.setTextFromResource). */
    @JvmStatic
    fun setTextFromResource(view: TextView, price: Int) = priceText(view, price)

    /** A null discount type counts as none and hides the label. */
    @JvmStatic
    fun setDiscountLabel(view: TextView, type: SalesProductDiscountType?) =
        view.discountLabel(type ?: SalesProductDiscountType.NONE)

    @JvmStatic
    fun setNonBreakingSpaceText(view: TextView, text: String?) = nonBreakingSpaceText(view, text)

    /** A missing hospital or place name reads as empty. */
    @JvmStatic
    fun setHospitalPlaceText(view: TextView, hospitalName: String?, placeName: String?, stringLength: Int?) =
        view.hospitalPlaceText(hospitalName.orEmpty(), placeName.orEmpty(), stringLength)

    @JvmStatic
    fun setHospitalLandmarkText(view: TextView, hospitalName: String?, landmark: String?) =
        hospitalLandmarkText(view, hospitalName, landmark)

    @JvmStatic
    fun setStrikeThrough(view: TextView) = view.strikeThrough()
}
