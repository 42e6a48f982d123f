/*
 * Each time focusedTabIndex emits, this clears the query, focus and results, takes the default
 * place code from the TV or hospital provider (empty if none), and resets the tooltip, no-result
 * and header flags.
 */
package app.search2

suspend fun SearchViewModel.collectUiStateAction() {
  focusedTabIndex.collect { index ->
    val isTv = index == SearchCategory.TV.ordinal
    stateFlow.updateValue {
      copy(
        defaultPlaceCode = if (isTv) selectedTvProvider.provider?.code ?: "" else selectedHospitalProvider.provider?.code ?: "",
        isFocused = false, queryKeyword = "", searchResultData = emptyList()
      )
    }
    hospitalTooltipPx = 0
    hasShownNoResultSearch = false
    toggleIsShowHeader(CompositeCard.Case.BASIC)
  }
}
