package app.core

import android.content.Context
import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {
    /** The price with thousands separators followed by 원, e.g. "12,000원" (as setPriceText shows it). */
    fun formatPrice(context: Context, price: Int): String =
        NumberFormat.getNumberInstance(Locale.KOREA).format(price) + "원"

    fun format(context: Context, price: Int): String = formatPrice(context, price)
}
