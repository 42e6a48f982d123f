@file:JvmName("TextBindingForms")
package app.core

import android.widget.TextView
import jalvitro.mobile.domain.model.template.SalesProductDiscountType

// Plain-function forms (view first) of the TextView binding adapters, as Kotlin bindings call them.

/** A null discount type counts as none and hides the label. */
fun setDiscountLabel(view: TextView, type: SalesProductDiscountType?) =
    view.setDiscountLabel(type ?: SalesProductDiscountType.NONE)

/** A missing hospital or place name reads as empty. */
fun setHospitalPlaceText(view: TextView, hospitalName: String?, placeName: String?, stringLength: Int?) =
    view.setHospitalPlaceText(hospitalName.orEmpty(), placeName.orEmpty(), stringLength)

fun setStrikeThrough(view: TextView) = view.setStrikeThrough()
