package app.ui.cells

import jalvitro.mobile.R

/**
 * Text colour and text appearance of a description cell, both resource ids. The defaults are the
 * pair the resource cell passes as its own default style.
 */
data class DescriptionTextStyle(
    val colorRes: Int = R.color.sub_value_color,
    val styleRes: Int = R.style.info_description_resource_style
)
