/*
 * Handles two-argument callbacks from the home screen, with kind choosing the case. Kind 0 reads a
 * result bundle and removes the matching review from the first ReviewHorizontalCard in the shared
 * recycled pool. Kind 1 logs the attribution key of a BeforeLoginFlow. Any other kind logs a
 * show-more click and, when a LocationCard is given, posts a move to the search graph carrying a
 * keyword, coordinates and at most one event id.
 */
package app.ui.actions

import android.os.Bundle
import android.view.View
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.logging.Logger2
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.model.login.BeforeLoginFlow
import jalvitro.mobile.ui.component.explore.LocationCard
import app.home.cards.HomeBestReviewCell
import jalvitro.mobile.ui.component.home.ReviewHorizontalCard
import io.github.lannelix.antonio.core.AntonioModel

class HomeTwoArgActionHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val key = p1 as String
                val result = p2 as Bundle
                val status = result.getBoolean("result_status")
                // getLong returns 0 when the bundle has no such key.
                val contentId = result.getLong("result_content_id")
                Logger2.f()
                val cards = viewModel.nestedAdapterRecycledPool.value.filterIsInstance<ReviewHorizontalCard<*>>()
                // Requires a ReviewHorizontalCard in the pool; with none the update is
                // skipped.
                val card = cards.firstOrNull() as? ReviewHorizontalCard<AntonioModel> ?: return Unit
                if (!card.submittable.value.isNullOrEmpty()) {
                    // The list is cast without a type check, so a cell that is not a
                    // HomeBestReviewCell throws only when the filter reads its content.
                    val currentList = card.submittable.value as List<HomeBestReviewCell>
                    if (currentList.isNotEmpty()) {
                        // Every review whose content id matches is dropped, so ids [5, 9, 5] with
                        // contentId 5 leave [9]. Passing null to submitList means no commit
                        // callback runs.
                        val newList = currentList.filter { item ->
                            item.content.id != contentId
                        }
                        card.submittable.submitList(newList, null)
                    }
                }
                return Unit
            }
            1 -> {
                // p1 must be a View and p2 a BeforeLoginFlow, or the casts throw.
                val headerView = p1 as View
                val event = p2 as BeforeLoginFlow
                viewModel.logAttribution(event.eventKey)
                return Unit
            }
            else -> {
                val model = p1 as PlaceTemplate?
                val card = p2 as LocationCard?
                viewModel.logAttribution(AttributionKeys.HOME_PreferenceLocationShowMoreClick)
                // The keyword joins the place name and a localized placeholder with a single
                // space.
                val locationInfo = model?.name + " " + viewModel.resourceManager.getString(R.string.explore_placeholder)
                if (card != null) {
                    val cellItems = card.eventCell.value.filterIsInstance<EventXLargeHorizontalCell>()
                    // Only the first event id is kept, wrapped in a one-element array. With no
                    // EventXLargeHorizontalCell the value is null.
                    val eventIds = cellItems.map { item ->
                            item.item.eventId
                        }
                        .firstOrNull()
                        ?.let { longArrayOf(it) }
                    // Latitude and longitude come from the first and second parts of getLocation,
                    // converted to Double, and the data level is fixed at 1.
                    val b = BundleFactory.create(
                        Pair("extraKeyword", locationInfo),
                        Pair("extraLocationLatitude", card.item.getLocation().first.toDouble()),
                        Pair("extraLocationLongitude", card.item.getLocation().second.toDouble()),
                        Pair("extraDataLevel", 1),
                        Pair("extraEventIds", eventIds)
                    )
                    // The move goes through the event bus and is posted only when a card was
                    // given. Without a card, only the attribution is logged.
                    EventBus.post(MoveAction(R.id.search_nav_graph, b))
                }
                return Unit
            }
        }
    }
}
