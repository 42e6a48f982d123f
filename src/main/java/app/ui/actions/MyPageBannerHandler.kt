/*
 * Handles My Page banner callbacks for MyPageViewModel, with caseIndex choosing the branch. Case 0
 * is a completion callback that clears reloadJob. Cases 1 and 2 log an attribution event and then
 * open the banner. Any other index, negatives included, launches PromotionBannerClick in
 * viewModelScope instead.
 */
package app.ui.actions

import app.ui.logAttributionEvent
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.BenefitBannerProperty
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyPageBannerHandler(
    val owner: MyPageViewModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (caseIndex) {
            0 -> {
                // The argument is the throwable, or null, that a completion callback receives. It
                // is not inspected, so reloadJob is cleared whether the job ended normally or with
                // an error.
                event as Throwable?
                owner.reloadJob = null
            }
            1 -> {
                val r = event as BannerTemplate
                owner.logAttributionEvent(attributionKey = AttributionKeys.MY_UpperPromotionBannerClick, commonEventProperty = BenefitBannerProperty(r.name), trackingTagTyped = false)
                owner.openBanner(r)
            }
            2 -> {
                val r = event as BannerTemplate
                val value = owner.LiveEvent.value as MyPageModel?
                val inviteBanner = value?.inviteBanner
                // The property is null when no MyPageModel is loaded or it has no invite banner.
                // The click is still logged in that case, just without the property.
                val property = if (inviteBanner != null) inviteBanner.convertAttributeProperty() else null
                owner.logAttributionEvent(attributionKey = AttributionKeys.MY_InviteFriendsBannerClick, commonEventProperty = property)
                owner.openBanner(r)
            }
            else -> {
                val r = event as BannerTemplate
                // PromotionBannerClick is cast to the suspend block type that launch expects. The
                // work runs inside the view model's scope.
                @Suppress("UNCHECKED_CAST")
                owner.viewModelScope.launch(block = PromotionBannerClick(owner, null, r) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
