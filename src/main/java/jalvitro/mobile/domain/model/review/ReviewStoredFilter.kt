/*
 * Holds the stored review filter lists and flattens them into enum names.
 */
package jalvitro.mobile.domain.model.review

import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange

data class ReviewStoredFilter(
    val age: List<SearchAgeRange>?,
    val sex: List<MemberSexType>?,
    val skinType: List<MemberSkinType>?
) {
    /**
     * Names are added in age, sex, then skinType order, and null lists are skipped.
     */
    fun convertAttributionList(): List<String> = mutableListOf<String>().apply {
        age?.map { it.name }?.apply { addAll(this) }
        sex?.map { it.name }?.apply { addAll(this) }
        skinType?.map { it.name }?.apply { addAll(this) }
    }
}
