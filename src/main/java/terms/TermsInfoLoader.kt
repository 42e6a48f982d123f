package terms

import base.BaseRepository as Repository
import app.api.TermsRepository
import analysis.error.AuthError
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import jalvitro.mobile.domain.model.network.terms.Term
import jalvitro.mobile.domain.model.template.TermsTemplate

/**
 * TermsInfoLoader
 *
 * Class for loading detailed information about the terms of the service.
 *
 * Usage:
 * termsLoader.getTermsInfo(type)
 *
 * In case of an error, it does not throw an exception - the error is passed
 * to the response
 *
 * @param repository A repository to perform operations related to the service.
 */

class TermsInfoLoader constructor(val repository: Repository) {

    /**
     * Loads detailed information about the terms of the service
     *
     * @param type Type of terms to load information about
     * @return Result with TermsTemplate containing detailed information, or an error
     */
    suspend fun getTermsInfo(type: AgreementTermsType): Result<TermsTemplate> {
        return runCatching {
            val rs: Term.InfoRS

            val service = (repository as TermsRepository).termsService
            val response = service.getTermsInfo(type)

            val json = try {
                // Non-200 replies are parsed from the error body so the server message can surface
                // in the AuthError.
                if (response.code() == 200) response.body()
                else response.errorBody()?.string()?.let {
                    val gson = Gson()
                    gson.fromJson(it, Term.InfoRS::class.java)
                }
            } catch (ex: Exception) {
                null
            }

            // A null body, a missing error body and any parse exception all fail as
            // AuthError(null).
            rs = json
                ?: throw AuthError(null)

            if (!rs.isSuccess) {
                throw AuthError(rs.message)
            }

            // Only the first template is returned; an empty list throws NoSuchElementException,
            // which runCatching turns into a failed Result.
            rs.payload.terms.first()
        }
    }


}
