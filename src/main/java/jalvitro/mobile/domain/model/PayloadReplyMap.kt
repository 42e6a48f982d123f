/*
 * Pairs tv templates and tv reply templates with one paging template, as separate lists.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.TvReplyTemplate
import jalvitro.mobile.domain.model.template.TvTemplate

data class PayloadReplyMap(
    val tvs: List<TvTemplate>,
    val replies: List<TvReplyTemplate>,
    val pageable: PageableTemplate
)
