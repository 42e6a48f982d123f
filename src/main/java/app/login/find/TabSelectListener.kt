/*
 * Forwards a TabLayout's tab callbacks to one of several screens or pagers, chosen by the integer
 * kind fixed at construction and reached by casting the untyped target. On selection, kind 0
 * switches the find screen's active tab and empties both its forms, and kind 1 reports the tab's
 * Korean title as an attribution event. Kinds 2 and 3 restyle tabs on selection and on
 * unselection, and every other kind moves a pager to the tab's position.
 */
package app.login.find

import android.content.res.Configuration
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.FrayTabProperty
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.mobile.ui.screen.login.find.FindFragment
import jalvitro.mobile.ui.screen.ixvinix.description.IxviNixDescriptionFragment
import app.ui.binding.FragmentLoginFindBinding
import java.util.Locale
import kotlinx.coroutines.flow.update

/** Tab listener shared by several screens; [kind] selects how [target] reacts. */
class TabSelectListener(
    private val target: Any,
    private val kind: Int,
) : TabLayout.OnTabSelectedListener {

    /**
     * target must match kind: 0 FindFragment, 1 IxviNixDescriptionFragment, 2
     * AnalysesResultFragment, 3 TimelineListFragment, 4 ViewPager, and any other kind ViewPager2.
     * A mismatch throws ClassCastException.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                // The tab must not be null here, as for kind 4 and the pager default; kinds 1 to 3
                // skip a null tab.
                val position = tab!!.position
                val fragment = target as FindFragment
                val viewModel = fragment.viewModel
                viewModel.tabIndexState.update { position }
                // Each reset clears its form's text, restores the default error text and, through
                // refreshSubmitState, cancels the resend countdown and empties the code field.
                viewModel.resetPhoneForm()
                viewModel.resetEmailForm()
                (fragment.binding as FragmentLoginFindBinding).secondInput.setText("")
                (fragment.binding as FragmentLoginFindBinding).firstInput.setText("")
            }
            1 -> if (tab != null) {
                val fragment = target as IxviNixDescriptionFragment
                val item = fragment.viewModel.tabs[tab.position]
                // The tab name is always reported in Korean, whatever the device locale.
                val context = fragment.requireContext()
                // The copy keeps the fragment's own resources in the device locale.
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(Locale.KOREAN)
                val resources = context.createConfigurationContext(configuration).resources
                val viewModel = fragment.viewModel
                val tabName = resources.getString(item.titleRes)
                viewModel.sendAttribution(
                    AttributionKeys.FRAY_UpperTabClick,
                    FrayTabProperty(tabName),
                    isOnce = false
                )
            }
            2 -> {
                val fragment = target as AnalysesResultFragment
                // Only position 1 sends the event, but any non-null tab gets the selected style.
                if (tab != null && tab.position == 1) {
                    fragment.viewModel.sendEvent(AttributionKeys.LAP_RecommendEventTabClick)
                }
                if (tab != null) {
                    fragment.updateTabStyle(tab, true)
                }
            }
            3 -> if (tab != null) (target as TimelineListFragment).updateTabStyle(tab, true)
            // ViewPager jumps directly, while ViewPager2 below is asked to animate.
            4 -> (target as ViewPager).currentItem = tab!!.position
            else -> (target as ViewPager2).setCurrentItem(tab!!.position, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Only kinds 2 and 3 react to unselection, passing false to drop the selected style.
        when (kind) {
            2 -> if (tab != null) (target as AnalysesResultFragment).updateTabStyle(tab, false)
            3 -> if (tab != null) (target as TimelineListFragment).updateTabStyle(tab, false)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
