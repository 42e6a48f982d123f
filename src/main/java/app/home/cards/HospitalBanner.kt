/*
 * Holds the data for a hospital banner: an optional image template, a title, the hospital name and
 * optional directions.
 */
package app.home.cards

import jalvitro.mobile.domain.model.template.ImageTemplate

internal data class HospitalBanner(
    val imageTemplate: ImageTemplate?,
    val title: String,
    val hospitalName: String,
    val hospitalDirections: String?
) {
    /**
     * Prints under the name Banner, and string concatenation writes null fields as "null".
     */
    override fun toString(): String =
        "Banner(imageTemplate=" + imageTemplate + ", title=" + title + ", hospitalName=" + hospitalName +
            ", hospitalDirections=" + hospitalDirections + ")"
}
