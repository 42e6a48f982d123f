/*
 * Drives an image analysis screen: startBrisaVel sets loading and runs requestAnalysisJob in a
 * private supervisor scope, which uploads the file through BrisaVelService and, on success, loads
 * the report through AnalysisReportWithRequestLoader. A loaded report is written into uiState and
 * pendingFile and signalled on loadingEvents. Failures pass through handleError, which logs
 * attribution events and emits on errorEvents. Either event turns loading off, and brisaVelResult
 * maps each report signal to the current uiState; reset cancels the job and restores empty state.
 */
package app.brisavel

import analysis.error.AuthFailure as AnalysisError
import analysis.error.AnalysisRequestFailed
import analysis.error.AuthFailure
import analysis.error.BrisaVelExceedDayQuota
import analysis.error.BrisaVelTakeAgain
import analysis.error.NotFoundFile
import analysis.error.OpenAiExceedQuota
import analysis.error.OpenAiOverloaded
import analysis.error.StatusCheckApiFailed
import analysis.error.UnknownError
import analysis.error.UploadFailed
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.coroutine2.AnalysisReportWithRequestLoader
import app.coroutine2.BrisaVelService
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ErrorProperty
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.logging.Logger2

class BrisaVelViewModel(
    val requestAnalyzeUseCase: BrisaVelService,
    val getAnalyzedReportUseCase: AnalysisReportWithRequestLoader,
    val pref: UserSession,
    val resourceManager: LocalizedStringResolver,
) : AppViewModel() {

  /**
   * The Deferred from startBrisaVel is never awaited, so errors are caught inside runAnalysisJob;
   * it is kept only so reset can cancel it.
   */
  var analysisJob: Deferred<Unit>? = null

  /**
   * This SupervisorJob has no parent, so cancelling viewModelScope does not stop it; onCleared
   * cancels it, and one failed child does not cancel the others.
   */
  val scopeJob = SupervisorJob()
  val scope = CoroutineScope(viewModelScope.coroutineContext + scopeJob)

  val uiState = MutableStateFlow(AnalysisScreenUiModel())
  /**
   * Set to a report's file after a successful load, or to the image given to requestPhotoEdit;
   * reset clears it to null.
   */
  val pendingFile = MutableStateFlow<Any?>(null)

  /**
   * Replay 1 hands the latest signal to a collector that subscribes late, and the extra buffer
   * lets emit return without waiting on slow collectors.
   */
  val loadingEvents = MutableSharedFlow<Unit>(
    replay = 1,
    extraBufferCapacity = 6
  )

  val errorEvents = MutableSharedFlow<Throwable>(
    replay = 1,
    extraBufferCapacity = 6
  )

  suspend fun requestAnalysisJob(filePath: String) {
    val callerContext = coroutineContext
    // Age choice, traced: logged out uses the screen's memberAge; a logged-in profile aged 34
    // gives 34; a profile aged 0 falls back to the screen's value; a missing profile makes
    // convertAge null, which is not 0, so the elvis gives 0.
    val memberAge =
      if (pref.isLoggedIn()) {
        if (pref.getLoginProfile()?.convertAge() == 0) {
          uiState.value.common.memberAge
        } else {
          pref.getLoginProfile()?.convertAge() ?: 0
        }
      } else {
        uiState.value.common.memberAge
      }

    requestAnalyzeUseCase.analyzeFile(
      file = File(filePath),
      memberAge, // the service names the request's memberAge field analysisType
    ).onSuccess { payload ->
      CoroutineScope(callerContext).launch {
        val analysesId = payload!!.id // the status poll returns only a non-null payload
        val token = payload.token
        getAnalyzedReportUseCase.fetchReportWithRequest(analysesId, token)
          .onSuccess { (uiModel, file) ->
            pendingFile.value = file
            // The request's path, id, token and age replace those in the loaded model, and
            // isNeedSave is set to true.
            updateUiModel(
              uiModel.copy(
                common = uiModel.common.copy(
                  filePath = filePath,
                  analysesId = analysesId,
                  token = token,
                  memberAge = memberAge,
                  isNeedSave = true
                )
              )
            )
            // The report signal is emitted only after uiState is written, so brisaVelResult reads
            // the new model.
            viewModelScope.launch {
              loadingEvents.emit(Unit)
            }
          }.onFailure(::handleError)
      }
    }.onFailure(::handleError)
  }

  fun handleError(exception: Throwable) {
    // Anything that is not an AnalysisError is rethrown here and reaches errorEvents through
    // runAnalysisJob without being logged.
    if (exception !is AnalysisError) throw exception
    val message = exception.message
    Logger2.e(message)

    // Quota errors log a usage-limit alert, retake and overload errors log a failure with their
    // message, and an unknown error logs the localized error_other text. Upload, status, request,
    // missing-file and auth errors log nothing, but all of them are still emitted below.
    when (exception) {
      is BrisaVelTakeAgain -> {
        logAttributionEvent(
          type = AttributionKeys.LAP_SkinAnalysisFailed,
          ErrorProperty(errorMessage = exception.message),
          sendImmediately = false
        )
      }

      is UnknownError -> {
        logAttributionEvent(
          type = AttributionKeys.LAP_SkinAnalysisFailed,
          ErrorProperty(errorMessage = resourceManager.getString(R.string.error_other)),
          sendImmediately = false
        )
      }

      is UploadFailed,
      is StatusCheckApiFailed,
      is AnalysisRequestFailed -> Unit

      is OpenAiExceedQuota,
      is BrisaVelExceedDayQuota -> {
        logAttributionEvent(
          type = AttributionKeys.LAP_UsageLimitAlert,
          ErrorProperty(alertMessage = exception.message),
          sendImmediately = false
        )
      }

      is OpenAiOverloaded -> {
        logAttributionEvent(
          type = AttributionKeys.LAP_SkinAnalysisFailed,
          ErrorProperty(errorMessage = exception.message),
          sendImmediately = false
        )
      }

      is NotFoundFile -> Unit
      is AuthFailure -> Unit
      else -> Unit
    }

    viewModelScope.launch {
      errorEvents.emit(exception)
    }
  }

  fun updateUiModel(uiModel: AnalysisScreenUiModel) {
    // Each nested copy passes the same values back, so the stored state matches uiModel field for
    // field.
    uiState.value = uiModel.copy(
      common = uiModel.common.copy(
        filePath = uiModel.common.filePath,
        analysesId = uiModel.common.analysesId,
        token = uiModel.common.token,
        memberAge = uiModel.common.memberAge,
        analysesAge = uiModel.common.analysesAge,
        reportAt = uiModel.common.reportAt,
        doctor = uiModel.common.doctor,
        isNeedSave = uiModel.common.isNeedSave,
      ),
      header = uiModel.header.copy(
        titles = uiModel.header.titles,
        commentDesc = uiModel.header.commentDesc,
        token = uiModel.header.token,
      ),
      analysisResult = uiModel.analysisResult.copy(
        comprehensiveAnalysis = uiModel.analysisResult.comprehensiveAnalysis,
        comprehensiveAnalysisScore = uiModel.analysisResult.comprehensiveAnalysisScore,
        skinConditions = uiModel.analysisResult.skinConditions,
        solutionTags = uiModel.analysisResult.solutionTags,
        titles = uiModel.analysisResult.titles,
      ),
      recommendations = uiModel.recommendations.copy(
        title = uiModel.recommendations.title,
        description = uiModel.recommendations.description,
        tagSummaries = uiModel.recommendations.tagSummaries,
        suggestionTargets = uiModel.recommendations.suggestionTargets,
        averagePrice = uiModel.recommendations.averagePrice,
        eventModels = uiModel.recommendations.eventModels,
        reviewSummaries = uiModel.recommendations.reviewSummaries,
      ),
    )
  }

  /** Whether an analysis started by [startBrisaVel] is running (until its report or error arrives). */
  val loading = MutableStateFlow(false)

  /** The report each finished analysis put into [uiState]. */
  val brisaVelResult: Flow<AnalysisScreenUiModel> = loadingEvents.map { uiState.value }

  init {
    viewModelScope.launch {
      // Any report or error signal ends loading; the collector starts in init, before any analysis
      // can emit.
      merge(loadingEvents, errorEvents).collect { loading.value = false }
    }
  }

  /** Starts the analysis of the image at [filePath] (the developer screen's request). */
  fun startBrisaVel(filePath: String) {
    loading.value = true
    // The previous analysisJob reference is overwritten without being cancelled.
    analysisJob = scope.async { runAnalysisJob(filePath) }
  }

  /** Runs [requestAnalysisJob]; an error handleError rethrows goes to [errorEvents], not into the unawaited job. */
  suspend fun runAnalysisJob(filePath: String) {
    try {
      coroutineScope { requestAnalysisJob(filePath) }
    } catch (e: CancellationException) {
      // Cancellation is rethrown so that reset's cancel stops the job instead of being reported as
      // an error.
      throw e
    } catch (e: Throwable) {
      errorEvents.emit(e)
    }
  }

  /** no evidence beyond DeveloperModeFragment: the image to edit becomes the pending file. */
  fun requestPhotoEdit(filePath: String) {
    pendingFile.value = File(filePath)
  }

  /** Drops the running analysis and the report, back to an empty screen state. */
  fun reset() {
    // The job is cancelled before the state is cleared, so a report still loading cannot refill
    // uiState.
    analysisJob?.cancel()
    analysisJob = null
    pendingFile.value = null
    uiState.value = AnalysisScreenUiModel()
    loading.value = false
  }

  override fun onCleared() {
    super.onCleared()
    // Stops analyses still running in scope, which viewModelScope's own cancellation does not
    // reach.
    scopeJob.cancel()
  }

  /** Logs [type] with [property] through the analytics hub; [sendImmediately] false queues it. */
  private fun logAttributionEvent(type: AttributionKeys, property: ErrorProperty, sendImmediately: Boolean) =
    trackEvent(type, property, null, immediate = sendImmediately)
}
