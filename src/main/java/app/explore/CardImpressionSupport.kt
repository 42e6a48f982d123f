package app.explore

import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.domain.attribution.CommonEventProperty

/**
 * The footer entry of an explore card's event list, which ExploreCardHandler (kinds 5, 8 and 9)
 * counts as a footer impression. No list in the tree adds one yet: no evidence beyond
 * ExploreCardHandler.
 */
class FooterContentModel

/**
 * The value an impression tracker takes from a card list entry (`val (item) = entry`): an event
 * cell gives its event, any other entry itself.
 */
internal operator fun Any.component1(): Any = (this as? EventXLargeHorizontalCell)?.item ?: this

/** Index of the first entry of a card list (a footer there is never counted). */
internal val List<*>.firstIndex: Int get() = indices.first

/** An event cell's attribution properties are its event's (ExploreCardHandler kind 8). */
internal val EventXLargeHorizontalCell.attributionCommonEventProperty: CommonEventProperty?
    get() = item.attributionCommonEventProperty

/**
 * Footer impressions of the ranking, near and theme cards: no evidence beyond ExploreCardHandler
 * of what they log, so they log nothing (the trackers only call them once per pass).
 */
internal fun ExploreViewModel.triggerRankImpression() = Unit

internal fun ExploreViewModel.triggerNearImpression() = Unit

internal fun ExploreViewModel.triggerThemeImpression() = Unit
