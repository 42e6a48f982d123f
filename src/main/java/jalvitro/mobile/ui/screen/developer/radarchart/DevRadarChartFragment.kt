/*
 * Shows a radar chart on a developer screen. After the view is built, two text switchers get
 * slide-from-top animations. Then the view model's item flow is collected within the view
 * lifecycle scope, and each emitted list is passed to the chart with animation on. When the view
 * is destroyed, every animator held in the animators list is cancelled and the list is emptied.
 */
package jalvitro.mobile.ui.screen.developer.radarchart

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import chart.DevRadarChartViewModel
import chart.RadarBaseFragment
import extensions.subscribeOnLifecycle
import jalvitro.mobile.R

class DevRadarChartFragment : RadarBaseFragment<DevRadarChartViewModel>() {
    private val animators = mutableListOf<ValueAnimator>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupTextSwitcher(binding.tsAgeTen)
        setupTextSwitcher(binding.tsAgeUnit)

        subscribeOnLifecycle(viewLifecycleOwner.lifecycleScope) {
            viewModel.items.collect { items ->
                binding.radarChart.updateItems(items, true)
            }
        }
    }

    override fun onDestroyView() {
        // The loop runs over a copy, so a cancel listener that changes the list cannot disturb it.
        animators.toList().forEach { it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    override val viewModel by viewModels<DevRadarChartViewModel>()

    /**
     * A TextSwitcher needs its factory before it can show text, so call this before any text is
     * set.
     */
    fun setupTextSwitcher(switcher: TextSwitcher) {
        switcher.setFactory { TextView(requireContext()) }

        val apiAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_slide_in_top)
        val usAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_slide_out_top)

        switcher.inAnimation = apiAnim
        switcher.outAnimation = usAnim
    }
}
