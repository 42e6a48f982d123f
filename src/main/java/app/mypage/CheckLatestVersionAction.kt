/*
 * Asks the initialization use case for the latest released app version and stores in
 * versionLiveData whether the installed version is older. On a failed result the flag keeps its
 * current value, which starts as false.
 */
package app.mypage

import version.VersionComparator as AppVersion
import jalvitro.mobile.domain.model.network.setup.Initializations

class CheckLatestVersionAction(private val viewModel: AboutViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.initializationUseCase.execute()
        if (response.isSuccess) {
            val payload: Initializations.RS.Payload = response.getOrThrow()
            val data = payload.appVersion
            // true when the installed version is behind the latest released one
            viewModel.versionLiveData.value = AppVersion("3.9.6", 1).isOlderThan(data.latestVersion)
        }
    }
}
