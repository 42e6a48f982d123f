package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import binding.BindableItem
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPadding
import ui.targets.RecyclerViewStateModel

/**
 * Kept from shrinking. Layout and target view are raw integer ids rather than R references, so
 * they must match the generated resources.
 */
@Keep
data class DefaultHorizontalCard<ITEM: BindableItem>(

	// distinct id
	@get:JvmName("modelIdValue") val modelId: Long? = null,

	// display card data
	val submittable: DiffListManager,

	val padding: CardPadding = CardPadding.Padding6,

	val isPaddingHorizontal16: Boolean = true,

	val startOffset: Int? = 0,

): RecyclerViewStateModel()
{
	// data binding variable id
	override fun bindingVariableId(): Int = 53

	override fun layoutId(): Int = 2131558695

	// view ids that receive the submitted list
	override fun targetViewIds(): List<Int> = listOf(2131363313)
}
