/*
 * Groups reservation-related results as separate template lists, with an optional paging record.
 * The class holds data only: it links no entries across lists and checks nothing, so callers read
 * each list by its field.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalBadgeTemplate
import jalvitro.mobile.domain.model.template.HospitalReservationConfigTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.ReservationTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TicketTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewWritableTemplate

/**
 * Only hospitalBadges and pageable may be null; every other list must be present, though it may be
 * empty. Data-class equality compares all nine fields.
 */
data class PayloadReservationMap(
    val reservations: List<ReservationTemplate>,
    val tickets: List<TicketTemplate>,
    val hospitals: List<HospitalTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val hospitalBadges: List<HospitalBadgeTemplate>?,
    val treatmentReviewsWritables: List<TreatmentReviewWritableTemplate>,
    val reservationHospitalConfigs: List<HospitalReservationConfigTemplate>,
    val pageable: PageableTemplate?
)
