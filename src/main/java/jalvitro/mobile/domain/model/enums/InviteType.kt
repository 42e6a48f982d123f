/*
 * Two invite actions, COPY and SEND, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class InviteType {
    COPY,
    SEND
}
