/*
 * Two concern cases, HOME and MY, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class ConcernType {
    HOME,
    MY
}
