package app.ui.binding

import refund.account.RefundAccountRequestJob
import refund.account.RefundAccountUpdateJob
import refund.account.RefundAccountViewModel

// The confirm button's two jobs as BankAccountBinding calls them. No evidence beyond that binding.

/** Registers a new refund account. */
suspend fun RefundAccountViewModel.request() = RefundAccountRequestJob(this)()

/** Updates the registered refund account. */
suspend fun RefundAccountViewModel.update() = RefundAccountUpdateJob(this)()
