/*
 * Shows four policy entries. Three of them open a web page, each with a title and a URL built from
 * the web front configuration. The first opens the open-source licenses screen. The view model is
 * created as WebviewTitleBarViewModel but declared as AppViewModel, so each use casts it back. The
 * static showWebPage in the companion lets callers without a fragment open the same page, and the
 * instance method only forwards to it.
 */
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
import app.navigation.DialogHelper
import app.dialog.EventBus
import app.binding.adapters.setClickListenerOrClear

@AndroidEntryPoint
class PolicyFragment : app.ui.HiltToolbarFragment(R.layout.fragment_my_policy) {

    /**
     * Declared as AppViewModel while created as WebviewTitleBarViewModel; the casts below depend
     * on that.
     */
    val viewModel: AppViewModel by viewModels<WebviewTitleBarViewModel>()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = (getBinding2() as AbstractFourTextBinding)
        // Read once per view creation, and each click listener builds its URL from this value.
        val webFrontUrl = (viewModel as WebviewTitleBarViewModel).webviewUrlConfiguration.webFrontUrl

        binding.fourthText.setClickListenerOrClear {
            showWebPage(getString(R.string.policy_terms), webFrontUrl.policyTerms())
        }
        binding.thirdText.setClickListenerOrClear {
            showWebPage(getString(R.string.policy_privacy), webFrontUrl.policyPrivacy())
        }
        binding.secondText.setClickListenerOrClear {
            showWebPage(getString(R.string.policy_location), webFrontUrl.joinLocation())
        }
        binding.firstText.setClickListenerOrClear {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        (viewModel as WebviewTitleBarViewModel).titleBarModel.onBackEvent = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The JVM name keeps this instance method apart from the companion's static method of the same
     * signature, which would otherwise clash.
     */
    @JvmName("showWebPageFrom")
    fun showWebPage(title: String?, url: String?) = Companion.showWebPage(title, url)

    companion object {
        @JvmStatic
        fun showWebPage(title: String?, url: String?) {
            // Sends the title and URL under the extra_ keys with extra_is_close set to true, and
            // passes the EventBus to the helper.
            DialogHelper.navigate(
                    2131361972,
                    BundleFactory.create(
                        "extra_title" to title,
                        "extra_url" to url,
                        "extra_is_close" to true
                    ),
                EventBus
            )
        }
    }
}
