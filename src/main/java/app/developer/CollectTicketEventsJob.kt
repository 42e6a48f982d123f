/*
 * Collects the view model's ticketReviewEvent flow into a DeveloperEventCollector with id 1, so
 * each emission opens the ticket review sheet; collect suspends for as long as the flow keeps
 * running.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

class CollectTicketEventsJob(private val fragment: DeveloperModeFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.ticketReviewEvent.collect(DeveloperEventCollector(fragment, 1))
    }
}
