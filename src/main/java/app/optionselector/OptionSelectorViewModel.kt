package app.optionselector

import jalvitro.mobile.domain.model.network.event.SalesProductOption
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.ui.AppViewModel
import app.devtools.ActionRunner
import app.usecase.SalesProductOptionFetcher
import app.adapter.createDiffListManager
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.PayloadEventOptionMap
import jalvitro.mobile.domain.model.enums.isAdditionalEvent
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import app.review.listener.EventRowItem as OptionCard
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard
import app.review.listener.PrimaryOptionCard
import app.review.listener.SecondaryOptionCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Rebuilds every option card whenever the fetched option map or the product selection changes.
 */
class OptionSelectorViewModel(
    private val getSearchEvent: SalesProductOptionFetcher,
    private val savedStateHandle: SavedStateHandle,
    private val resourceManager: LocalizedStringResolver
) : AppViewModel() {

    val actions by lazy { ActionRunner(this) }

    val itemAdapter: DiffListManager = createDiffListManager(ItemDiffCallback(), emptyList(), null)

    // Products the user has selected in the content lists.
    val selectionState = MutableStateFlow<List<SalesProductTemplate>>(emptyList())

    /**
     * True while at least one product is selected. It starts false until the first mapped value
     * arrives.
     */
    val isFiltering = selectionState.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The selection count as text. For example, three selected products give "3".
     */
    val searchQuery = selectionState.map { "${it.size}" }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val mutableCategoryEvents = MutableSharedFlow<Int>()
    val categoryEvents: MutableSharedFlow<Int> = mutableCategoryEvents

    val mutableClickEvents = MutableSharedFlow<List<SalesProductOption>>()
    val clickEvents: MutableSharedFlow<List<SalesProductOption>> = mutableClickEvents

    init {
        viewModelScope.launch {
            // selectionState always holds a value, so the first list appears with the first fetch
            // result. Every later selection change rebuilds all cards.
            combine(flow { getSearchEvent.loadSalesProductOption(savedStateHandle.get<Long>("bottom_sheet_event_id") ?: 0L).onFailure { e ->
                // A failed load sends its message to the sheet, which shows it and closes (as
                // submitSelectedOptions does).
                (mutableCategoryEvents as MutableSharedFlow<Any?>).emit(
                    e.message ?: resourceManager.getString(R.string.message_server_connection_failed)
                )
            }.getOrNull()?.let { emit(it) } }, selectionState) { payloadEventMap, selectedItems ->
                buildOptionCards(payloadEventMap, selectedItems)
            }.collect { itemAdapter.submitList(it, null) }
        }
    }

    // Groups the products into the main group and the additional-event group, one card each.
    private fun buildOptionCards(
        payloadEventMap: PayloadEventOptionMap,
        selectedItems: List<SalesProductTemplate>
    ): List<OptionCard> =
        payloadEventMap.salesProducts.groupBy {
            // groupBy keeps the order in which keys are first seen. Index 0 is therefore whichever
            // group appears first in salesProducts.
            it.type.isAdditionalEvent()
        }
            .values
            .mapIndexed { i, list ->
                val categoryNames = payloadEventMap.salesEvent.categories
                val previous = itemAdapter.currentList().filterIsInstance<OptionCard>().find { it.id == i.toLong() }
                val selectedCategoryId = (previous as? PrimaryOptionCard)?.categoriesSubmittable?.currentList()
                    ?.filterIsInstance<OptionCategoryCard>()?.find { it.isSelected }?.id ?: 0L
                // Only the first group becomes the primary card (expanded at first) with categories
                // and single selection. Every later group becomes a secondary card.
                if (i == 0) {
                    val title = resourceManager.getString(R.string.option_type_1)
                    // Category cards exist only when the event has categories. Otherwise the
                    // primary card gets an empty category list.
                    val categoryCards = if (categoryNames.isNotEmpty() && i <= 0) {
                        buildList {
                            // The title entry has id 0 and starts selected, and event categories
                            // follow with ids 1..n. For example, categories [A, B] give ids 0, 1,
                            // 2.
                            add(
                                OptionCategoryCard(
                                    0L,
                                    i.toLong(),
                                    resourceManager.getString(R.string.title_category),
                                    selectedCategoryId == 0L,
                                    ::updateOptionCategorySelection as kotlin.jvm.functions.Function1<OptionCategoryCard, Unit>
                                )
                            )
                            addAll(categoryNames.mapIndexed { index, category ->
                                OptionCategoryCard(
                                    index + 1L,
                                    i.toLong(),
                                    category,
                                    index + 1L == selectedCategoryId,
                                    ::updateOptionCategorySelection as kotlin.jvm.functions.Function1<OptionCategoryCard, Unit>
                                )
                            })
                        }
                    } else {
                        emptyList()
                    }
                    PrimaryOptionCard(
                        i.toLong(),
                        title,
                        previous?.selected ?: true,
                        DiffListManager<OptionCategoryCard>(ItemDiffCallback()).apply {
                            submitList(categoryCards, null)
                        },
                        createDiffListManager(
                            ItemDiffCallback(),
                            buildContentCards(
                                i,
                                true,
                                list,
                                selectedItems
                            ),
                            null
                        ),
                        ::onOptionSelectorClick
                    )
                } else {
                    // Secondary cards start collapsed, keep their expansion afterwards, carry no
                    // category list and build their contents with single selection off.
                    SecondaryOptionCard(
                        i.toLong(),
                        resourceManager.getString(R.string.option_type_2),
                        previous?.selected ?: false,
                        null,
                        createDiffListManager(
                            ItemDiffCallback(),
                            buildContentCards(
                                i,
                                false,
                                list,
                                selectedItems
                            ),
                            null
                        ),
                        ::onOptionSelectorClick
                    )
                }
            }

    /**
     * contentIndex is the position inside the group. A card is marked selected when the current
     * selection contains an equal product.
     */
    private fun buildContentCards(
        productClassesIndex: Int,
        singleSelection: Boolean,
        categoryProducts: List<SalesProductTemplate>,
        selectedItems: List<SalesProductTemplate>
    ) =
        categoryProducts.mapIndexed { contentIndex, product ->

            OptionContentsCard(
                contentIndex.toLong(),
                productClassesIndex.toLong(),
                product,
                singleSelection,
                selectedItems.contains(product),
                ::updateOptionContentsFilter as kotlin.jvm.functions.Function1<OptionContentsCard, Unit>
            )
        }

    /**
     * Toggles membership: an already selected product is removed and any other product is
     * appended.
     */
    private fun updateOptionContentsFilter(card: OptionContentsCard) {
        selectionState.update { selectedItems ->
            if (selectedItems.contains(card.event)) selectedItems - card.event else selectedItems + card.event
        }
    }

    // Expands the clicked card, or collapses it when it is already expanded.
    private fun onOptionSelectorClick(id: Long) {
        // At most one card stays expanded. Clicking the expanded card collapses every card.
        val newItems = itemAdapter.currentList().filterIsInstance<OptionCard>().map {
            it.withSelected(it.id == id && !it.selected)
        }
        itemAdapter.submitList(newItems, null)
    }

    /**
     * In every primary card, only the category whose id matches stays selected.
     */
    private fun updateOptionCategorySelection(category: OptionCategoryCard) {
        itemAdapter.currentList().filterIsInstance<OptionCard>().forEach {
            if (it !is PrimaryOptionCard) {
                return@forEach
            }
            val newItems = it.categoriesSubmittable.currentList().filterIsInstance<OptionCategoryCard>()
                .map { childItem ->
                    childItem.copy(isSelected = childItem.id == category.id)
                }
            it.categoriesSubmittable.submitList(newItems, null)
            // The outer list is not resubmitted here, so the card is flagged as changed to show
            // its new category state.
            it.notifyChanged()
        }
    }

    /** The option groups of the selector (ActionDispatcher kind 7). */
    val optionList = OptionGroupList()

    /** The selection of every option group, rebuilt from [optionList] after each change. */
    val optionState = MutableStateFlow<List<OptionGroupState>>(emptyList())

    companion object {
        /** A card header's click by id (ActionDispatcher kinds 5 and 6): expands or collapses that card. */
        fun onOptionIdClick(viewModel: OptionSelectorViewModel, id: Long) = viewModel.onOptionSelectorClick(id)

        /**
         * An option row's tap (ActionDispatcher kinds 3 and 4): the tapped option becomes the chosen
         * one of its group and the state is rebuilt from all groups, as kind 7 does for a change.
         * No evidence beyond ActionDispatcher.
         */
        fun onOptionClick(viewModel: OptionSelectorViewModel, item: option.OptionItem) {
            val group = viewModel.optionList.items().find { it.id == item.groupId } ?: return
            group.applyChange(option.OptionChange(item.groupId, item.id))
            viewModel.optionState.update { viewModel.optionList.items().map { it.toState() } }
        }
    }

    /** The string resolver, under the name OperatorCollector kind 5 reads (selected-count text). */
    val resources: LocalizedStringResolver get() = resourceManager

    // Names submitSelectedOptions (another version of this screen's loader) reads, mapped onto this
    // view model's state.
    /** The option fetcher, as submitSelectedOptions names it. */
    val searchEvent: SalesProductOptionFetcher get() = getSearchEvent

    /** The id whose options are loaded: the event id the sheet was opened with (as init loads it). */
    val categoryId: kotlinx.coroutines.flow.StateFlow<Long> get() = savedStateHandle.getStateFlow("bottom_sheet_event_id", 0L)

    /** The saved state, as submitSelectedOptions names it. */
    val savedState: SavedStateHandle get() = savedStateHandle

    /** The string resolver, as submitSelectedOptions names it (app.getString). */
    val app: LocalizedStringResolver get() = resourceManager

    /** The option cards for [payloadEventMap] with the products of the [selected] options marked selected. */
    fun buildSections(payloadEventMap: PayloadEventOptionMap, selected: List<SalesProductOption>): List<OptionCard> =
        buildOptionCards(payloadEventMap, selected.flatMap { it.events })
}
