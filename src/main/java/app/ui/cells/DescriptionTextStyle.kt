package app.ui.cells

/**
 * Text colour and text appearance of a description cell, both resource ids. The defaults are the
 * pair the resource cell passes as its own default style.
 */
data class DescriptionTextStyle(
    val colorRes: Int = 2131099766,
    val styleRes: Int = 2132082997
)
