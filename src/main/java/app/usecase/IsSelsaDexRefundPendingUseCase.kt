package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError as AuthError2
import jalvitro.mobile.domain.model.enums.SelsaDexRefundStatusType
import jalvitro.mobile.domain.model.network.selsadex.RefundStatuses
import app.api.SystemCashesRepository as BankRepository

class IsSelsaDexRefundPendingUseCase(
    private val repository: BankRepository
) {

  /**
   * Succeeds with true only when a returned status is WAIT or DELAY. A missing or unreadable
   * result gives false, and a failed result gives a failure.
   */
  suspend fun isRefundStatusPending(): kotlin.Result<Boolean> =
      runCatching {
        val refundStatuses = listOf(
            SelsaDexRefundStatusType.WAIT,
            SelsaDexRefundStatusType.DELAY,
        )

        // Both statuses go as a single comma-separated query value.
        val response = repository.api.getRefundStatus(refundStatuses.joinToString(","))

        // Non-200 responses are read from the error body; an unreadable body counts as no result.
        val result = try {
          if (response.code() == 200) {
            response.body()
          } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, RefundStatuses.RS::class.java) }
          }
        } catch (e: Exception) {
          null
        }

        val isPending = result?.let {
          // A parsed failure body raises AuthError2, which runCatching turns into a failure.
          if (it.isFailed) throw AuthError2(it.code, it.message)

          it.payload.selsaDexRefundStatuses.any { status ->
            refundStatuses.contains(status.status)
          }
        }

        isPending == true
      }

  /** Java-callable form of [isRefundStatusPending] (CardValidationContinuation): the Result comes back boxed. No evidence beyond that continuation. */
  suspend fun cardValidation(): Any? = isRefundStatusPending()
}
