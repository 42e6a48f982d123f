/*
 * Item delegate for search ranking keyword banner cells that pairs the
 * cell_banner_search_ranking_item layout with a RankingBannerViewHolder keeping its data binding.
 * On bind, each item is set as the binding's card.
 */
package app.ui.banner

import app.ui.binding.RankingKeywordBannerBinding
import app.ui.delegate.DelegateViewHolder
import app.ui.delegate.ItemDelegate
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.search.SearchRankingKeywordBannerCard

class RankingBannerDelegate : ItemDelegate() {
    override fun getLayoutId(): Int {
        return R.layout.cell_banner_search_ranking_item
    }

    override fun createViewHolder(itemView: View, parent: ViewGroup): DelegateViewHolder {
        // DataBindingUtil.bind returns null when the view carries no data binding, and that case
        // is turned into a NullPointerException here.
        val binding = DataBindingUtil.bind<RankingKeywordBannerBinding>(itemView)
            ?: throw NullPointerException("binding is Null")
        val holder = RankingBannerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun bindViewHolder(holder: DelegateViewHolder?, item: Any?) {
        val card = item as SearchRankingKeywordBannerCard?
        if (holder is RankingBannerViewHolder) {
            holder.binding.setCard(card)
        }
    }
}
