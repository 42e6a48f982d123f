package app.my.card

import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.PointTemplate
import java.text.NumberFormat

/**
 * One row of the point history (card_my_point, bound by PointItemBinding): the title, the kind of
 * point, the date and the signed amount; earned points are drawn in the earned colours.
 */
data class MyPointCard(val pointTemplate: PointTemplate) : BindableItem {
    /** A positive amount was earned; zero or less was used or expired. */
    val isEarned: Boolean get() = pointTemplate.point > 0

    /** The day the point changed. */
    val pointDate: String? get() = pointTemplate.createdAt

    /** The amount with its sign and grouping, e.g. "+1,000" or "-500". */
    val pointText: String
        get() = (if (isEarned) "+" else "") + NumberFormat.getNumberInstance().format(pointTemplate.point)

    override fun getModelId(): Long? = pointTemplate.id
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_point
    override fun requireExecutePendingBindings(): Boolean = false
}
