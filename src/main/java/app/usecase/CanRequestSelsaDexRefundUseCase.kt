/*
 * Decides whether a refund may be requested by checking three sources in turn: usable tickets,
 * refund info from the system cashes API, and the pending-status check. Any one source saying yes
 * makes the answer true, and every check still runs after one has said yes. A thrown network call
 * fails the whole Result, but a failed pending check only counts as no.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.selsadex.RefundInfo
import jalvitro.mobile.domain.model.network.ticket.Tickets
import app.api.SystemCashesRepository as BankRepository
import app.api.TicketRepository as TicketDataSource

class CanRequestSelsaDexRefundUseCase(
    private val ticketRepository: TicketDataSource,
    private val systemCashesRepository: BankRepository,
    private val isSelsaDexRefundPendingUseCase: IsSelsaDexRefundPendingUseCase,
) {

  suspend fun canRequestRefund(): kotlin.Result<Boolean> =
      runCatching {
        var canRefund = false

        val ticketResponse = ticketRepository.api.ticketsAllUsable(true, null)

        // Non-200 responses are read from the error body; an unreadable body counts as no result.
        val ticketResult = try {
          if (ticketResponse.code() == 200) {
            ticketResponse.body()
          } else {
            ticketResponse.errorBody()?.string()?.let { Gson().fromJson(it, Tickets.TicketListRS::class.java) }
          }
        } catch (e: Exception) {
          null
        }

        // Tickets count only when the result reports isSuccess and the list is non-empty. A null
        // or failed result leaves canRefund as it was.
        ticketResult?.takeIf { it.isSuccess }?.payload?.tickets?.let {
          if (it.isNotEmpty()) {
            canRefund = true
          }
        }

        val systemCashesResponse = systemCashesRepository.api.getRefundsInfo()

        val refundResult = try {
          if (systemCashesResponse.code() == 200) {
            systemCashesResponse.body()
          } else {
            systemCashesResponse.errorBody()?.string()?.let { Gson().fromJson(it, RefundInfo.RS::class.java) }
          }
        } catch (e: Exception) {
          null
        }

        val selsaDexRefund = refundResult?.payload?.selsaDexRefund

        isSelsaDexRefundPendingUseCase.isRefundStatusPending().apply {
          if (getOrNull() == true) {
            canRefund = true
          }
        }

        // Either a positive selsaDex or a positive refundableSelsaDex allows a refund, and missing
        // values count as 0. For example, a null selsaDex with a refundableSelsaDex of 3 gives
        // true.
        if ((selsaDexRefund?.selsaDex ?: 0) > 0) {
          canRefund = true
        } else if ((selsaDexRefund?.refundableSelsaDex ?: 0) > 0) {
          canRefund = true
        }

        canRefund
      }

    /** Java-callable form of [canRequestRefund] (ReceiptPrintContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("canRequestRefund")
    suspend fun canRequestRefundBoxed(): Any? = canRequestRefund()
}
