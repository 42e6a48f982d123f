/*
 * Turns a PatternType and id into a ShareComposition. requestShareComposition gets a share payload
 * from the service, formats its sales price and hands the URL, template name and invite code to
 * formatShareMessage. That method first resolves the type: a promotion may switch to a
 * remote-config custom format or a logged-out variant. applyShareMessageFormat then fills the
 * matching string resource or template. Login state and context come from UserSession.
 */
package app.usecase

import android.content.Context
import com.google.gson.Gson
import app.api.ShareRepository
import analysis.error.AuthError
import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.network.remoteconfig.response.ShareMessageFormat
import jalvitro.mobile.domain.model.network.share.Share
import jalvitro.mobile.domain.model.ui.share.ShareComposition
import app.logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.core.PriceFormatter

class ShareComposer(
    val repository: ShareRepository,
    val preferenceManager: UserSession,
    val remoteConfigsManager: RemoteConfigReaderKt,
) {

    /**
     * Read again from the remote config reader on every access, so resolvePatternType and the
     * custom-format branch each fetch it. Both key promotions by the id as a decimal string.
     */
    private val shareMessageFormat: ShareMessageFormat?
        get() = remoteConfigsManager.getShareMessageFormat()

    /**
     * Context is used only for string resources. The custom-format branch ignores context,
     * templateName and eventPrice.
     */
    fun formatShareMessage(
        context: Context,
        id: Long,
        type: PatternType,
        shareUrl: String?,
        templateName: String?,
        eventPrice: String?,
        inviteCode: String?,
    ): String =
        applyShareMessageFormat(
            type = resolvePatternType(id, type),
            id = id,
            shareUrl = shareUrl,
            templateName = templateName,
            inviteCode = inviteCode,
            eventPrice = eventPrice,
            context = context
        )

    /**
     * Non-promotion types return unchanged. Example: a promotion with id 42 becomes
     * PROMOTION_CUSTOM_FORMAT whenever promotions has key "42", even when logged out. Without that
     * key it stays unchanged for a logged-in user and becomes PROMOTION_NONLOGIN otherwise.
     */
    private fun resolvePatternType(id: Long, type: PatternType): PatternType =
        if (PatternType.isPromotionType(type).not()) {
            type
        } else if (PatternType.isPromotionType(type).not()) {
            type
        } else {
            val customFormatExists = shareMessageFormat
                ?.promotions
                ?.get(id.toString())
                .let { it != null }

            when {
                customFormatExists -> PatternType.PROMOTION_CUSTOM_FORMAT
                preferenceManager.isLoggedIn() -> type
                else -> PatternType.PROMOTION_NONLOGIN
            }
        }

    /**
     * Argument order differs per type and goes straight to resourceIdToString. EVENT puts the
     * price before the URL, DOCTOR takes only the URL, and unlisted types get template name, then
     * URL.
     */
    private fun applyShareMessageFormat(
        type: PatternType,
        id: Long,
        shareUrl: String?,
        templateName: String?,
        inviteCode: String?,
        eventPrice: String?,
        context: Context,
    ): String =
        when (type) {
            PatternType.PROMOTION ->
                type.resourceIdToString(
                    context,
                    templateName,
                    shareUrl,
                    inviteCode
                )
            PatternType.PROMOTION_NONLOGIN ->
                type.resourceIdToString(context,
                    templateName, shareUrl, inviteCode)
            PatternType.PROMOTION_CUSTOM_FORMAT -> {
                val promotion = shareMessageFormat?.promotions?.get(id.toString())

                if (preferenceManager.isLoggedIn()) {
                    val bodyFormat = promotion?.messageFormat.orEmpty()
                    val inviteFormat = promotion?.inviteFormat.orEmpty()
                    // With no promotion entry, both formats are empty and the result is just a
                    // newline. A null shareUrl or inviteCode prints as "null" under %s. Example:
                    // "Join %s" and "Code: %s" give "Join <url>\nCode: <code>".
                    bodyFormat.format(shareUrl) + "\n" + inviteFormat.format(inviteCode)
                } else {
                    (promotion?.messageFormat ?: "").format(shareUrl)
                }
            }
            PatternType.EVENT ->
                type.resourceIdToString(
                    context,
                    templateName,
                    eventPrice,
                    shareUrl
                )
            PatternType.DOCTOR ->
                type.resourceIdToString(context, shareUrl)
            else ->
                type.resourceIdToString(context, templateName, shareUrl)
        }

    suspend fun requestShareComposition(
        type: PatternType,
        id: Long,
        inviteCode: String?,
    ): Result<ShareComposition> = runCatching {
        Logger.d()

        // The share endpoint is chosen by the position of the type in PatternType
        val response = with(repository.service) {
            // Ordinals 0, 1, 2, 3, 4 and 7 pick the review, TV, hospital, event, promotion and
            // hospital-doctor endpoints. Any other ordinal, such as 5, uses the event endpoint, so
            // reordering PatternType changes the endpoint called.
            when (type.ordinal) {
                0 -> requestReviewShareUrl(id)
                1 -> requestTvShareUrl(id)
                2 -> requestHospitalShareUrl(id)
                7 -> requestHospitalDoctorShareUrl(id)
                3 -> requestEventShareUrl(id)
                4 -> requestPromotionShareUrl(id)
                else -> requestEventShareUrl(id)
            }
        }

        // Only status 200 reads the body. Other codes parse the error body as Share.RS, and any
        // exception while reading or parsing becomes null.
        val rs = try {
            when {
                response.code() == 200 -> response.body()
                else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Share.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // A null, unsuccessful or payload-less response throws AuthError with no message, and
        // runCatching makes it a failed Result.
        val payload = rs?.takeIf { it.isSuccess }
            ?.sharePayload
            ?: throw AuthError()

        // The price is computed for every type, but only EVENT's message uses it.
        val eventPrice = PriceFormatter.formatPrice(preferenceManager.context, payload.getSalesEventPrice())
        val shareMessage = formatShareMessage(
            context = preferenceManager.context,
            id = id,
            type = type,
            shareUrl = payload.shareUrl,
            templateName = payload.getTemplateName(),
            inviteCode = inviteCode,
            eventPrice = eventPrice,
        )

        // The attribution fields are null when attributionEvent is null.
        ShareComposition(
            shareMessage,
            payload.shareUrl,
            payload.attributionEvent?.first,
            payload.attributionEvent?.second
        )
    }

    /** Java-callable form of [requestShareComposition] (SubmitContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("requestShareComposition")
    suspend fun requestShareCompositionBoxed(type: PatternType, id: Long, inviteCode: String?): Any? = requestShareComposition(type, id, inviteCode)
}
