/*
 * Holds the text, optional action and height for an empty-state item. It is bound through data
 * binding variable 38 into the item_empty_login layout.
 */
package jalvitro.mobile.ui.component.common

import android.view.ViewGroup
import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.R

@Keep
data class EmptyLoginCard(

	val title: String,

	val description: String = "",

	val actionBtnStr: String = "",

	val actionOnClick: (() -> Unit)? = null,

	// Layout parameter
	val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,

) : BindableItem
{
	// Returns null, giving this item no model id.
	override fun getModelId(): Long?
		= null

	// data binding variable id
	override fun bindingVariableId(): Int = 38

	override fun layoutId(): Int = R.layout.item_empty_login

	override fun requireExecutePendingBindings(): Boolean = false
}
