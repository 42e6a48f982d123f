package app.ixvinix

import app.api.IxviNixRepository as SkinLogRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.fray.FrayHospital
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import retrofit2.Response

/** One page of the Fray hospitals: the hospitals and the link of the next page (null or empty at the end). */
data class FrayHospitalPage(
    val hospitals: List<HospitalContent>,
    val next: String?,
)

/**
 * The hospitals listed for the skin-log (Fray) service (HospitalListViewModel). A null or empty
 * [next] loads the first page, otherwise the page that link names. Distances are measured from the
 * member's saved location (UserSession.getSavedLocation); no metas are attached (they only add
 * analytics properties). A reply without a body fails the result.
 */
class GetFrayHospitalsUseCase(
    private val ixviNixRepository: SkinLogRepository,
    private val userSession: UserSession,
) {
    suspend operator fun invoke(next: String?): Result<FrayHospitalPage> = runCatching {
        val response: Response<FrayHospital.RS> = if (next.isNullOrEmpty()) {
            ixviNixRepository.api.getFrayHospitals()
        } else {
            ixviNixRepository.api.getFrayHospitalsNext(next)
        }
        val payload = response.body()?.payload ?: throw IllegalStateException(response.message())
        FrayHospitalPage(
            hospitals = DataModelMapper.convert(payload, userSession.getSavedLocation(), null),
            next = payload.pageable?.next,
        )
    }
}
