/*
 * Groups three lists of property templates, one each for places, skins and trouble categories, in
 * one payload.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PropertiesTemplate

data class PayloadInterestingMap(
    val placeProperties: List<PropertiesTemplate>,
    val skinProperties: List<PropertiesTemplate>,
    val troubleCategoryProperties: List<PropertiesTemplate>
)
