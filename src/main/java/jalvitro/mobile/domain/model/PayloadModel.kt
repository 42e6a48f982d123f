/*
 * Returns the first sales product whose id matches the given id, or null if none matches.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.SalesProductTemplate

fun List<SalesProductTemplate>.firstRepresentativeSalesProduct(
    representativeSalesProductId: Long
): SalesProductTemplate? =
    this.firstOrNull { it.id == representativeSalesProductId }
