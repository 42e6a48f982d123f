package app.ui.banner

import android.view.View
import app.ui.binding.RankingKeywordBannerBinding
import app.ui.delegate.DelegateViewHolder
import jalvitro.mobile.ui.component.search.SearchRankingKeywordBannerCard

/** Holder of one ranking keyword banner page (RankingBannerDelegate); keeps the page's binding. */
class RankingBannerViewHolder(itemView: View) : DelegateViewHolder(itemView) {
    lateinit var binding: RankingKeywordBannerBinding
}

/** Binds [card] to the page (the name RankingBannerDelegate uses for the binding's banner variable). */
fun RankingKeywordBannerBinding.setCard(card: SearchRankingKeywordBannerCard?) = setBanner(card)
