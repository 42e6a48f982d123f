/*
 * Pairs a scrap tab's count with its mutable, nullable pageable template.
 */
package app.mypage

import jalvitro.mobile.domain.model.template.PageableTemplate

data class MyScrapTab(
    val count: Int,
    var pageable: PageableTemplate?
)
