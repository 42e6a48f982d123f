package app.mypage

import jalvitro.mobile.domain.model.template.PageableTemplate

/**
 * State of one scrap tab: the item [count] shown on the tab and the paging info of its list
 * ([template], null until the first page arrives).
 */
data class ScrapTabState(
    val count: Int,
    var template: PageableTemplate?,
) {
    /** The same paging info; the next-page loader stores each page's pageable here. */
    var pageable: PageableTemplate?
        get() = template
        set(value) {
            template = value
        }
}
