package chart

import android.widget.TextSwitcher
import androidx.databinding.ViewDataBinding
import app.ui.AppViewModel
import app.ui.HiltBaseFragment
import app.ui.binding.RadarScoreBinding
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.developer.radarchart.RadarChartView

/**
 * Base of the developer radar-chart screen (fragment_developer_radarchart, bound by SkinScoreBinding):
 * the screen's view model is also the navigator BaseFragment binds as variable 53. Its views are
 * read through [binding] under the names the screen uses. No evidence beyond DevRadarChartFragment.
 */
abstract class RadarBaseFragment<VM : AppViewModel> : HiltBaseFragment(R.layout.fragment_developer_radarchart) {

    abstract val viewModel: VM

    override val navigator: AppViewModel get() = viewModel

    /** The chart of the layout. */
    protected val ViewDataBinding.radarChart: RadarChartView get() = (this as RadarScoreBinding).radarChart

    /** The age's tens digit: the first switcher of the layout (slot 3). */
    protected val ViewDataBinding.tsAgeTen: TextSwitcher get() = (this as RadarScoreBinding).secondSwitcher

    /** The age's units digit: the second switcher of the layout (slot 4). */
    protected val ViewDataBinding.tsAgeUnit: TextSwitcher get() = (this as RadarScoreBinding).firstSwitcher
}
