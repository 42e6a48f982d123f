package app.binding.text

import android.widget.TextView
import app.core.setDiscountLabel as discountLabel
import app.core.setStrikeThrough as strikeThrough
import jalvitro.mobile.domain.model.template.SalesProductDiscountType

// The event item bindings' text adapters as top-level functions (EventItemBindingImpl,
// EventItemAltBindingImpl): each hands on to the app.core text helper that does the work.

/** A price as the app writes it. */
fun setTextFromResource(view: TextView, price: Int) = app.core.setTextFromResource(view, price)

/** A null discount type counts as none and hides the label. */
fun setDiscountLabel(view: TextView, type: SalesProductDiscountType?) =
    view.discountLabel(type ?: SalesProductDiscountType.NONE)

fun setNonBreakingSpaceText(view: TextView, text: String?) = app.core.setNonBreakingSpaceText(view, text)

fun setHospitalLandmarkText(view: TextView, hospitalName: String?, landmark: String?) =
    app.core.setHospitalLandmarkText(view, hospitalName, landmark)

fun setStrikeThrough(view: TextView) = view.strikeThrough()
