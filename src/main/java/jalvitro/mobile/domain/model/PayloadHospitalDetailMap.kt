/*
 * Holds one hospital's detail payload as an immutable data class: a single HospitalTemplate with
 * its places, stat, scrap, badges, images, operation time, doctors and extra properties, so
 * equality and copy come from the generated data-class members.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.HospitalDoctorTemplate
import jalvitro.mobile.domain.model.template.HospitalOperationTimeTemplate
import jalvitro.mobile.domain.model.template.HospitalScrapTemplate
import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.domain.model.template.PropertiesTemplate

/**
 * Places, stat, scrap, badges and images may be null, while hospital, premium, operation time,
 * doctors, properties and cpmStatus must always be given; the lists themselves may still be empty.
 */
data class PayloadHospitalDetailMap(
    val places: List<PlaceTemplate>?,
    val hospital: HospitalTemplate,
    val hospitalStat: HospitalStatTemplate?,
    val hospitalScrap: HospitalScrapTemplate?,
    val hospitalBadges: List<HospitalBadgeTemplate>?,
    val hospitalImages: List<ImageTemplate>?,
    val premium: Boolean,
    val hospitalOperationTime: HospitalOperationTimeTemplate,
    val hospitalDoctors: List<HospitalDoctorTemplate>,
    val hospitalAdditionProperties: List<PropertiesTemplate>,
    val cpmStatus: String
)
