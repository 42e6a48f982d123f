package app.explore.ui

import app.ui.binding.AppBarListBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.cell.ThemeDetailCard
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

/**
 * 탭 클릭 시 view model이 emit한 tab index를 collect해 해당 section 목록을 scroll.
 */
suspend fun ExploreThemeDetailFragment.TreatmentsCollectJob() {
    // The tab index names the section (its parentId); the sections list moves that section to its top.
    viewModel.tabSelections.collect { index ->
        val position = viewModel.themeItems.items().indexOfFirst { (it as ThemeDetailCard).parentId == index }
        if (position >= 0) ((binding as AppBarListBinding).listView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, 0)
    }
}
