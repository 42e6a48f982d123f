package app.ui.binding

/** The reservation success screen's binding: the mapper's binding of its layout (fragment_mobile_reservation_success). */
typealias ActivityMobileSuccessBinding = FragmentMobileReservationSuccessBinding
