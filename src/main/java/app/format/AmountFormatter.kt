package app.format

import android.content.Context
import java.text.NumberFormat
import java.util.Locale

/**
 * Money amounts as the coupon texts show them: thousands separators followed by 원, e.g. "12,000원"
 * (the same form as app.core's setPriceText).
 */
object AmountFormatter {
    @Suppress("UNUSED_PARAMETER")
    fun format(context: Context, amount: Int): String =
        NumberFormat.getNumberInstance(Locale.KOREA).format(amount) + "원"
}
