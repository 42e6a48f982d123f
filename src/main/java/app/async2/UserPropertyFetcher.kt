/*
 * Builds a UserProperty for a logged-in user from the member summary and the notification configs.
 * fetchUserProperty calls the two use cases in turn and fails unless both return their data. It
 * then maps member and service summary through DataModelMapper and overlays the marketing flags,
 * and runCatching turns every throw into a Result failure.
 */
package app.async2

import analysis.error.AuthError as AuthError2
import app.remoteconfig.UserSession
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.ConfigsRequest as NotificationsConfigsUseCase
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.notification.NotificationProperty

class UserPropertyFetcher(
    private val preferenceManager: UserSession,
    private val getSummaryUseCase: FetchMemberSummaryUseCase,
    private val notificationsConfigsUseCase: NotificationsConfigsUseCase,
) {
    suspend fun fetchUserProperty(): Result<UserProperty> = runCatching {
        // Checked first, so a logged-out user causes no use-case calls.
        if (!preferenceManager.isLoggedIn()) {
            throw AuthError2(
                "비로그인시 정상동작 하지 않음",
            )
        }

        val summaryDeferred = getSummaryUseCase.fetchMemberSummary()
        val notificationDeferred = notificationsConfigsUseCase.fetchConfigs()

        // If both fail, this throws an AuthError2 with no message. If only one fails, its null
        // check below throws instead, so either failure fails the whole fetch.
        if (summaryDeferred.isFailure && notificationDeferred.isFailure) {
            throw AuthError2()
        }

        val memberInfo = summaryDeferred.getOrNull()
            ?: throw AuthError2("member 정보 없음")
        val member = memberInfo.member
            ?: throw AuthError2("member 정보 없음")
        val summary = memberInfo.serviceSummary
            ?: throw AuthError2("serviceSummary 정보 없음")
        val configs = notificationDeferred.getOrNull()
            ?.configs
            ?: throw AuthError2("notificationConfigs 정보 없음")
        val notificationProperty = NotificationProperty(configs)

        // copy replaces only the four marketing fields of the mapped property with the values read
        // from the notification configs.
        DataModelMapper.convert(member, summary).copy(
            marketingSms = notificationProperty.marketingSms,
            marketingEmail = notificationProperty.marketingEmail,
            marketingAppPush = notificationProperty.marketingAppPush,
            marketingNightAppPush = notificationProperty.marketingNightAppPush,
        )
    }

    /** Java-callable form of [fetchUserProperty] (ContinuationWrapper): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchUserProperty")
    suspend fun fetchUserPropertyBoxed(): Any? = fetchUserProperty()
}
