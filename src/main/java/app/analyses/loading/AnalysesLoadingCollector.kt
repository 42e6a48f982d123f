/*
 * Reacts to values from the loading flows by mode: 0 turns an analysis throwable into a dialog or
 * an error state, 1 restarts analysis for a new face file path, and any other mode leaves the
 * screen. Modes 0 and 1 cast the value, so each mode must only be attached to a flow of the
 * matching type. Mode 0 writes to navigator's analysisState, errorMessage and dialogMessage, while
 * mode 1 manages the loading view model's analysisJob slot.
 */
package app.analyses.loading

import analysis.error.AuthError2
import analysis.error.AuthFailure
import analysis.error.FRayMissingException
import analysis.error.BrisaVelExceedDayQuota
import analysis.error.BrisaVelTakeAgain
import analysis.error.NotFoundFile
import analysis.error.OpenAiExceedQuota
import kotlinx.coroutines.async
import jalvitro.mobile.R
import jalvitro.mobile.domain.exception.IamportException
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AnalysesLoadingCollector(val fragment: AnalysesLoadingFragment, val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Holds the chosen dialog text; each error branch sets it from the exception details or
        // from a default string.
        var s: String? = null
        when (mode) {
            0 -> {
                // Throws ClassCastException if this mode receives anything but a Throwable.
                val entity = value as Throwable
                val viewModel = fragment.navigator
                val resourceManager = viewModel.resourceManager
                // Branches are tested in order and the first type match wins; both quota errors
                // only show a one-button dialog and leave analysisState unchanged.
                when {
                    entity is BrisaVelExceedDayQuota -> {
                        val defaultMessage = resourceManager.getString(R.string.analysis_exceed_face_msg)
                        val details = when (entity) {
                            is AuthError2 -> entity.details
                            is AuthFailure -> entity.message
                            is IamportException -> entity.errorMessage
                            is FRayMissingException -> entity.message
                            else -> null
                        }
                        // An empty or null detail falls back to the default: a detail of "" fails
                        // takeIf, becomes null, and the resource message is shown instead.
                        s = details?.takeIf { it.isNotEmpty() } ?: defaultMessage
                        // Confirming runs LaunchCoroutineCallback with mode 0, whereas the OpenAI
                        // quota branch uses mode 1.
                        viewModel.showOneButtonDialog(title = null, message = s, confirm = null, onConfirm = { LaunchCoroutineCallback(viewModel, 0)() })
                    }

                    entity is OpenAiExceedQuota -> {
                        val defaultMessage = resourceManager.getString(R.string.analysis_exceed_openai_msg)
                        val details = when (entity) {
                            is AuthError2 -> entity.details
                            is AuthFailure -> entity.message
                            is IamportException -> entity.errorMessage
                            is FRayMissingException -> entity.message
                            else -> null
                        }
                        s = details?.takeIf { it.isNotEmpty() } ?: defaultMessage
                        viewModel.showOneButtonDialog(title = null, message = s, confirm = null, onConfirm = { LaunchCoroutineCallback(viewModel, 1)() })
                    }

                    entity is BrisaVelTakeAgain -> {
                        // Unlike the quota cases, this branch records the error in analysisState
                        // and pushes the texts to errorMessage and dialogMessage instead of
                        // opening a dialog here.
                        viewModel.analysisState.update { ErrorState(entity) }
                        viewModel.errorMessage.value = resourceManager.getString(R.string.face_analysis_error_title)
                        val defaultMessage = resourceManager.getString(R.string.face_analysis_error_msg)
                        val details = when (entity) {
                            is AuthError2 -> entity.details
                            is AuthFailure -> entity.message
                            is IamportException -> entity.errorMessage
                            is FRayMissingException -> entity.message
                            else -> null
                        }
                        s = details?.takeIf { it.isNotEmpty() } ?: defaultMessage
                        viewModel.dialogMessage.value = s
                    }

                    else -> {
                        viewModel.analysisState.update { ErrorState(entity) }
                        viewModel.errorMessage.value = resourceManager.getString(R.string.analyses_loading_unknown_error)
                        val defaultMessage = resourceManager.getString(R.string.unknown_error_msg)
                        val details = when (entity) {
                            is AuthError2 -> entity.details
                            is AuthFailure -> entity.message
                            is IamportException -> entity.errorMessage
                            is FRayMissingException -> entity.message
                            else -> null
                        }
                        s = details?.takeIf { it.isNotEmpty() } ?: defaultMessage
                        viewModel.dialogMessage.value = s
                    }
                }
            }

            1 -> {
                // Mode 1 expects the face path string; an empty path, which is the saved-state
                // default, is reported as NotFoundFile.
                val entity = value as String
                when {
                    !entity.isEmpty() -> {
                        val loadingViewModel = fragment.loadingViewModel
                        val coroutineExtension = loadingViewModel.analysisJob
                        // An analysis that is still running is cancelled and cleared so that only
                        // one runs at a time; a completed job is simply replaced.
                        if (coroutineExtension != null) {
                            if (coroutineExtension.isActive) {
                                val coroutineExtension2 = loadingViewModel.analysisJob
                                coroutineExtension2?.cancel()
                                loadingViewModel.analysisJob = null
                            }
                        }
                        // The new job is started in the loading view model's scope and stored, so
                        // that the next path can cancel it.
                        loadingViewModel.analysisJob = loadingViewModel.scope.async {
                            loadingViewModel.runAnalysisJob(entity)
                        }
                    }

                    else -> fragment.loadingViewModel.handleError(NotFoundFile())
                }
            }

            else -> AnalysesLoadingFragment.popBackStackSafely(fragment)
        }
    }

}
