package hospitalmap2

import jalvitro.mobile.domain.model.enums.SalesType

/** The sales filter of the map query under the name the filter buttons read. */
val HospitalMapState.salesType: SalesType get() = sales

/** Copy with another sales filter (MapFilterClickListener's sales toggle). */
fun HospitalMapState.copy(salesType: SalesType): HospitalMapState = copy(sales = salesType)
