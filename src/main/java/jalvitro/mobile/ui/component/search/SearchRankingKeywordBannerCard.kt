/*
 * Holds one ranking keyword for a banner and chooses the image it shows. Unlike the other search
 * cards, it does not implement BindableItem, so it has no binding or layout ids.
 */
package jalvitro.mobile.ui.component.search

import androidx.annotation.Keep
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.template.RankingTemplate

@Keep
data class SearchRankingKeywordBannerCard(
    val rankingTemplate: RankingTemplate,
    val onKeywordClick: (RankingTemplate) -> Unit
) {

    /**
     * Picks the ranking image from the first code property, or from the ranking variation otherwise.
     */
    fun findRankingImageResource(): Int {
        if (rankingTemplate.properties.isNotEmpty()) {
            // The cast throws if the first property is not a CodeTemplate, and any code other than
            // BEST, NEW or NONE falls through to the variation check below.
            val codeTemplate = rankingTemplate.properties.first() as CodeTemplate
            when (codeTemplate.code) {
                "BEST" -> {
                    return 2131231466
                }
                "NEW" -> {
                    return 2131231469
                }
                "NONE" -> {
                    return 2131231468
                }
            }
        }

        return when {
            rankingTemplate.variation < 0 -> {
                2131231467
            }
            rankingTemplate.variation > 0 -> {
                2131231470
            }
            else -> {
                2131231468
            }
        }
    }

    /**
     * Returns the inherited identity string rather than the data-class listing of properties.
     */
    override fun toString(): String {
        return super.toString()
    }
}
