package jalvitro.mobile.ui.screen.identify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.identify.verify.IdentifyViewModel
import app.identify.verify.StartedLifecycleCollector
import app.ui.HiltBaseFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch

/**
 * The identity certification screen that a web page's IDENTIFICATION link (DANAL) opens with its
 * request under "extra_identify_iamport": its view model asks the backend for a certification key,
 * runs the Iamport certification with it and checks the result with the backend; the screen shows
 * the main loading while the view model says so. No file of the tree holds it: written from its
 * collectors (app.identify.verify) and the view model store owner that ThunkFunction takes it as.
 */
@AndroidEntryPoint
class IdentifyWithIamportFragment : BaseFragment(R.layout.fragment_identify_with_iamport) {

    val viewModel: IdentifyViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { StartedLifecycleCollector(this@IdentifyWithIamportFragment).run() }
    }
}
