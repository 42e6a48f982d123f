package jalvitro.mobile.ui.screen.search

import android.view.KeyEvent
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The keyboard action of the search field (kind 1): the keyboard closes and the typed keyword is
 * searched; a blank field searches nothing.
 */
class SearchEditorActionListener(
    private val fragment: SearchFragment,
    private val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val keyword = view?.text?.toString()?.trim().orEmpty()
        fragment.hideKeyboard2()
        if (keyword.isEmpty()) return false
        fragment.navigator.updateKeyword(keyword)
        return true
    }
}

/** Titles the result tabs with the view model's tab titles (kind 14). */
class SearchTabTitles(
    private val fragment: SearchFragment,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.navigator.tabKeyword(position)
    }
}
