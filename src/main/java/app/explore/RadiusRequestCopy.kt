package app.explore

import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.explore.RadiusHospital

/**
 * copy of a radius hospital request under the names the near-tab loaders use: sortType is the
 * sort, lat/lng the coordinates and defaultDistance the distance. Fields left out are kept.
 */
internal fun RadiusHospital.RQ.copy(
    sortType: SortType? = sort,
    lat: Double? = latitude,
    lng: Double? = longitude,
    defaultDistance: Int? = distance,
    distanceUnit: String? = this.distanceUnit,
    next: String? = this.next
): RadiusHospital.RQ = RadiusHospital.RQ(sortType, lat, lng, defaultDistance, distanceUnit, next)
