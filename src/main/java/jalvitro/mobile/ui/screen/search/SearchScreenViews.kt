package jalvitro.mobile.ui.screen.search

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.home.cards.BottomBannerCard
import app.list.DiffListManager
import app.search2.SearchViewModel
import app.ui.binding.SearchPagerBinding

// The search screen's lists under the names SearchFragment reads. fragment_search binds
// SearchActivityBinding (a SearchPagerBinding), whose five lists are numbered in the order of
// their view ids: rv_bottom_banner, rv_keyword_completion, rv_recent_keywords, rv_search_ranking,
// rv_treatement_tags (the second is the suggestion list and the third the recent list in
// SearchActivityBinding's own bindings).

/** The bottom banner list. */
internal val ViewDataBinding.rvBottomBanner: RecyclerView get() = (this as SearchPagerBinding).firstList

/** The keyword completion (suggestion) list. */
internal val ViewDataBinding.rvKeywordCompletion: RecyclerView get() = (this as SearchPagerBinding).secondList

/** The recent keyword list. */
internal val ViewDataBinding.rvRecentKeywords: RecyclerView get() = (this as SearchPagerBinding).thirdList

/** The keyword ranking list. */
internal val ViewDataBinding.rvSearchRanking: RecyclerView get() = (this as SearchPagerBinding).fourthList

/** The treatment tag list. */
internal val ViewDataBinding.rvTreatementTags: RecyclerView get() = (this as SearchPagerBinding).fifthList

/** The ranking keyword cards (LoadKeywordRankings fills them under their header). */
internal val SearchViewModel.searchRankingItems: DiffListManager get() = keywordListState

/** The bottom banner section (loadSearchBannersAction fills it with one BottomBannerCard). */
internal val SearchViewModel.bottomBannerItems: DiffListManager get() = sectionListState

/** The recommended completions of the typed keyword (FetchRecommendKeywords). */
internal val SearchViewModel.keywordCompletionItems: DiffListManager get() = recommendKeywordList

/** The banner card the bottom section holds, if loaded. */
internal fun SearchViewModel.findFirstSectionItem(): BottomBannerCard? = findBannerCard()

/** The items a list currently shows. */
internal val DiffListManager.items: List<Any> get() = currentList()
