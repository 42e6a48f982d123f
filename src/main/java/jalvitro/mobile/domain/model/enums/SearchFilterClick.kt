/*
 * Names which search filter control was clicked: checkbox, hospital option, region or sort.
 */
package jalvitro.mobile.domain.model.enums

enum class SearchFilterClick {
    CHECKBOX,
    HOSPITAL_OPTION,
    REGION,
    SORT
}
