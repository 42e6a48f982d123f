package app.usecase

import app.api.SystemCashesRepository
import app.api.MembersRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.network.selsadex.Extinction
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate

class MemberCashSummaryUseCase(
    private val memberRepository: MembersRepository,
    private val cashesRepository: SystemCashesRepository
) {
    /**
     * Returns (selsaDex, depositedSelsaDex, selsaDexExtinction). Each part falls back to 0
     * when its response is missing, unparsable or not isSuccess. For example, a failed summary
     * with extinction 500 gives (0, 0, 500). The Result fails only when a repository call throws.
     */
    suspend fun getCashSummary(): Result<Triple<Int, Int, Int>> {
        return kotlin.runCatching {
            val summaryRs = memberRepository.api.summary()
            val summary = try {
                if (summaryRs.code() == 200) {
                    summaryRs.body()
                } else {
                    val error = summaryRs.errorBody()?.string()
                    error?.let { Gson().fromJson(it, Summary.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            val cashSummary: MemberServiceSummaryTemplate? =
                summary?.let { if (!it.isSuccess) null else it }?.payload?.serviceSummary
            val selsaDex = cashSummary?.selsaDex ?: 0
            val depositedSelsaDex = cashSummary?.depositedSelsaDex ?: 0

            // Called after the summary call finishes, so the two requests run one after the other.
            val extinctionRs = cashesRepository.api.getExtinctionsCash()
            val extinction = try {
                if (extinctionRs.code() == 200) {
                    extinctionRs.body()
                } else {
                    val error = extinctionRs.errorBody()?.string()
                    error?.let { Gson().fromJson(it, Extinction.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            val cashExtinction = extinction?.let { if (!it.isSuccess) null else it }?.payload
            val selsaDexExtinction = cashExtinction?.selsaDex ?: 0

            return@runCatching Triple(selsaDex, depositedSelsaDex, selsaDexExtinction)
        }
    }

    /** Java-callable form of [getCashSummary] (CacheContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getCashSummary")
    suspend fun getCashSummaryBoxed(): Any? = getCashSummary()
}
