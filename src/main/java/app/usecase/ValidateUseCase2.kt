package app.usecase

import app.api.ValidateRepositoryImpl
import jalvitro.mobile.domain.model.network.validate.Validate
import repository.ValidateRepository
import retrofit2.Response

class ValidateUseCase2(
    private val repository: ValidateRepository
) {
    suspend fun validate(request: Validate.RQ): Response<Validate.RS> {
        // Returns the raw Response without checking its status. A failed cast or call throws
        // straight to the caller.
        val repo = repository as ValidateRepositoryImpl
        val response = repo.validateService.validation(request)
        return response
    }
}
