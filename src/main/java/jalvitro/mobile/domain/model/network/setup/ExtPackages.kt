/*
 * Defines only an RQ data class, which holds a list of package strings.
 */
package jalvitro.mobile.domain.model.network.setup

object ExtPackages {
    data class RQ(
        val packages: List<String>
    )
}
