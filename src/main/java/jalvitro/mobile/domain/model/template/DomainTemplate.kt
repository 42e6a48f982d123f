/*
 * Pairs a DomainType with an id within that domain and an update-time string.
 */
package jalvitro.mobile.domain.model.template

data class DomainTemplate(
    val id: Long,
    val domain: DomainType,
    val domainId: Long,
    val updatedAt: String
)
