/*
 * Auth channel enum; find matches names exactly, so "email" yields SMS.
 */
package jalvitro.mobile.domain.model.enums

enum class AuthChannel {
    SMS,
    EMAIL,
    ;

    companion object {
        fun find(value: String): AuthChannel {
            return entries.find { it.name == value } ?: SMS
        }
    }
}
