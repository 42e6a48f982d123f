/*
 * Two-argument ranking-list callback chosen by kind: kind 0 records whether the reported position
 * is the first, and any other kind tracks a show-more click and opens the ranking screen with the
 * template's value as keyword.
 */
package app.explore

import androidx.core.os.bundleOf
import app.dialog.MoveAction
import app.dialog.EventBus as NavigationEvents
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.TextTemplate

class ExploreRankingHandler(
    private val viewModel: ExploreViewModel,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be an Int for every kind.
        val position = p1 as Int
        when (kind) {
            0 -> {
                // p2 must be an IntRange here or this cast throws.
                p2 as IntRange
                viewModel.isRankingAtFirst.value = position == 0
            }
            else -> {
                val template = p2 as TextTemplate
                viewModel.trackAttributionSession(AttributionKeys.EXPLORER_RankingEventShowMoreClick)
                NavigationEvents.post(
                    MoveAction(
                        R.id.ranking,
                        bundleOf("extra_keyword" to template.value)
                    )
                )
            }
        }
    }
}
