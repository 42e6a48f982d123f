/*
 * List item bound through data binding: it supplies the system_cash_item layout, binds itself to
 * BR.item, and carries a SelsaDexUiModel with a hyperlink callback.
 */
package app.selsadex

import com.melvotra.sdk.BR
import jalvitro.mobile.R
import reservation.ClickActionDispatcher
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import binding.BindableItem

data class SelsaDexCell(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val data: SelsaDexUiModel,
    val onClickHyperLink: (SelsaDexUiModel) -> Unit,
) : BindableItem {
    /**
     * Fixed at construction: enableHyperLink true picks the clickable style, false the normal one.
     */
    val styleRes = if (data.enableHyperLink) R.style.ClickableTextViewStyle
    else R.style.NormalTextViewStyle

    /**
     * The property getter is renamed to modelIdValue on the JVM so that it does not clash with
     * this getModelId override.
     */
    override fun getModelId(): Long? = modelId

    override fun bindingVariableId() = BR.item

    override fun layoutId() = R.layout.system_cash_item

    override fun requireExecutePendingBindings() = false

}
