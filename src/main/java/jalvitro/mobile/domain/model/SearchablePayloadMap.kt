package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.template.HospitalAdditionPropertyTemplate

/**
 * 병원 추가 속성 + 증상 세트
 */
data class SearchablePayloadMap(
    val hospitalAdditionProperties: List<HospitalAdditionPropertyTemplate>? =
        null,
    val troubles: List<CodeTemplate>? = null,
    val troubleBodyParts: List<CodeTemplate>? = null,
)
