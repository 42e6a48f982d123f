/*
 * Mutable holder for query parameters and cookies, both null until set.
 */
package jalvitro.mobile.domain.model.template

data class SignatureTemplate (
    var queryParams: String? = null,
    var cookies: List<String>? = null
)
