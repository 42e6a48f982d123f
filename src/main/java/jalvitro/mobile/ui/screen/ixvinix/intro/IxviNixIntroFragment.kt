/*
 * Runs the intro screen: it clears the shared loading flag and starts an endless rotation of the
 * binding's image. The fragment-scoped view model also acts as the navigator.
 */
package jalvitro.mobile.ui.screen.ixvinix.intro

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ButtonImageBinding
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroViewModel as SkinLogIntroViewModel
import app.explore.MainRootViewModel
import app.ui.BaseFragment

/**
 * NOTE : 인트로 화면
 */
@dagger.hilt.android.AndroidEntryPoint
class IxviNixIntroFragment
    : app.ui.HiltBaseFragment(R.layout.fragment_skin_log_intro) {

    private val progressController: MainRootViewModel by lazy { ViewModelProvider(requireActivity())[MainRootViewModel::class.java] }
    val viewModel: SkinLogIntroViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding2 = binding as ButtonImageBinding
        progressController.setLoading(false)

        // Each cycle turns the image from 0 to 360 degrees. Because 360 and 0 are the same angle,
        // every restart looks seamless.
        ObjectAnimator.ofFloat(binding2.imageView, "rotation", 0f, 360f).apply {
            // 25,000 ms per turn works out to 14.4 degrees per second at a constant rate.
            duration = 25000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator() // 등속 보장
            start()
        }
    }
}
