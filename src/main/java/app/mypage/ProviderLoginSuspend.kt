/*
 * Starts SNS login for the account's provider. Kakao, Naver, Google, Facebook and Line are emitted
 * on snsLoginEvent for a collector to act on. Apple instead opens a dialog that carries the Apple
 * login web URL. Any other provider type does nothing.
 */
package app.mypage

import androidx.core.os.bundleOf
import app.mypage.MyInfoSnsViewModel as MyInfoViewModel
import app.my.card.MyInfoSnSToggleCell
import app.navigation.DialogHelper
import app.dialog.EventBus
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.MemberProviderType

suspend fun MyInfoViewModel.providerLoginSuspend(account: MyInfoSnSToggleCell) {
    // The provider type comes from the wrapped account inside the toggle cell.
    when (account.account.providerType) {
        MemberProviderType.KAKAO -> {
            snsLoginEvent.emit(MemberProviderType.KAKAO)
        }
        MemberProviderType.NAVER -> {
            snsLoginEvent.emit(MemberProviderType.NAVER)
        }
        MemberProviderType.GOOGLE -> {
            snsLoginEvent.emit(MemberProviderType.GOOGLE)
        }
        MemberProviderType.FACEBOOK -> {
            snsLoginEvent.emit(MemberProviderType.FACEBOOK)
        }
        MemberProviderType.LINE -> {
            snsLoginEvent.emit(MemberProviderType.LINE)
        }
        MemberProviderType.APPLE -> {
            // Apple login goes through a web page shown in a dialog, with the URL passed under
            // "extra_url" and results posted via EventBus.
            DialogHelper.show(
                R.id.dialog_apple_login,
                bundleOf("extra_url" to webviewUrlConfiguration.webFrontUrl.appleLogin()),
                EventBus)
        }
        else -> {}
    }
}
