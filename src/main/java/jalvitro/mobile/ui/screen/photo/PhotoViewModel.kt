/*
 * Holds the state for a photo paging screen: a title bar model, a holder for the page content and
 * a list adapter for dot indicators. updateDotIndicators rebuilds the whole dot list from a count
 * and a selected index, then hands it to the adapter to diff against the current list.
 */
package jalvitro.mobile.ui.screen.photo

import adapter.BalloonHolder
import app.diff.DiffListAdapter
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.photoview.DotIndicatorCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.remoteconfig.UserSession as PreferenceStore

class PhotoViewModel(pref: PreferenceStore) : BaseViewModel() {
    val titleBarModel = TitleBarModel()

    val pageModel = BalloonHolder<Any>()

    val indicatorAdapter = DiffListAdapter<DotIndicatorCard>(HashDiffItemCallback())

    fun updateDotIndicators(count: Int, currentIndex: Int) {
        // With count 3 and currentIndex 1 this yields three dark-background cards with only the
        // middle one selected. A count of 0 gives an empty list, and an index outside 0 until
        // count selects no dot.
        val updatedItems = (0 until count).map { index ->
            DotIndicatorCard(
                selected = index == currentIndex,
                isBlackBg = true
            )
        }
        indicatorAdapter.submitList(updatedItems.toList(), null)
    }
}
