/*
 * Describes an empty-state list item with a title, description, drawable and optional action
 * button. It is bound through data binding variable 38 into the card_empty_content layout.
 */
package jalvitro.mobile.ui.component.common

import android.view.ViewGroup
import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.R

@Keep
data class EmptyContentCard(

	val title: String,

	val description: String = "",

	val actionEmojiRes: Int = R.drawable.action_logo,

	val actionBtnStr: String = "",

	val actionOnClick: (() -> Unit)? = null,

	// Layout parameter
	val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,

) : BindableItem
{
	// Returns null, so items of this type carry no model id.
	override fun getModelId(): Long?
		= null

	// data binding variable id
	override fun bindingVariableId(): Int = 38

	override fun layoutId(): Int = R.layout.card_empty_content

	override fun requireExecutePendingBindings(): Boolean = false
}
