package app.ui.actions

import app.list.DiffListManager

/** The list state of tab [tabIndex], under the name ReportBlockUserContinuation reads. */
fun ReviewViewModel.getRecyclerViewState2(tabIndex: Int): DiffListManager = getRecyclerViewStateAt(tabIndex)

/**
 * [items] with the review banner card put at its fixed position (the companion's insertBannerCard),
 * in the one-argument form ReportBlockUserContinuation calls.
 */
@Suppress("UNCHECKED_CAST")
fun ReviewViewModel.insertBannerCard(items: List<Any>): List<Any> =
    ReviewViewModel.insertBannerCard(this, ArrayList<Any?>(items)) as List<Any>
