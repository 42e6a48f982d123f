package jalvitro.mobile.ui.screen.ai.analysesresult

import android.widget.TextSwitcher
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.HomeTabBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/*
 * The analyses result views under the names AnalysesResultFragment uses. HomeTabBinding keeps
 * them under other names: the two text switchers are the tens and units digits of the age, the
 * design tab layout is the category tabs and the view pager holds one page per category.
 */
internal val HomeTabBinding.tsAgeTen: TextSwitcher get() = titleSwitcher

internal val HomeTabBinding.tsAgeUnit: TextSwitcher get() = subtitleSwitcher

internal val HomeTabBinding.tabs: TabLayout get() = tabLayout

internal val HomeTabBinding.pager: ViewPager2 get() = viewPager

internal val HomeTabBinding.appBarLayout: AppBarLayout get() = appBar
