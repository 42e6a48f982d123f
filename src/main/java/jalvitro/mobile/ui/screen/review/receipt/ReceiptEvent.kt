package jalvitro.mobile.ui.screen.review.receipt

/**
 * One-shot events of the receipt review screen, sent through LanleVexViewModel.events.
 */
sealed interface ReceiptEvent
