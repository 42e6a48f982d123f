package app.explore.ui

import app.ui.binding.AppBarListBinding
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

/**
 * 탭 클릭 시 view model이 emit한 tab index를 collect해 해당 section 목록을 scroll.
 */
suspend fun ExploreThemeDetailFragment.TreatmentsCollectJob() {
    // The tab index picks both the section's child view and the scroll position inside its list.
    viewModel.tabSelections.collect { index ->
        (binding as AppBarListBinding).listView.getChildAt(index)
            .findViewById<RecyclerView>(R.id.theme_event_recycler)!!
            .smoothScrollToPosition(index)
    }
}
