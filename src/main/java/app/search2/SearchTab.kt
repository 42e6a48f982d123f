/*
 * Describes one result tab: its title, paging info, filter and loaded items.
 */
package app.search2

import jalvitro.mobile.domain.model.template.PageableTemplate

data class SearchTab(
	val tabTitle: String,
	val pageable: PageableTemplate?,
	val requestFilter: Any?,
	val items: List<*>
) {
	/**
	 * Is zero without paging info, and it can differ from itemCount.
	 */
	val totalCount = pageable?.totalCount ?: 0
	val itemCount = items.size
}
