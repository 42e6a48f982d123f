/*
 * Holds an option's category set and its product list, with a nested response type.
 */
package jalvitro.mobile.domain.model.event

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadEventOptionMap
import jalvitro.mobile.domain.model.template.SalesProductTemplate
/**
 * 카테고리와 시술 상품 목록으로 구성된 옵션 정보
 */
data class SalesProductOption(
    val id: Long,
    val categories: Set<EventCategory>,
    val events: List<SalesProductTemplate>,
) {
    /**
     * RS extends BaseModel and carries only the option map payload.
     */
    data class RS(
        val payload: PayloadEventOptionMap,
    ) : BaseModel()
}
