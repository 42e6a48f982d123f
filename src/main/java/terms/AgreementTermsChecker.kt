package terms

import app.api.TermsRepository as Repository
import app.api.TermsRepository
import analysis.error.AuthError
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import jalvitro.mobile.domain.model.network.terms.Term

/**
 * AgreementTermsChecker
 *
 * Class that checks user's agreement for terms and conditions.
 *
 * Usage:
 * checkerTerms.isTermsAgreed(type)
 *
 * In case of an error, it does not throw an exception - the error is passed
 * to the response
 *
 * @param repository A repository to perform operations related to the service.
 */

class AgreementTermsChecker constructor(val repository: Repository) {

    /**
     * Checks user's agreement for the specified type of terms
     *
     * @param type Type of terms for which agreement is checked
     * @return Result with Boolean: true if user agreed, false if not, or an error
     */
    suspend fun isTermsAgreed(type: AgreementTermsType): Result<Boolean> {
        // Every failure inside, including the repository cast and the AuthError throws, becomes a
        // failed Result instead of being thrown.
        return runCatching {
            val rs: Term.RS

            val service = (repository as TermsRepository).termsService
            val response = service.getAgreementsTerms(type)

            val json = try {
                // Non-200 replies may still carry a Term.RS in the error body, so its message can
                // reach the AuthError below.
                if (response.code() == 200) response.body()
                else response.errorBody()?.string()?.let {
                    val gson = Gson();
                    gson.fromJson(it, Term.RS::class.java)
                }
            } catch (ex: Exception) {
                null
            }

            // A null body, a missing error body and any parse exception all end here as
            // AuthError(null).
            rs = json
                ?: throw AuthError(null)

            if (!rs.isSuccess) {
                throw AuthError(rs.message)
            }

            // No agreement records at all: the terms count as not agreed
            val agreements = rs.payload.termsAgreements
            if (agreements.isEmpty()) {
                false
            } else {
                // If a specific type is passed, check its agreement
                val requestedTypeAgreements = agreements.filter { it.type == type }

                // If there are no records for the requested type, consider it agreed
                if (requestedTypeAgreements.isEmpty()) {
                    true
                } else {
                    // Check all agreements for this type
                    requestedTypeAgreements.all { it.agreement }
                }
            }
        }
    }
}
