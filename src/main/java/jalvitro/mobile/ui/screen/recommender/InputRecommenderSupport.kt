package jalvitro.mobile.ui.screen.recommender

import app.dialog.EventBus
import app.dialog.TitleContents
import app.usecase.RecommendUseCase
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException

// What InputRecommenderViewModel calls under the names it uses, mapped onto the tree's classes
// (the in-build screen's RecommenderViewModel does the same jobs through them).

/**
 * Sends the recommender's invite code (RecommendUseCase.fetchRecommend). A failed request comes
 * back as a failed Result instead of being thrown into viewModelScope, as RequestRecommendCoroutine
 * treats it.
 */
internal suspend operator fun RecommendUseCase.invoke(inviteCode: String): Result<Unit> =
    runCatching { fetchRecommend(inviteCode) }.onFailure { if (it is CancellationException) throw it }

/** The bus the confirm dialog is posted on (the app-wide EventBus). */
internal val EventBus.dispatcher: EventBus get() = this

/** Posts [model] on the bus, where the host shows it as a two-button dialog. */
internal fun EventBus.show(model: TitleContents) = post(model)

/** Shows the message of [textRes] (BaseViewModel.showToastRes). */
internal fun BaseViewModel.showToastRes(textRes: Int) = BaseViewModel.showToastRes(textRes)

/** Sets the user properties (BaseViewModel.updateUserProperty). */
internal fun BaseViewModel.updateUserProperties(userProperty: UserProperty) = updateUserProperty(userProperty)

/** Logs [eventKey] to the attribution tools (BaseViewModel.logEvent). */
internal fun BaseViewModel.trackAttributionEvent(eventKey: AttributionKeys) = logEvent(eventKey)

/**
 * The user property of the invite-code step: whether the member entered an invite code ("Y"/"N"),
 * the field RequestRecommendCoroutine sets to "Y" on success (userInvitedYn).
 */
internal fun UserProperty(introCheckedYn: String?): UserProperty = UserProperty(userInvitedYn = introCheckedYn)
