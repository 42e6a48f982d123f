/*
 * List item for one banner template and its click callback. The model id is taken from the
 * template's id, so two cards for the same template share an id.
 */
package jalvitro.mobile.ui.component.home

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.domain.model.template.BannerTemplate

@Keep
data class HomeMenuBannerCard(
    val bannerTemplate: BannerTemplate,
    val onBannerClick: (BannerTemplate) -> Unit
) : BindableItem {
    override fun getModelId(): Long = bannerTemplate.id

    override fun layoutId(): Int = 2131558718

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
