package reservation

import app.api.ReservationRepository
import jalvitro.mobile.data.network.api.ReservationService

/** The repository's reservation API (ReservationDetailLoadCoroutine calls it as `service`). */
internal val ReservationRepository.service: ReservationService
    get() = api
