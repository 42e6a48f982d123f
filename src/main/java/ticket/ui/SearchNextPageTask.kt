package ticket.ui

/**
 * The next-page block of the ticket list (TaskRunner kind 7, FragmentTicketListBinding's paging
 * listener) in the Function2 form CoroutineLauncher.launchWithDefaults takes: it appends the page at
 * [next] (fetchNextTickets). [continuation] is unused (always null at the call site).
 */
@Suppress("UNCHECKED_CAST", "FunctionName", "UNUSED_PARAMETER")
fun SearchNextPageTask(viewModel: TicketListViewModel, next: String, continuation: Any?): Function2<*, *, *> =
    fetchNextTickets(viewModel, next) as Function2<*, *, *>
