package app.usecase

import analysis.error.AuthError2
import app.api.EtcRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.etc.Quests
import java.net.HttpURLConnection

/**
 * 퀘스트의 시스템 카드 보유 여부
 */
class QuestSystemCardUseCase(val repository: EtcRepository) {

    /**
     * Returns the payload's hasSystemCard answer. A failed, missing or unparsable response fails
     * with AuthError2.
     */
    suspend fun hasSystemCard(): Result<Boolean> {
        return kotlin.runCatching {
            val response = repository.api.getQuests()
            val rs = if (response.code() == HttpURLConnection.HTTP_OK)
                runCatching { response.body() }.getOrNull()
            else
                runCatching { Gson().fromJson(response.errorBody()?.string(), Quests.RS::class.java) }.getOrNull()

            // A null response, isSuccess false or a null payload all fall through to the throw.
            rs?.takeIf { it.isSuccess }
                ?.payload?.hasSystemCard() ?: throw AuthError2(null, null)
        }
    }

    /** Java-callable form of [hasSystemCard] (ProfileSyncContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("hasSystemCard")
    suspend fun hasSystemCardBoxed(): Any? = hasSystemCard()
}
