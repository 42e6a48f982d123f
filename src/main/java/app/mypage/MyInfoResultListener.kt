/*
 * Handles MyInfoFragment results and picks its behaviour by kind. For kind 0 it refreshes the
 * profile when the bundle's "refresh" flag is true. Any other kind links an Apple account when the
 * bundle carries an "apple" string, passing an empty third argument.
 */
package app.mypage

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.screen.my.MyInfoFragment
import kotlinx.coroutines.launch

class MyInfoResultListener(private val fragment: MyInfoFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val defaultIndex = MyInfoFragment.defaultIndex
        return when (kind) {
            0 -> {
                val shouldRefresh = bundle.getBoolean("refresh")
                if (shouldRefresh) {
                    val viewModel = fragment.viewModel
                    // The refresh runs in the view model's scope, so it outlives this callback but
                    // is cancelled with the view model.
                    viewModel.viewModelScope.launch {
                        RefreshMyInfoCoroutine(viewModel)
                    }
                }
                Unit
            }
            else -> {
                val appleResult = bundle.getString("apple")
                if (appleResult != null) {
                    fragment.viewModel.requestSnsLink(MemberProviderType.APPLE, appleResult, "")
                }
                Unit
            }
        }
    }
}
