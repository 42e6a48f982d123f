package app.listsheet

import app.explore.ExploreViewModel
import app.explore.RefreshLocationCardRange
import app.explore.RefreshThemeCardRange
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/*
 * The visible-range refreshes ActionCallback kinds 9 and 10 launch, run by the range classes
 * of their screens.
 */

/** A theme card's visible events changed: store the range and log their impressions. */
internal suspend fun ExploreViewModel.refreshThemeCardRange(cards: List<*>, range: IntRange) =
    RefreshThemeCardRange(this, cards, range)()

/** A near card's visible events changed: store the range and log their impressions. */
internal suspend fun ExploreViewModel.refreshLocationCardRange(content: HospitalContent, range: IntRange) =
    RefreshLocationCardRange(this, content, range)()
