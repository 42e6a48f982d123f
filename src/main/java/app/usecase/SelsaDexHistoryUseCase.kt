package app.usecase

import analysis.error.AuthError2
import app.api.SystemCashesRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.selsadex.SelsaDex
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import java.net.HttpURLConnection

/**
 * 시스템 캐시 거래내역 조회
 */
class SelsaDexHistoryUseCase(val repository: SystemCashesRepository) {

    /**
     * Loads the first page. The returned nextToken feeds SelsaDexHistoryNextUseCase for later
     * pages.
     */
    suspend fun getSelsaDexHistory(cashType: String): Result<UiModelList<SelsaDexUiModel>> {
        return kotlin.runCatching {
            val response = repository.api.getSelsaDexHistory(cashType)

            val rs = if (response.code() == HttpURLConnection.HTTP_OK)
                runCatching { response.body() }.getOrNull()
            else
                runCatching { Gson().fromJson(response.errorBody()?.string(), SelsaDex.RS::class.java) }.getOrNull()

            // A null or unparsable body ends here, with a null code and message.
            if (rs == null || rs.isFailed) {
                throw AuthError2(rs?.code, rs?.message)
            }

            UiModelList(
                items = DataModelMapper.convert(rs.payload),
                nextToken = rs.payload.pageable.next,
            )
        }
    }

    /** Java-callable form of [getSelsaDexHistory] (OrderSubmitContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getSelsaDexHistory")
    suspend fun getSelsaDexHistoryBoxed(cashType: String): Any? = getSelsaDexHistory(cashType)
}
