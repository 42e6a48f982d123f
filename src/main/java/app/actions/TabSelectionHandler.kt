package app.actions

import com.google.android.material.tabs.TabLayout

/**
 * Tab selection listener of a tab row, chosen by kind. Kind 2 is the search screen's result tabs
 * (SearchFragment); the result page follows the pager, so a selection needs nothing more here
 * (kind 2: no evidence beyond SearchFragment).
 */
class TabSelectionHandler(private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
