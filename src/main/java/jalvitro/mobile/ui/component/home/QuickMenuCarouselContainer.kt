/*
 * Carousel container model that holds a diff list manager plus item and container padding. It
 * names the carousel targets view as its binding target.
 */
package jalvitro.mobile.ui.component.home

import app.list.DiffListManager
import androidx.annotation.Keep
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.BannerTemplate
import ui.targets.RecyclerViewStateModel

/**
 * bannerTemplates is recomputed from the manager's current list on every read. The cast is
 * unchecked, so every element must be a HomeMenuBannerCard, otherwise map throws a
 * ClassCastException.
 */
@Keep
data class QuickMenuCarouselContainer(
    @get:JvmName("modelIdValue") val modelId: Long? = null,
    val recyclerViewState: DiffListManager,
    val itemPaddingHorizontal: CardPadding,
    val containerPadding: CardPaddingModel
) : RecyclerViewStateModel() {
    override fun layoutId(): Int = 2131559015

    override fun targetViewIds(): List<Int> = listOf(R.id.carousel_targets_binding)

    override fun bindingVariableId(): Int = 53

    // The submitted items are banner cards; expose their templates.
    @Suppress("UNCHECKED_CAST")
    val bannerTemplates: List<BannerTemplate>
        get() = (recyclerViewState.currentList() as Iterable<HomeMenuBannerCard>).map { it.bannerTemplate }
}
