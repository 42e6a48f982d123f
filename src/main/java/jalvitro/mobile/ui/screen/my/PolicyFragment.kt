package jalvitro.mobile.ui.screen.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.core.BundleFactory
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractFourTextBinding
import jalvitro.mobile.R
import app.mypage.WebviewTitleBarViewModel
import navigation.NavigateEvent
import androidx.navigation.Navigator
import app.binding.adapters.setClickListenerOrClear

@AndroidEntryPoint
class PolicyFragment : BaseToolbarFragment(R.layout.fragment_privacy_policy) {

    val viewModel: AppViewModel by viewModels<WebviewTitleBarViewModel>()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = (getViewBinding() as AbstractFourTextBinding)
        val webFrontUrl = (viewModel as WebviewTitleBarViewModel).webviewUrlConfiguration.getWebFrontUrl()

        binding.btnTerms.setClickListenerOrClear {
            showWebPage(getString(R.string.policy_terms), webFrontUrl.termsUrl)
        }
        binding.btnPolicy.setClickListenerOrClear {
            showWebPage(getString(R.string.policy_privacy), webFrontUrl.privacyPolicyUrl)
        }
        binding.btnLocation.setClickListenerOrClear {
            showWebPage(getString(R.string.policy_location), webFrontUrl.locationTermsUrl)
        }
        binding.btnLicense.setClickListenerOrClear {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        (viewModel as WebviewTitleBarViewModel).titleBarModel.onBackEvent = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun showWebPage(title: String?, url: String?) {
            Navigator.bus.navigate(
                NavigateEvent(
                    2131361972,
                    BundleFactory.create(
                        "extra_title" to title,
                        "extra_url" to url,
                        "extra_is_close" to true
                    )
                )
            )
        }
    }
}
