/*
 * Handles values from the fragment's flows by kind: an analysis UI model is bound or reloaded, a
 * number selects the second tab, and Unit opens the access dialog.
 */
package app.analysis

import androidx.lifecycle.viewModelScope
import app.ui.binding.HomeTabBinding
import app.callback.ResultCallback
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ResultFlowCollector(
    private val fragment: AnalysesResultFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uiModel = value as AnalysisScreenUiModel
                val owner = fragment
                // Acts only while no tag is selected; ResetStateCoroutine clears the key to
                // re-enable this branch.
                if (owner.getNavigator().selectedTagKey.value.length == 0) {
                    // An analysisId argument means the report is refetched by id and the emitted
                    // model is ignored; without one, the emitted model is bound directly.
                    val longValue = owner.arguments?.takeIf { it.containsKey("analysisId") }?.getLong("analysisId")
                    if (longValue != null) {
                        val viewModel = owner.getNavigator()
                        val callback = ResultCallback(owner, 11)
                        viewModel.viewModelScope.launch {
                            LoadAnalysisCoroutine(viewModel, longValue, callback)
                        }
                    } else {
                        AnalysesResultFragment.bindAnalysis(owner, uiModel)
                    }
                }
            }
            1 -> {
                (value as Number).toInt()
                val tab = (fragment.getBinding() as HomeTabBinding).tabLayout.getTabAt(1)
                if (tab != null) {
                    val tabLayout: TabLayout = tab.parent
                        ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    tabLayout.selectTab(tab, true)
                }
            }
            else -> {
                value as Unit
                fragment.showAccessDialog()
            }
        }
    }
}
