package app.mypage

import app.dialog.MoveAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/*
 * What the usable-benefit screen (UsableBenefitCollectionFragment) reads from the ticket list view
 * model, mapped onto the view model's existing events and loaders.
 */

/** Navigation actions among the screen's one-off events, for the fragment to post on the bus. */
val TicketListViewModel.moveAction: Flow<MoveAction> get() = eventsFlow.filterIsInstance()

/**
 * Texts among the screen's one-off events, for the fragment's toast. No evidence beyond
 * UsableBenefitCollectionFragment of who sends them.
 */
val TicketListViewModel.toastMessage: Flow<String> get() = eventsFlow.filterIsInstance()

/** Loads the benefits the screen lists: the refund info, then the usable tickets (initFlowSuspend). */
suspend fun TicketListViewModel.loadBenefits() = initFlowSuspend()
