/*
 * Data for a review banner card in a bound list; its click callback receives the card itself.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState

@Keep
data class ReviewBannerCard(
    val id: Long,
    var resourceId: Int,
    val loginRequiredState: LoginRequiredState,
    var onClick: (ReviewBannerCard) -> Unit,
) : BindableItem {
    override fun bindingVariableId(): Int = 38

    /**
     * Returns null instead of the id field, so no model id is reported.
     */
    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.card_review_banner

    override fun requireExecutePendingBindings(): Boolean = false
}
