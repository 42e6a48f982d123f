package format

import java.text.DecimalFormat

/**
 * Formats a double for on-screen debug text (the map's camera zoom): at most two decimals, no
 * trailing zeros.
 */
object DoubleFormatter {

    fun format(value: Double): String = DecimalFormat("0.##").format(value)
}
