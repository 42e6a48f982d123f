/*
 * Acts as a one-argument function reference whose invoke picks its action from kind and casts both
 * the receiver and the argument to match it. Kinds 0 to 2 treat the argument as a BannerTemplate
 * and pass it to onBannerClick on a HomeViewModel receiver. Kind 3 records use of a sticker cell
 * on an EditorViewModel. Every other kind passes a tool cell to onClickTool. Each branch returns
 * Unit.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.editor.cells.StickerItemCell as StickerItemCellModel
import app.editor.cells.ToolItemCell as ToolItemCellModel
import app.photoeditor.EditorViewModel
import app.photoeditor.trackStickerUse
import jalvitro.mobile.domain.model.template.BannerTemplate
import kotlinx.coroutines.launch

class HomeCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * If the receiver or argument does not have the type the chosen kind expects, the cast throws
     * ClassCastException before any view-model call is made.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val banner = p1 as BannerTemplate
                (receiver as HomeViewModel).onBannerClick(banner)
                return Unit
            }

            1 -> {
                val banner = p1 as BannerTemplate
                (receiver as HomeViewModel).onBannerClick(banner)
                return Unit
            }

            2 -> {
                val banner = p1 as BannerTemplate
                (receiver as HomeViewModel).onBannerClick(banner)
                return Unit
            }

            3 -> {
                val item = p1 as StickerItemCellModel
                val viewModel = receiver as EditorViewModel
                // Tracking runs in a new coroutine in the view model's scope, so invoke returns
                // before it finishes, and the work is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.trackStickerUse(item) }
                return Unit
            }

            4 -> {
                val item = p1 as ToolItemCellModel
                (receiver as EditorViewModel).onClickTool(item)
                return Unit
            }

            5 -> {
                val item = p1 as ToolItemCellModel
                (receiver as EditorViewModel).onClickTool(item)
                return Unit
            }

            6 -> {
                val item = p1 as ToolItemCellModel
                (receiver as EditorViewModel).onClickTool(item)
                return Unit
            }

            else -> {
                // This branch catches kind 7 and above as well as negative kinds, and sends all of
                // them to onClickTool.
                val item = p1 as ToolItemCellModel
                (receiver as EditorViewModel).onClickTool(item)
                return Unit
            }
        }
    }
}
