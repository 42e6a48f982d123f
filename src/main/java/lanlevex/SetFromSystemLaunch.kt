@file:JvmName("SetFromSystemLaunch")

package lanlevex

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block ReceiptTypeChangeListener launches in the view model's scope: runs [SetFromSystemLambda]
 * (sets fromSystem on the receipt request).
 */
fun setFromSystemBlock(viewModel: LanleVexViewModel, fromSystem: Boolean): suspend CoroutineScope.() -> Unit =
    { SetFromSystemLambda(viewModel, fromSystem)() }
