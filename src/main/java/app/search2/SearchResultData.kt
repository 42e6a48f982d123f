/*
 * Holds one search result: the query, an optional tag and treatments, four tab sections and an
 * optional event filter. The tab fields are var, so each tab can be swapped in place.
 */
package app.search2

import jalvitro.mobile.domain.model.SearchablePayloadMap
import jalvitro.mobile.domain.model.template.TextTemplate

data class SearchResultData(
	val queryKeyword: String,
	val solutionTag: TextTemplate?,
	val treatments: List<*>?,
	var event: SearchTab,
	var review: SearchTab,
	var tv: SearchTab,
	var hospital: SearchTab,
	val eventFilter: SearchablePayloadMap?
)
