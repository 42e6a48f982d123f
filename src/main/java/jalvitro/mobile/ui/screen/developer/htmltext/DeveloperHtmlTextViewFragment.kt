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
    BaseToolbarFragment<DeveloperHtmlTextViewViewModel>(
        R.layout.developer_html_text_view_screen,
    ) {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    override val viewModel: DeveloperHtmlTextViewViewModel by viewModels()
}
