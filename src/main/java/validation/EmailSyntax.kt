package validation

import org.apache.commons.validator.routines.DomainValidator
import java.util.regex.Pattern

/**
 * The email syntax rules of commons-validator's EmailValidator (default instance: no local
 * addresses, no bare TLDs), with the patterns it keeps to itself exposed for callers that check
 * the parts one by one.
 */
class EmailSyntax private constructor(
    /** When set, a domain that fails [HostnameChecker.isHostname] may still pass as a bare TLD. */
    val allowSingleLabel: Boolean,
    val domainChecker: HostnameChecker
) {

    class HostnameChecker(private val domains: DomainValidator) {
        /** A full domain name with a known TLD. */
        fun isHostname(domain: String): Boolean = domains.isValid(domain)

        /** A bare top-level domain. */
        fun isDottedHostname(domain: String): Boolean = domains.isValidTld(domain)
    }

    companion object {
        private const val WORD =
            "(((\\\\.)|[^\\s\\p{Cntrl}\\(\\)<>@,;:'\\\\\\\"\\.\\[\\]]|')+|(\"(\\\\\"|[^\"])*\"))"

        /** Local part in group 1, domain in group 2. */
        @JvmField
        val EMAIL_PATTERN: Pattern = Pattern.compile("^(.+)@(\\S+)$")

        /** Dot-separated words, each plain characters or a quoted string. */
        @JvmField
        val LOCAL_PART_PATTERN: Pattern = Pattern.compile("^$WORD(\\.$WORD)*$")

        /** A bracketed address literal, the address in group 1. */
        @JvmField
        val IP_LITERAL_PATTERN: Pattern = Pattern.compile("^\\[(.*)\\]$")

        @JvmStatic
        val instance = EmailSyntax(false, HostnameChecker(DomainValidator.getInstance(false)))
    }
}
