/*
 * URL scheme prefixes, each ending in a colon, grouped for link handling.
 */
package jalvitro.mobile.domain.constants

object Schemes {
    val SCHEME_STANDARDS = listOf("tel:", "mailto:", "sms:", "mmsto:", "market:", "intent:")
    /**
     * Same as the standard list without "intent:".
     */
    val SCHEME_STANDARDS_EXCEPT_INTENT = listOf("tel:", "mailto:", "sms:", "mmsto:", "market:")

    val SCHEME_YEOSHIN = "yeoshin:"
    val SCHEME_INTENT = "intent:"

    val SCHEME_PAYMENT_APPS = listOf("kakaotalk:", "onestore:", "com.wooricard.wcard:", "newsmartpib:")
}
