package app.usecase

import analysis.error.AuthError2
import app.api.SystemCashesRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.selsadex.SelsaDex
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import java.net.HttpURLConnection

/**
 * 시스템 캐시 거래내역 다음 페이지 조회
 */
class SelsaDexHistoryNextUseCase(val repository: SystemCashesRepository) {

    /**
     * Fetches the page after nextToken. Any exception, including a network error,
     * is returned as a failed Result.
     */
    suspend fun getSelsaDexHistoryNext(cashType: String, nextToken: String): Result<UiModelList<SelsaDexUiModel>> {
        return kotlin.runCatching {
            val response = repository.api.getSelsaDexHistoryNext(cashType, nextToken)

            // Error bodies are parsed too, so the server's code and message reach AuthError2.
            val rs = if (response.code() == HttpURLConnection.HTTP_OK)
                runCatching { response.body() }.getOrNull()
            else
                runCatching { Gson().fromJson(response.errorBody()?.string(), SelsaDex.RS::class.java) }.getOrNull()

            // A missing or unparsable body also fails here, with a null code and message.
            if (rs == null || rs.isFailed) {
                throw AuthError2(rs?.code, rs?.message)
            }

            UiModelList(
                items = DataModelMapper.convert(rs.payload),
                nextToken = rs.payload.pageable.next,
            )
        }
    }

    /** Java-callable form of [getSelsaDexHistoryNext] (CheckoutFlowContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun checkoutFlow(cashType: String, nextToken: String): Any? = getSelsaDexHistoryNext(cashType, nextToken)
}
