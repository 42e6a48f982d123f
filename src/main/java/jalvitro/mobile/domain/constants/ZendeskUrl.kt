/*
 * Builds help-center web addresses by filling a private template with the lowercased locale of a
 * language setting. Each public method then appends either a fixed path segment or a caller-given
 * id to that base.
 */
package jalvitro.mobile.domain.constants

object ZendeskUrl {
    private const val ZENDESK_HELP_CENTER_DOMAIN = "https://help.beautyclinic.example/hc/%s/categories"
    const val ZENDESK_REVIEW_INFO = "https://help.beautyclinic.example/hc/ko/articles/16322188457753"

    private fun getBaseUrl(language: Constants.LanguageEnv): String {
        return String.format(
            ZENDESK_HELP_CENTER_DOMAIN,
            language.locale.lowercase()
        )
    }

    fun getQuestionUrl(language: Constants.LanguageEnv): String {
        return String.format(
            "%s%s",
            getBaseUrl(language),
            "/9743123940761"
        )
    }

    fun getNotificationUrl(language: Constants.LanguageEnv): String {
        return String.format(
            "%s%s",
            getBaseUrl(language),
            "/9620845791385"
        )
    }

    fun getPathByIdUrl(language: Constants.LanguageEnv, id: String): String {
        // The id is inserted as given, with no encoding, so an id of "123" gives the base followed
        // by "/123".
        return String.format("%s/%s", getBaseUrl(language), id)
    }
}
