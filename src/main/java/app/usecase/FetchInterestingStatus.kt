/*
 * Fetches the account's interest info and reports whether it is unregistered. It reads the body on
 * a 200 and otherwise parses the error body with Gson. Exceptions from the API call itself are not
 * caught here.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Interesting

/**
 * 관심정보 미등록 여부 확인
 */
class FetchInterestingStatus(
    private val repositories: LoadMyPageSummaries.Repositories
) {
    suspend operator fun invoke(): Boolean {
        val response = repositories.accountRepository2.api.getMyInteresting()
        val interesting = try {
            if (response.code() == 200) response.body()
            else Gson().fromJson(response.errorBody()?.string(), Interesting.MyRS::class.java)
        } catch (e: Exception) {
            null
        }
        val payload = interesting?.payload
        // A missing reply, a failed parse or a null payload all give false. Only a payload with
        // registered false gives true.
        return interesting != null && payload != null && !payload.registered
    }
}
