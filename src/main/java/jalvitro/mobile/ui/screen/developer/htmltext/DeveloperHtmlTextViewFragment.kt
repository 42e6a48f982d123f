/*
 * Hosts the developer HTML text layout in a toolbar fragment and supplies its Hilt-injected view
 * model as the navigator.
 */
package jalvitro.mobile.ui.screen.developer.htmltext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import html.DeveloperHtmlTextViewViewModel

@AndroidEntryPoint
class DeveloperHtmlTextViewFragment :
    app.ui.HiltToolbarFragment(
        R.layout.fragment_developer_html_textview,
    ) {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    val viewModel: DeveloperHtmlTextViewViewModel by viewModels()

    /**
     * A getter is used, so the lazy viewModels() delegate is only resolved when the navigator is
     * first read.
     */
    override val navigator get() = viewModel
}
