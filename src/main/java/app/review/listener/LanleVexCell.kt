/*
 * Bindable cell exposing a StateFlow of PointModel for observing the current points, plus a write
 * click callback; @JvmField makes that callback a plain field for Java callers.
 */
package app.review.listener

import androidx.annotation.LayoutRes
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.point.PointModel
import kotlinx.coroutines.flow.StateFlow

data class LanleVexCell(
	val point: StateFlow<PointModel>,
	@JvmField val onClickWrite: () -> Unit
) : BindableItem {
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 53

	@LayoutRes override fun layoutId(): Int = 2131558883

	override fun requireExecutePendingBindings(): Boolean = false
}
