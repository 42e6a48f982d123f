package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.SearchRepository as SearchDataSource
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.search.Hospital

class HospitalSearcher(private val repository: SearchDataSource) {

    suspend fun execute(rq: Hospital.RQ): Result<Any?> =
        try {
            with(repository) {
                val response = api.searchHospital(keywords = rq.query)
                val body = try {
                    if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Hospital.RS::class.java)
                    }
                } catch (e: Exception) {
                    null
                }

                // This always succeeds, and non-200 responses succeed with their parsed error
                // body, which may be null.
                Result.success(body)
            }
        } catch (e: Exception) {
            // Only thrown exceptions, such as a network error, reach here, with a
            // fixed code.
            Result.failure(AuthError2(code = "600", message = "Search Hospitals Error"))
        }

    /** Java-callable form of [execute] (ZoneLoadContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(rq: Hospital.RQ): Any? = execute(rq)
}
