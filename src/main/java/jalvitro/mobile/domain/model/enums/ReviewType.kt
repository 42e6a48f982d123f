/*
 * A single review kind, CAPTURE, which Gson matches by constant name.
 */
package jalvitro.mobile.domain.model.enums

enum class ReviewType {
    CAPTURE
}
