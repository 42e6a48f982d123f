/*
 * Lists four external hosts and checks whether a given host is one of them.
 */
package jalvitro.mobile.domain.constants

object ThirdPartyUrl {
    private const val NICEID_HOST = "nice.checkplus.co.kr"
    private const val NICEPAY_HOST = "web.nicepay.co.kr"

    private const val WOORI_HOST = "dacs.wooricard.com"
    private const val HANA_HOST = "acs.hanacard.co.kr"

    const val NICE_PAY_POLICY = "https://www.nicepay.co.kr/cs/terms/policy1.do"
    private val hostListOfPlainUserAgent = listOf(NICEID_HOST, NICEPAY_HOST, WOORI_HOST, HANA_HOST)

    /**
     * Exact string match: "nice.checkplus.co.kr" returns true, but a subdomain, an uppercase form
     * or a host with a port returns false.
     */
    fun isPgCompanyHost(host: String): Boolean = hostListOfPlainUserAgent.contains(host)
}
