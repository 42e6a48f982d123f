package app.coroutine2

import app.api.FaceAnalysesRepository
import jalvitro.mobile.data.network.api.FaceAnalysesService

/** The repository's retrofit service, which the report loaders call directly. */
internal val FaceAnalysesRepository.faceAnalysesService: FaceAnalysesService
    get() = service
