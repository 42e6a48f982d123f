/*
 * Bindable list item for one ranking keyword that also picks the image for its rank status. It
 * follows the same rules as the banner card but uses its own set of images, and the click callback
 * receives the ranking template.
 */
package jalvitro.mobile.ui.component.search

import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.template.RankingTemplate

@Keep
data class SearchRankingKeywordCard(
    val rankingTemplate: RankingTemplate,
    val onKeywordClick: (RankingTemplate) -> Unit
    ) : BindableItem {

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int = 2131558775

    /**
     * Picks the ranking image from the first code property, or from the ranking variation otherwise.
     */
    fun findRankingImageResource(): Int {
        if (rankingTemplate.properties.isNotEmpty()) {
            // Only the first property is read, and it must be a CodeTemplate, or the cast throws.
            val codeTemplate = rankingTemplate.properties.first() as CodeTemplate
            when (codeTemplate.code) {
                "BEST" -> {
                    return 2131231586
                }
                "NEW" -> {
                    return 2131231590
                }
                "NONE" -> {
                    return 2131231589
                }
            }
        }

        // Reached when properties is empty or the code is unrecognised. For example, a variation
        // of -2 takes the first branch, 3 takes the second, and 0 gives the same image as NONE.
        return when {
            rankingTemplate.variation < 0 -> {
                2131231587
            }
            rankingTemplate.variation > 0 -> {
                2131231591
            }
            else -> {
                2131231589
            }
        }
    }
}
