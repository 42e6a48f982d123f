/*
 * Uploads an image file, asks the server to analyse it, then polls the analysis status until it
 * completes, and hands back the payload as a Result. The path runs analyzeFile → uploadImage
 * (image id) → analyzeWithPolling → requestAnalysis (id and token) → fetchAnalysisStatus,
 * repeated. Each network step takes the 200 body or parses the error body with Gson, and maps an
 * unusable reply to a typed exception. Each step is wrapped in runCatching, so a failure travels
 * as a failed Result that the caller's getOrThrow rethrows into its own runCatching. While polling
 * runs, a sibling coroutine runs AnalysisTimeoutWaiter, and it is cancelled on both outcomes.
 */
package app.coroutine2

import analysis.error.AnalysisRequestFailed
import analysis.error.BrisaVelExceedDayQuota
import analysis.error.BrisaVelTakeAgain
import analysis.error.NotFoundFile
import analysis.error.OpenAiExceedQuota
import analysis.error.OpenAiOverloaded
import analysis.error.StatusCheckApiFailed
import analysis.error.UnknownError
import analysis.error.UploadFailed
import app.api.FaceAnalysesRepository
import app.api.MediaRepository as ImageRepository
import app.logging.Logger2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.File
import java.io.Serializable

class BrisaVelService(
    private val faceAnalysesRepository: FaceAnalysesRepository,
    private val mediaRepository: ImageRepository
) {


    /**
     * Any parsed response is returned even when it reports no success. Only a missing or
     * unparsable body becomes StatusCheckApiFailed, carrying the HTTP status message.
     */
    private suspend fun fetchAnalysisStatus(id: Long, token: String): Result<FaceAnalyses.RS?> =
        runCatching {
            val response: Response<FaceAnalyses.RS> =
                faceAnalysesRepository.getAnalyzedStatus(id, token)
            val rs: FaceAnalyses.RS? = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.string()?.let { str ->
                        Gson().fromJson(str, FaceAnalyses.RS::class.java)
                    }
                }
            } catch (e: Exception) {
                null
            }

            rs ?: throw StatusCheckApiFailed(response.message())
        }

    private suspend fun requestAnalysis(
        imageId: String,
        analysisType: Int
    ): Result<FaceAnalyses.RS.Payload?> = runCatching {
        // The request always wraps the single image id in a one-element list.
        val rq = FaceAnalyses.RQ(
            listOf(imageId),
            analysisType
        )

        val response: Response<FaceAnalyses.RS> =
            faceAnalysesRepository.requestAnalyze(rq)
        val rs: FaceAnalyses.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { str ->
                    Gson().fromJson(str, FaceAnalyses.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        if (rs?.isSuccess == true) {
            rs.payload
        } else {
            // The server's code string chooses the exception. A body that could not be parsed
            // gives a null code and a null message.
            throwMappedError(rs?.code, rs?.message)
        }
    }

    /**
     * Unknown or null codes fall through to AnalysisRequestFailed. For example, code null with
     * message "x" throws AnalysisRequestFailed("x").
     */
    private fun throwMappedError(code: String?, message: String?): Nothing {
        throw when (code) {
            "OPEN_AI_OVERLOADED" -> OpenAiOverloaded(message)
            "OPEN_AI_EXCEED_QUOTA" -> OpenAiExceedQuota(message)
            "FACE_ANALYSIS_EXCEED_DAY_QUOTA" -> BrisaVelExceedDayQuota(message)
            "FACE_ANALYSIS_TAKE_AGAIN" -> BrisaVelTakeAgain(message)
            else -> AnalysisRequestFailed(message)
        }
    }


    suspend fun analyzeFile(file: File?, analysisType: Int): Result<FaceAnalyses.RS.Payload?> =
        runCatching {
            // uploadImage yields a Serializable?. A null or non-String image id fails this cast,
            // and runCatching turns that into a failed Result.
            val imageId = uploadImage(file).getOrThrow() as String
            val result = analyzeWithPolling(imageId, analysisType).getOrThrow()
            Logger2.tree.d("$result")
            result
        }

    private suspend fun uploadImage(file: File?): Result<Serializable?> = runCatching {
        // A null file fails before any network call is made.
        if (file == null) throw NotFoundFile()

        val rq = Images.RQ(
            file,
            MediaDomainType.FACE_ANALYSIS
        )
        val response: Response<Images.RS> = mediaRepository.uploadImage(rq)
        val rs: Images.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { str ->
                    Gson().fromJson(str, Images.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        if (rs?.isSuccess == true) {
            rs.payload.image
        } else {
            throw UploadFailed(rs?.message)
        }
    }

    /**
     * coroutineScope makes the timeout job a child of this call. The scope does not return until
     * that child finishes, so it is cancelled on both the success and failure paths. An exception
     * thrown by the child would cancel the polling as well.
     */
    private suspend fun analyzeWithPolling(
        imageId: String, analysisType: Int,
    ): Result<FaceAnalyses.RS.Payload?> = coroutineScope {
        val timeoutJob =
            launch { AnalysisTimeoutWaiter(this@BrisaVelService).waitForTimeout() }
        runCatching {
            // The payload's id and token drive every status query. A null payload or id makes the
            // !! below throw, which ends polling as a failure.
            val analysisResultRq = requestAnalysis(imageId, analysisType).getOrThrow()

            // Poll the status once a second until the analysis succeeds or fails.
            var analysisResult: FaceAnalyses.RS.Payload? = null
            while (analysisResult == null) {
                // The delay comes before each check, so the first status query happens one second
                // after the analysis request.
                delay(1_000)
                val statusRes = fetchAnalysisStatus(
                    analysisResultRq?.id!!,
                    analysisResultRq.token
                ).getOrThrow()


                // A null response, a null payload or any status other than COMPLETE or FAIL just
                // loops again. Polling therefore ends only on completion, FAIL, a status-call
                // error or cancellation.
                when (statusRes?.payload?.status) {
                    FaceAnalyses.RS.Payload.FaceAnalysesType.COMPLETE -> {
                        analysisResult = statusRes.payload
                    }

                    // The server's FAIL status carries no message here, so it surfaces as a bare
                    // UnknownError.
                    FaceAnalyses.RS.Payload.FaceAnalysesType.FAIL ->
                        throw UnknownError()

                    else -> continue
                }
            }
            // Cancelled before returning so that coroutineScope can complete without waiting on
            // the timeout child.
            timeoutJob.cancel()
            analysisResult
        }.onFailure {
            // The failure path needs the same cancellation, otherwise the scope would keep waiting
            // on the timeout job.
            timeoutJob.cancel()
        }

    }

    /** Java-callable form of [analyzeFile] (AnalyzeFileContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("analyzeFile")
    suspend fun analyzeFileBoxed(file: File?, analysisType: Int): Any? = analyzeFile(file, analysisType)

    /** Java-callable form of [uploadImage] (FetchContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("uploadImage")
    suspend fun uploadImageBoxed(file: File?): Any? = uploadImage(file)

    /** Java-callable form of [analyzeWithPolling] (PollingContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("analyzeWithPolling")
    suspend fun analyzeWithPollingBoxed(imageId: String, analysisType: Int): Any? = analyzeWithPolling(imageId, analysisType)

    companion object {
        /** Java-callable form of [fetchAnalysisStatus] (ClearContinuation): the Result comes back boxed under the unmangled JVM name. */
        @JvmStatic
        suspend fun fetchAnalysisStatus(service: BrisaVelService, id: Long, token: String): Any? = service.fetchAnalysisStatus(id, token)

        /** Java-callable form of [requestAnalysis] (SwapContinuation): the Result comes back boxed under the unmangled JVM name. */
        @JvmStatic
        suspend fun requestAnalysis(service: BrisaVelService, imageId: String, analysisType: Int): Any? =
            service.requestAnalysis(imageId, analysisType)
    }
}
