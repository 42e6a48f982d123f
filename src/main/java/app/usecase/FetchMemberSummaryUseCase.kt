package app.usecase

import app.api.MembersRepository as MemberRepository
import analysis.error.AuthError as AuthError2
import app.storage.PreferenceStorage
import app.remoteconfig.UserSession
import app.util.InviteShare
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.network.members.Summary.RS.Payload as MemberSummary
import android.content.SharedPreferences

class FetchMemberSummaryUseCase(
    val repository: MemberRepository,
    val preferenceManager: UserSession,
    val dataStore: PreferenceStorage,
) {
    suspend fun fetchMemberSummary(): Result<MemberSummary> =
        runCatching {
            // Logged-out users fail before any network call, with an AuthError2 that carries no
            // message.
            if (!preferenceManager.isLoggedIn()) throw AuthError2()
            val response = repository.api.summary()
            val rs = try {
                when {
                    response.code() == 200 -> response.body()
                    else -> response.errorBody()?.string()
                        ?.let { Gson().fromJson(it, Summary.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            if (rs == null || !rs.isSuccess) throw AuthError2(rs?.message)
            val payload = rs.payload
            // Summary and profile are saved before the invite step, so they stay saved even if
            // shareInvite throws and the Result fails.
            dataStore.saveServiceSummary(payload.serviceSummary)
            preferenceManager.saveLoginProfile(payload.member)
            // 저장된 초대 링크가 없을 때만 새로 만든다
            if ((preferenceManager.encryptedPrefs.value as SharedPreferences).getString("appsflyer_invite_link", "").toString().isEmpty()) {
                // The invite code comes from the summary just fetched, and shareInvite decides
                // when to run the callbacks that save the link.
                InviteShare.shareInvite(
                    preferenceManager.context,
                    payload.serviceSummary.inviteCode,
                    { (preferenceManager.encryptedPrefs.value as SharedPreferences).edit().putString("appsflyer_invite_link", it).apply() },
                    { (preferenceManager.encryptedPrefs.value as SharedPreferences).edit().putString("appsflyer_invite_link", it).apply() }
                )
            }
            rs.payload
        }

    /** Java-callable form of [fetchMemberSummary] (SummaryContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchMemberSummary")
    suspend fun fetchMemberSummaryBoxed(): Any? = fetchMemberSummary()

    /** The member summary, as [fetchMemberSummary] (TorteNixRefundCheck calls the use case directly). */
    suspend operator fun invoke(): Result<MemberSummary> = fetchMemberSummary()
}
