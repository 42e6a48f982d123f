package usecase

import app.api.SearchRepository
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.search.Hospital
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Hospital search by name (SearchService.searchHospital) for the search bottom sheets. No evidence
 * beyond SearchBottomSheetViewModel / SearchHospitalBottomSheetViewModel: one search emits one
 * result, the response payload on success or the failure (a non-success reply or an unreadable body).
 */
class SearchHospitalUseCase(private val repository: SearchRepository) {
    operator fun invoke(query: String): Flow<Result<PayloadHospitalMap>> = flow {
        emit(runCatching {
            val response = repository.api.searchHospital(query)
            val model: Hospital.RS? = response.body()
            if (response.isSuccessful && model != null && model.isSuccess) model.payload
            else throw IllegalStateException(model?.message ?: "search-by-name failed: ${response.code()}")
        })
    }
}
