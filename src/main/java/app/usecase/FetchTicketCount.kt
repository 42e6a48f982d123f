/*
 * Reads the ticket count from the member summary endpoint. The count is taken from the body on a
 * 200 and otherwise from the error body parsed with Gson.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.members.Summary

/**
 * 이용권 갯수 확인
 */
class FetchTicketCount(
    private val repositories: LoadMyPageSummaries.Repositories
) {
    suspend operator fun invoke(): Int {
        val response = repositories.memberRepository.api.summary()
        val summary = try {
            if (response.code() == 200) response.body()
            else Gson().fromJson(response.errorBody()?.string(), Summary.RS::class.java)
        } catch (e: Exception) {
            null
        }


        // Any null link in the chain, including a failed parse, gives 0. Exceptions from summary()
        // itself still propagate.
        return summary?.payload?.serviceSummary?.ticketCount ?: 0
    }
}
