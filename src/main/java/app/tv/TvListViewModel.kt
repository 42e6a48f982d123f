/*
 * Holds the state of a tabbed TV content list: an "all" tab with id 0, then one tab per category.
 * Tabs, sort requests and list containers are built in the same order, so a page index picks the
 * matching entry in each. loadPageIfNeeded runs TvListPageLoader for a page, and refreshContainer
 * turns that page's pageContents entry into cards and sets the list state. Filter, card, load-more
 * and scrap clicks are passed to callback objects bound to this view model.
 */
package app.tv

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.common2.getAvailableHeight
import event.SingleLiveEvent as LiveEvent
import app.list.DiffListManager
import app.list.ItemListController
import jalvitro.mobile.R
import app.remoteconfig.ApplicationStateManager
import app.ui.AppViewModel
import app.ui.binding.ImageClickDelegate
import app.usecase.BannerUseCase
import app.usecase.CouponListUseCase
import app.viewmodel2.ClickActionLambda
import app.tv.TvCategoryTab as MenuHeaderItem
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.tv.TvList
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.TvsFilterCard
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithHeaderStateContainer
import jalvitro.mobile.ui.component.tv.TvContentCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TvListViewModel(
	private val appContext: Context,
	val tvListUseCase: CouponListUseCase,
	val tvListNextUseCase: BannerUseCase,
	appState: ApplicationStateManager,
	private val tvScrapUseCase: ImageClickDelegate,
	private val resourceManager: LocalizedStringResolver,
	val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {
	val titleBarModel = TitleBarModel().apply { init(title = resourceManager.getString(R.string.tv_title_txt)) }
	private val pageLoadState = MutableStateFlow(0)
	val items = mutableListOf<MenuHeaderItem>().apply {
		add(MenuHeaderItem(0, resourceManager.getString(R.string.all)))
		// Categories follow "all" in their given order. A null category list adds nothing, which
		// leaves only the "all" tab.
		appState.tvCategories.orEmpty().map { tag -> MenuHeaderItem(tag.id, tag.valueRemoveTags()) }.let { addAll(it) }
	}

	init {
		viewModelScope.launch { }
	}

	/**
	 * hasAccessToken is read once per card while the list is built, so a card keeps that value
	 * until the list is rebuilt. The thumbnail gets the tv's video id and image, or nulls when tv
	 * is null.
	 */
	fun buildTvCards(list: List<TvContent>) = list.map {
		TvContentCard(
			it,
			ImageTemplate.from(it.tv?.videoId, it.tv?.videoThumbnailImage),
			hasAccessToken = loginRequiredState().hasAccessToken,
			onClickScrap = { ClickActionLambda(8, this, it)() },
			onClick = ::onTvClick
		)
	}.toList()

	private val _uiEvent = LiveEvent<Any?>()
	val uiEvent = _uiEvent
	val pageContents = hashMapOf<Int, TvListTab>()
	/** The loaded tab of each page, by page index (the filter click handler reads its request). */
	val tabs get() = pageContents
	/** One-shot screen events (the sort sheet of a tab): set, then cleared to null. */
	val singleEvent get() = _uiEvent
	/**
	 * One request per tab, sorting by latest and filtering on that tab's single id. It must be
	 * declared after items, which it reads, and before containers, whose header cards index into
	 * it.
	 */
	val tvListRequests = mutableListOf<TvList.RQ>().apply { items.forEachIndexed { _, item -> add(TvList.RQ(SortType.LATEST, listOf(item.id))) } }
	val containers = ItemListController().apply {
		// Container i belongs to tab i. The container id and its filter card id are both i as a
		// Long.
		this@TvListViewModel.items.mapIndexed { i, _ ->
			this.items.add(
				VerticalRecyclerViewWithHeaderStateContainer(
					id = i.toLong(),
					recyclerViewState = DiffListManager(HashDiffItemCallback<Any>()),
					emptyViewState = DiffListManager(HashDiffItemCallback<Any>()).apply {
						// The empty state holds a single intro card, submitted up front, before
						// any page is loaded.
						submitList(
							arrayListOf(
								EmptyContentCard(
									resourceManager.getString(R.string.tv_intro_message_txt),
									height = appContext.getAvailableHeight(0.7f)
								)
							),
							null
						)
					},
					headerViewState = DiffListManager(HashDiffItemCallback<Any>()).apply {
						// The filter card gets a new LiveData around this tab's request. Setting a
						// new value there does not replace the entry in tvListRequests.
						submitList(listOf(TvsFilterCard(
							id = i.toLong(), rq = MutableLiveData(tvListRequests[i]), onFilterClick = ::onTvsFilterClick
						)), null)
					},
					listState = MutableLiveData(ListLoadingType.INITIALIZED),
					appBarStateChangeListener = null,
					backgroundColor = appContext.getColor(R.color.color_gray_200),
					horizontalPadding = CardPadding.Padding16,
					vericalPadding = CardPadding.Padding12,
					onLoadMore = ::onLoadMore
				)
			)
		}
	}

	/**
	 * A load starts only when forced or when the page's list is still empty, so a tab that already
	 * has cards is not reloaded. Each qualifying call launches its own coroutine. An out-of-range
	 * page throws at the lookup.
	 */
	fun loadPageIfNeeded(page: Int, forceLoad: Boolean) {
		val container = containers.items[page] as VerticalRecyclerViewWithHeaderStateContainer
		if (forceLoad || container.recyclerViewState.currentList().isEmpty()) viewModelScope.launch {
			TvListPageLoader(this@TvListViewModel, page).run()
		}
	}

	fun refreshContainer(page: Int) {
		val container = containers.items[page] as VerticalRecyclerViewWithHeaderStateContainer
		// A page with no entry in pageContents gives an empty list. That submits no cards and sets
		// EMPTY; for example, three items give three cards and LOADED.
		val list = buildTvCards(pageContents[page]?.items ?: emptyList())
		container.recyclerViewState.submitList(list, null)
		(container.listState as MutableLiveData<ListLoadingType>).value = if (list.isNotEmpty()) ListLoadingType.LOADED else ListLoadingType.EMPTY
	}

	/**
	 * Receives the tab id and click from a filter card and forwards both to a callback object
	 * bound to this view model.
	 */
	private fun onTvsFilterClick(id: Long, click: SearchFilterClick) {
		app.ui.actions.ReviewCallbackFunction(2, this, TvListViewModel::class.java, "onTvsFilterClick", "onTvsFilterClick(JLjalvitro/mobile/domain/model/enums/SearchFilterClick;)V", 0, 19)(id, click)
	}

	/**
	 * Load-more requests from a container arrive here as the container's id and are forwarded the
	 * same way.
	 */
	private fun onLoadMore(id: Long) {
		app.explore.CallbackAdapter(1, this, TvListViewModel::class.java, "onLoadMore", "onLoadMore(J)V", 0, 28)(id)
	}

	private fun onTvClick(tvContent: TvContent) = app.explore.CallbackAdapter(1, this, TvListViewModel::class.java, "onTvClick", "onTvClick(Ljalvitro/mobile/domain/model/ui/tv/TvContent;)V", 0, 27)(tvContent)

	/** Scrap toggle of a tv card (ClickActionLambda kind 8); TvContentScrapToggler updates the card's flag. */
	suspend fun tvScrap(tvId: Long, scrap: Boolean, content: TvContent) = TvContentScrapToggler(this, tvId, scrap, content).run()

	/** The scrap request TvContentScrapToggler sends: sets the tv content's scrap state on the server. */
	suspend fun tvListScrapUseCase(tvContentId: Long, isScrap: Boolean) = tvScrapUseCase.setScrap(tvContentId, isScrap)
}
