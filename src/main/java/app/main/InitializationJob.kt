/*
 * Runs the initialization use case. On success it stores the returned view config, starts splash
 * loading and decides whether to post an UpdateAction on the dialog EventBus. On failure it shows
 * a one-button error dialog whose OK action is EventFunction(viewModel, 1).
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.UpdateAction
import jalvitro.mobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import version.VersionComparator

class InitializationJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.initializationUseCase.execute()
            .onSuccess { body ->
                viewModel.appState.view = body.appConfig.view

                // The launch goes into viewModelScope, not the scope that was passed in, and it
                // returns at once, so the update check below does not wait for the splash to load.
                viewModel.viewModelScope.launch(block = SplashImageLoader(viewModel, body, null) as suspend CoroutineScope.() -> Unit)

                // 업데이트 확인
                if (body.appVersion.forceUpdate && VersionComparator("3.9.6", 1).isNewerVersionThan(body.appVersion.latestVersion)) {
                    // A forced update is posted on every run where both conditions hold, with no
                    // per-version suppression.
                    CommonNavigationHolder.post(
                        UpdateAction(
                            contents = body.appVersion.contents,
                            isForceUpdate = true
                        )
                    )
                } else {
                    if (VersionComparator("3.9.6", 1).isNewerVersionThan(body.appVersion.latestVersion)) {
                        // 스토어 전용 업데이트
                        // 현재 기기에서 선택한 추가 업데이트와 동일한 버전의 스토어 전용 업데이트 이면 무시카운트
                        if (body.appVersion.latestVersion != viewModel.preferences.prefs.getString("current_update_version", "")) {
                            // An optional update is posted at most once per latestVersion. For
                            // example, with "4.0.0" stored and a latest of "4.0.0" nothing is
                            // posted, while a latest of "4.1.0" posts the update and stores
                            // "4.1.0".
                            CommonNavigationHolder.post(
                                UpdateAction(
                                    contents = body.appVersion.contents,
                                    isForceUpdate = false
                                )
                            )
                            // The stored version is what suppresses this same prompt on later
                            // runs; apply writes it in the background.
                            viewModel.preferences.prefs.edit()
                                .putString("current_update_version", body.appVersion.latestVersion)
                                .apply()
                        }
                    }
                }
            }
            .onFailure {
                AppViewModel.showOneButtonDialog(
                    context = viewModel,
                    message = viewModel.resManager.getString(R.string.dialog_error_3),
                    okButtonFunction = EventFunction(viewModel, 1),
                )
            }
    }
}
