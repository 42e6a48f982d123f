/*
 * Names the five kinds of content a search can target.
 */
package jalvitro.mobile.domain.model.enums

enum class SearchType {
    EVENT,
    MAP,
    REVIEW,
    TV,
    HOSPITAL
}
