/*
 * Holds the search screen state. Tooltip data counts as present only when there are results and
 * the first one has treatments or a non-empty solution tag value.
 */
package app.search2

data class SearchUiState(
  val isFocused: Boolean,
  val queryKeyword: String?,
  var searchResultData: List<SearchResultData>,
  val showTooltip: Boolean,
  val defaultPlaceCode: String,
) {
  fun hasSearchResults() = searchResultData.isNotEmpty()
  fun hasTooltipData() = hasSearchResults() && (searchResultData.firstOrNull()?.treatments?.isNotEmpty() == true || searchResultData.firstOrNull()?.solutionTag?.value?.isNotEmpty() == true)
}
