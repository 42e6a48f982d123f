/*
 * Nests one data class that pairs a required Long id with a query string that may be null.
 */
package jalvitro.mobile.domain.model.network.hospital

object HospitalMapEvent {

    data class RQ(val id: Long, val query: String?)
}
