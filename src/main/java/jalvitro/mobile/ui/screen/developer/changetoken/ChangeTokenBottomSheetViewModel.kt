/*
 * Fills a developer bottom sheet with one cell per access token from the remote developer-mode
 * response. Property initializers and init blocks run in declaration order, so the adapter is
 * created with an empty list before the second init replaces it.
 */
package jalvitro.mobile.ui.screen.developer.changetoken

import app.remoteconfig.RemoteConfigsManager
import app.developer.DevBottomSheetCell
import app.diff.DiffListAdapter
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import jalvitro.mobile.model.common.HashDiffItemCallback as DiffCallback

class ChangeTokenBottomSheetViewModel(
    remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel() {

    private val _event = MutableSharedFlow<Any>()
    val event = _event.asSharedFlow()

    init {
        // Reads the tokens once; the result is not used.
        remoteConfigsManager.getDeveloperModeResponse()?.tokens
    }

    val tokenListAdapter = DiffListAdapter<DevBottomSheetCell>(DiffCallback()).apply {
        submitList(emptyList(), null)
    }

    /**
     * A null response or token list leaves the empty list shown; a missing name or access token
     * becomes an empty string, and each cell's click goes to onClickCell.
     */
    init {
        remoteConfigsManager.getDeveloperModeResponse()?.tokens?.let { tokens ->
            tokenListAdapter.submitList(
                tokens.map { token ->
                    DevBottomSheetCell(
                        label = token.name ?: "",
                        token = token.accessToken ?: "",
                        onClick = ::onClickCell
                    )
                },
                null
            )
        }
    }

    private fun onClickCell(cell: DevBottomSheetCell) {

    }
}
