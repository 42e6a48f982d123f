package app.mypage

import app.ui.cell.EventLargeVerticalCell
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.ScrapCountEnums

/**
 * Impression logging of the scrap screen's event tab (RangeLaunchHandler, run on the tab list's
 * visible range).
 */

/** Prints and records an error from an impression session, like AppViewModel.exceptionHandler. */
fun MyScrapViewModel.handleException(e: Throwable) {
    e.printStackTrace()
    try {
        FirebaseCrashlytics.getInstance().recordException(e)
    } catch (ignored: IllegalStateException) {
    }
}

/** Logs one impression for each scrapped event cell at the positions in [range] of the event tab. */
fun MyScrapViewModel.startImpressionSession(range: IntRange) {
    val items = getRecyclerViewStateFor<Any?>(ScrapCountEnums.SALES_EVENT).currentList
    range.forEach { i ->
        val cell = items.getOrNull(i) as? EventLargeVerticalCell ?: return@forEach
        logAttributionEvent(AttributionKeys.CPM_ScrapEventViewAtMyPage, cell.impressionProperty)
    }
}
