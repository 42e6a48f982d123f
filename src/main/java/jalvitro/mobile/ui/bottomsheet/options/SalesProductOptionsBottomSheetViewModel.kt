/*
 * Drives the sales-product options sheet. Each event from GetSearchEvent is turned by
 * buildOptionSections into a section list that is submitted to optionListState. Product cards in
 * that list are marked selected when they are in selectedProducts. Card callbacks route back here:
 * contents cards toggle a product in selectedProducts, which loadingFlow and searchQueryFlow
 * derive from; category cards move the single selected category in each section; selector clicks
 * change which list item is selected. The selection is read once per event, so existing cards keep
 * the selected flag they were built with.
 */
package jalvitro.mobile.ui.bottomsheet.options

import app.diff.DiffListAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.model.common.HashDiffItemCallback as DiffCallback
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.PayloadEventOptionMap
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.enums.isAdditionalEvent
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard
import jalvitro.mobile.ui.component.review.OptionSectionCard
import jalvitro.mobile.ui.component.review.OptionSectionItem
import jalvitro.mobile.ui.component.review.OptionSelectorCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import refresh.ItemRefresher
import resource.ResourceManager
import usecase.GetSearchEvent

@HiltViewModel
class SalesProductOptionsBottomSheetViewModel @Inject constructor(
    private val getSearchEvent: GetSearchEvent,
    private val savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager,
) : BaseViewModel() {

    /**
     * Created on the first .value access: an "All" category card with id 0 in section 0, already
     * selected, wired to updateOptionCategorySelection.
     */
    val categoryOptionsState = lazy {
        OptionCategoryCard(
            0L,
            0L,
            resourceManager.getString(R.string.label_all),
            true,
            ::updateOptionCategorySelection
        )
    }
    /**
     * An empty list is submitted up front, so the adapter holds a list before the first search
     * event.
     */
    val optionListState = DiffListAdapter<OptionSectionItem>(DiffCallback()).apply {
        submit(emptyList(), null)
    }

    /**
     * Changed only by the toggle below, so an equal product appears in the list at most once.
     */
    val selectedProducts = MutableStateFlow<List<SalesProductTemplate>>(emptyList())

    /**
     * Eager sharing keeps the value current even with no collectors. Example: selecting one
     * product gives true, and tapping it again gives false.
     */
    val loadingFlow = selectedProducts.map { it.isNotEmpty() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Empty when nothing is selected; otherwise the label_starts_at text.
     */
    val searchQueryFlow = selectedProducts.map { products ->
        if (products.isEmpty()) "" else resourceManager.getString(R.string.label_starts_at)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ""
    )

    private val optionsFlow = MutableSharedFlow<List<SalesProductTemplate>>()
    val optionsState = optionsFlow

    private val filterFlow = MutableSharedFlow<Unit>()
    val filterState = filterFlow

    init {
        viewModelScope.launch {
            // Every event rebuilds the whole section list, reading selectedProducts.value at that
            // moment. Collection stops when viewModelScope is cleared.
            getSearchEvent.eventFlow.collect { eventOptionMap ->
                optionListState.submit(
                    buildOptionSections(eventOptionMap, selectedProducts.value),
                    null
                )
            }
        }
    }

    private fun updateOptionContentsFilter(contentsCard: OptionContentsCard) {
        // Toggles the card's product in the current selection
        selectedProducts.update { selected ->
            if (selected.contains(contentsCard.product)) {
                selected - contentsCard.product
            } else {
                selected + contentsCard.product
            }
        }
    }

    /**
     * Rebuilds the categories of every OptionSectionCard so that only those whose id equals the
     * tapped card's id are selected. Non-section items are skipped. Ids restart at 0 in each
     * section and only the id is compared, so tapping id 2 selects id 2 and deselects "All" (id
     * 0).
     */
    private fun updateOptionCategorySelection(category: OptionCategoryCard) {
        val sections = optionListState.currentItems()
        sections.forEach { item ->
            (item as? OptionSectionCard)?.let {
                val contents = it.categories.currentItems().map { categ ->
                    categ.copy(selected = categ.id == category.id)
                }
                it.categories.submit(
                    contents,
                    null
                )
                ItemRefresher.refresh(it)
            }
        }
    }

    /**
     * Only the item with the clicked id becomes selected, and only if it was not already selected;
     * every other item is cleared. Example: with 0 selected, clicking 1 selects 1 and clears 0,
     * and clicking 1 again clears all.
     */
    private fun onOptionSelectorClick(id: Long) {
        val items = optionListState.currentItems().map { card ->
            card.withSelected(if (card.id == id && card.selected == false) true else false)
        }
        optionListState.submit(
            items,
            null
        )
    }

    /**
     * Builds one card per product, with its position in products as the index and the group index
     * as sectionIndex. A card is selected when selectedList contains an equal product.
     */
    fun createContentsCard(
        sectionIndex: Int,
        useAdapter: Boolean,
        products: List<SalesProductTemplate>,
        selectedList: List<SalesProductTemplate>
    ): List<OptionContentsCard> {
        return products.mapIndexed { index, product ->
            OptionContentsCard(
                index,
                sectionIndex,
                product,
                useAdapter,
                selectedList.contains(product),
                ::updateOptionContentsFilter
            )
        }
    }

    /**
     * Groups products by isAdditionalEvent(type). groupBy orders groups by the first appearance of
     * each key, so for [P1 additional, P2 not, P3 additional] the groups are [[P1, P3], [P2]]. The
     * first group becomes an OptionSectionCard and each later group an OptionSelectorCard. An
     * empty product list yields no sections.
     */
    private fun buildOptionSections(
        eventOptionMap: PayloadEventOptionMap,
        selectedList: List<SalesProductTemplate>
    ): List<OptionSectionItem> =
        eventOptionMap.salesProducts.groupBy {
            isAdditionalEvent(it.type)
        }.values.mapIndexed { index, products ->
            val headerTitle = eventOptionMap.salesEvent.categories
            when (index == 0) {
                true -> {
                    val sectionId = index.toLong()
                    // Title string of the first options section
                    val title = resourceManager.getString(2132018364)
                    // When the event has categories, the section lists "All" (id 0, selected)
                    // followed by one card per category with ids 1, 2, … in order. Example: two
                    // categories give ids 0, 1, 2.
                    val categories = if (headerTitle.isNotEmpty() && index <= 0) {
                        buildList {
                            add(
                                OptionCategoryCard(
                                    0L,
                                    sectionId,
                                    resourceManager.getString(R.string.label_all),
                                    true,
                                    ::updateOptionCategorySelection
                                )
                            )
                            addAll(headerTitle.mapIndexed { i, value ->
                                OptionCategoryCard(
                                    i + 1L,
                                    sectionId,
                                    value,
                                    false,
                                    ::updateOptionCategorySelection
                                )
                            })
                        }
                    } else {
                        // With no event categories, the section gets an empty category adapter.
                        emptyList()
                    }
                    // Each section owns its own adapters, so resubmitting one section's categories
                    // leaves the other sections untouched.
                    OptionSectionCard(
                        sectionId,
                        title,
                        true,
                        DiffListAdapter<OptionCategoryCard>(DiffCallback()).apply {
                            submit(categories, null)
                        },
                        DiffListAdapter<OptionContentsCard>(DiffCallback()).apply {
                            submit(createContentsCard(index, true, products, selectedList), null)
                        },
                        ::onOptionSelectorClick
                    )
                }

                else -> {
                    val title = resourceManager.getString(R.string.label_starts_at)
                    // Later groups use their group index as id, the label_starts_at title and no
                    // category adapter. Their contents cards are built with useAdapter false.
                    OptionSelectorCard(
                        index.toLong(),
                        title,
                        false,
                        null,
                        DiffListAdapter<OptionContentsCard>(DiffCallback()).apply {
                            submit(createContentsCard(index, false, products, selectedList), null)
                        },
                        ::onOptionSelectorClick
                    )
                }
            }
        }

}
