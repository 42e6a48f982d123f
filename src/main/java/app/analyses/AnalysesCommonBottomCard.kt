/*
 * Bindable bottom card for the analyses list. It carries the access-token flag and three action
 * dispatchers for the banner, save and share clicks, and is bound under BR.viewModel with the
 * common bottom card layout.
 */
package app.analyses

import app.image.InitializerFactory
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import binding.BindableItem
import app.analysis.ResultActionDispatcher

data class AnalysesCommonBottomCard(
    val hasAccessToken: Boolean,
    val onClickBanner: ResultActionDispatcher,
    val onClickSave: ResultActionDispatcher,
    val onClickShare: ResultActionDispatcher,
) : BindableItem {

    /**
     * Nothing is built until the first read of value, and each card instance keeps its own result.
     * As a body property it is not part of equals.
     */
    val lazyEvents = lazy { InitializerFactory().create() }

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.analyses_common_bottom_card

    override fun requireExecutePendingBindings(): Boolean = false
}
