/*
 * Groups consultation results as five non-null template lists (doctors, consultations, sales
 * events, products, hospitals) plus optional paging data.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalDoctorTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.SalesEventConsultationTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate

/**
 * Pageable is nullable, so callers must handle a payload with no paging data; the lists can be
 * empty but never null.
 */
data class PayloadConsultationsMap(
    val hospitalDoctors: List<HospitalDoctorTemplate>,
    val salesEventConsultations: List<SalesEventConsultationTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val hospitals: List<HospitalTemplate>,
    val pageable: PageableTemplate?,
)
