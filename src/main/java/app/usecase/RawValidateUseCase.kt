package app.usecase

import app.api.ValidateRepository
import jalvitro.mobile.domain.model.network.validate.Validate
import retrofit2.Response

class RawValidateUseCase(
    private val repository: ValidateRepository
) {
    suspend fun validate(request: Validate.RQ): Response<Validate.RS> {
        // Returns the raw Response without checking its status. A failed call throws
        // straight to the caller.
        return repository.api.validation(request)
    }

    /** The name ChangePasswordViewModel.validateInputSuspend calls; the same raw request as [validate]. */
    suspend fun execute(request: Validate.RQ): Response<Validate.RS> = validate(request)
}
