package app.core

import android.widget.TextView

/** Texts of an event item (the analyses' recommended event cell): its title and final sales price. */
object EventTextBindings {
    fun setTitle(view: TextView, title: String?) {
        view.text = title
    }

    /** The final sales price with thousands separators followed by 원, e.g. "12,000원". */
    fun setFinalSalesPrice(view: TextView, finalSalesPrice: Int) = setPriceText(view, finalSalesPrice)
}
