package app.my.card

import androidx.lifecycle.LiveData
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.my.MyPageModel

/** A section title of the my-page list (HomeListBuilder): its text on card_my_title. */
class TitleState(@JvmField val title: String) : BindableItem {
    override fun getModelId(): Long? = title.hashCode().toLong()
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_title
    override fun requireExecutePendingBindings(): Boolean = false
}

/**
 * The my page's invite-friends banner (card_my_invite_banner): the [payload] page model's invite banner,
 * handed to [onClick] on a tap (MyPageBannerHandler kind 2).
 */
class MyInviteBannerCard(
    @JvmField val payload: LiveData<MyPageModel?>?,
    @JvmField val onClick: (BannerTemplate) -> Unit,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_invite_banner
    override fun requireExecutePendingBindings(): Boolean = false
}

/**
 * A menu row with its own padding (HomeListBuilder's developer-mode entry): [title] on card_my_title,
 * [onClick] on a tap. No evidence beyond HomeListBuilder for more than the title, padding and click.
 */
class MyPaddedMenuCard(
    @JvmField val title: String,
    @JvmField val padding: CardPadding?,
    @JvmField val onClick: () -> Unit,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_title
    override fun requireExecutePendingBindings(): Boolean = false
}
