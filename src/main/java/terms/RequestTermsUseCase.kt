package terms

import app.api.TermsRepository
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType

/**
 * Records the user's agreement to the given terms (POST {termsType}/agreements). Failures come
 * back as a failed Result instead of being thrown, as in AgreementTermsChecker.
 */
class RequestTermsUseCase(val repository: TermsRepository) {

    suspend operator fun invoke(type: AgreementTermsType): Result<Boolean> = runCatching {
        repository.termsService.requestAgreementTerms(type).isSuccessful
    }
}
