/*
 * Wraps one image template as a bindable list item for the photo viewer, bound to card_photoview
 * through the item binding variable and carrying no model id.
 */
package jalvitro.mobile.ui.component.photoview

import binding.BindableItem
import androidx.annotation.Keep
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.ImageTemplate

@Keep
data class PhotoImageCard(
    val detailImage: ImageTemplate
) : BindableItem {

    override fun layoutId(): Int = R.layout.card_photoview
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false
    override fun bindingVariableId(): Int = BR.item

}
