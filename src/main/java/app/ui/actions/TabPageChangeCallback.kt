/*
 * Keeps review tab selection in step with ViewPager2 swipes. A valid page index is sent to
 * selectTab with false, and the tab cells are rebuilt so that only that index is marked selected.
 * An out-of-range index is logged and then ignored.
 */
package app.ui.actions

import android.text.TextUtils
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import jalvitro.mobile.ui.screen.home.ReviewFragment
import jalvitro.mobile.ui.component.common.CommonTabCell
import app.logging.Logger2 as Logger

class TabPageChangeCallback(private val fragment: ReviewFragment) : ViewPager2.OnPageChangeCallback() {
    private val reviewViewModel get() = fragment.reviewViewModel

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // With three page items, only 0 to 2 pass this check; for example, 3 returns early.
        if (position < 0 || position >= reviewViewModel.pageItems.items.size) {
            Logger.error()
            val message = "Invalid ViewPager position: $position"
            if (!TextUtils.isEmpty(message)) {
                // Crashlytics throws IllegalStateException when Firebase is not initialized, and
                // that exception is swallowed here.
                try {
                    CrashlyticsLogger.getInstance().log("CrashlyticsUtil : $message")
                } catch (e: IllegalStateException) {
                }
            }
            return
        }
        reviewViewModel.selectTab(position, false)

        // Each tab is cast to CommonTabCell and copied with select set to true only where its
        // index equals position.
        val updatedTabs = fragment.reviewViewModel.tabState.currentList().mapIndexed { index, item ->
            (item as CommonTabCell).copy(select = index == position)
        }
        reviewViewModel.tabState.submitList(updatedTabs)
    }
}
