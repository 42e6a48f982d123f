/*
 * Groups lists of cash entries, orders and refund statuses with a paging template into one value
 * with read-only properties. As a data class, it provides equality, copy and destructuring.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.SelsaDexOrderTemplate
import jalvitro.mobile.domain.model.template.SelsaDexRefundStatusTemplate
import jalvitro.mobile.domain.model.template.SelsaDexTemplate

data class PayloadCashMap(
    val systemCashes: List<SelsaDexTemplate>,
    val orders: List<SelsaDexOrderTemplate>,
    val selsaDexRefundStatuses: List<SelsaDexRefundStatusTemplate>,
    val pageable: PageableTemplate
)
