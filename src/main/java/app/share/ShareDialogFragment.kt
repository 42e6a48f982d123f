/*
 * A bottom-sheet dialog that binds its view model to the layout and, once the view exists, starts
 * one collector per view-model flow on the view lifecycle scope. Values from loadingFlow are
 * copied to the clipboard, labelFlow opens the system share sheet, shareCompletedFlow posts a
 * notice and textFlow shares through KakaoTalk.
 */
package app.share

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ItemBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import dialoghost.DialogHostResolver

@AndroidEntryPoint
class ShareDialogFragment : app.ui.layout.HiltBottomSheetBindingFragment<ItemBinding>(2131558465) {

    internal val viewModel: ShareContextsViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ItemBinding).setViewModel(viewModel)

        // Because this scope follows the view lifecycle, these collectors are cancelled when the
        // view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope

        DialogHostResolver.launchTask(
            this,
            scope,
        ) { collectShareLoading(this@ShareDialogFragment) }

        DialogHostResolver.launchWithLifecycle(
            this,
            scope,
        ) { collectShareLinks(this@ShareDialogFragment) }

        DialogHostResolver.launchWithLifecycle(
            this,
            scope,
        ) { collectShareStatuses(this@ShareDialogFragment) }

        DialogHostResolver.launchWithLifecycle(
            this,
            scope,
        ) { collectShareErrors(this@ShareDialogFragment) }

        DialogHostResolver.launchWithLifecycle(
            this,
            scope,
        ) { collectShareResults(this@ShareDialogFragment) }
    }
}
