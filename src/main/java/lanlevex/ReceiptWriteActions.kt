/*
 * A one-argument callback whose behavior is fixed by the type number it was built with. 0 runs
 * back-press handling. 1 hands the argument, as text, to HandleReceiptText. Any other value calls
 * prepareToLeave and then pops the back stack through a fixed destination, inclusive.
 */
package lanlevex

import androidx.lifecycle.viewModelScope
import app.ui.actions.BackPressHandler
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as NavControllerFinder

internal class ReceiptWriteActions(
    private val fragment: ReceiptWriteFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // 뒤로가기 클릭
                BackPressHandler(fragment, 9).handleOnBackPressed()
            }
            1 -> {
                // 텍스트 입력 처리
                val text = p1 as String
                val viewModel = fragment.viewModel
                // The text handling runs in the view model's scope, so its lifetime follows the
                // view model rather than this callback.
                viewModel.viewModelScope.launch {
                    HandleReceiptText(viewModel, text)()
                }
            }
            else -> {
                // 이전 화면으로 이동
                fragment.prepareToLeave()
                NavControllerFinder.findNavController(fragment).popBackStack(2131363167, true)
            }
        }
    }
}
