/*
 * Binding model for one review in the best-review carousel. It builds display strings from the
 * review and chooses a layout by whether the login state has an access token. It also exposes the
 * review's attribution property for impression tracking.
 */
package app.home.cards

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import app.ui.actions.HomeEventHandler
import binding.BindableItem
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState

data class HomeBestReviewCell(
    val content: ReviewContent,
    val isList: Boolean,
    val loginRequiredState: LoginRequiredState,
    override val attributionKeys: AttributionKeys,
    val onClick: HomeEventHandler
) : BindableItem, ImpressionTrackable {
    /**
     * The review id is the identity, so diffing treats the same review as the same item.
     */
    override fun getModelId(): Long = content.id

    /**
     * Tags "a" and "b" give "#a #b" after valueRemoveTags; no tags gives an empty string.
     */
    val hashtags: String = content.solutionTags.joinToString(" ") {
        "#${it.valueRemoveTags()}"
    }

    val rating: String = "${content.rating}"

    override fun bindingVariableId(): Int? = 53

    /**
     * The layout is chosen again on each call, from the current login state.
     */
    override fun layoutId(): Int = if (loginRequiredState.hasAccessToken) {
        2131558835
    } else {
        2131558836
    }

    override fun requireExecutePendingBindings(): Boolean = false

    override val impressionProperty: AttributionProperty?
        get() = content.commonReviewProperty

    fun attributionKeys(): AttributionKeys {
        return attributionKeys
    }
}
