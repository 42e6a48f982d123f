package app.deeplink

import jalvitro.mobile.domain.model.enums.OrderPaymentType
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.web.DeeplinkParams

// Property views of DeeplinkParams' getters, as the link routing reads them.

/** The upper-cased type ([DeeplinkParams.getType]). */
val DeeplinkParams.type: String?
    get() = getType()

/** The id as a number: -1 when absent ([DeeplinkParams.getId]). */
val DeeplinkParams.idLong: Long
    get() = getId()

val DeeplinkParams.locationModel: LocationModel?
    get() = getLocationModel()

/** The ticket id as a number: null when absent or not all digits ([DeeplinkParams.getTicketId]). */
val DeeplinkParams.ticketIdLong: Long?
    get() = getTicketId()

/** The parent id as a number: -1 when absent ([DeeplinkParams.getParentId]). */
val DeeplinkParams.parentIdLong: Long
    get() = getParentId()

val DeeplinkParams.orderPaymentType: OrderPaymentType?
    get() = getPaymentType()
