package jalvitro.mobile.domain.attribution

/**
 * A user property carrying only the marketing consent ("Y"/"N"), as SnsAccountLinkCoroutine
 * builds it (`UserProperty(marketing = "N")`): the value goes to every marketing channel field;
 * which channels it means: no evidence beyond SnsAccountLinkCoroutine.
 */
fun UserProperty(marketing: String): UserProperty =
    UserProperty(marketingSms = marketing, marketingEmail = marketing, marketingAppPush = marketing)
