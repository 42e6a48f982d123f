/*
 * Submits the edited profile request and decodes the reply from either the success body or the
 * JSON error body. On success it stores the member, logs analytics and emits a completion event;
 * failures end in a one-button dialog.
 */
package app.member.profile

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.members.Profiles
import java.net.HttpURLConnection

class SaveProfileAction(private val viewModel: ForeignUserInfoViewModel) {
    suspend operator fun invoke() {
        viewModel.trackAttributionAction(AttributionKeys.MY_ChangeOverseaInfoButtonClick)

        // profileRequest is sent through the repository's service directly.
        val response = viewModel.profilesModifyUseCase.repository.service
            .profiles(viewModel.profileRequest)
        // Any exception while reading or parsing, such as malformed error JSON, becomes null; an
        // HTTP 200 with an empty body also gives null.
        val result = try {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { json ->
                    Gson().fromJson(json, Profiles.RS::class.java)
                }
            }
        } catch (_: Exception) {
            null
        }

        if (result == null) {
            viewModel.showOneButtonDialog(message = response.message())
            return
        }

        if (result.code != "SUCCESS") {
            viewModel.showOneButtonDialog(message = result.message)
            return
        }

        viewModel.showSnackbarResource(R.string.common_update_done)
        viewModel.pref.saveLoginProfile(result.payload.member)
        viewModel.showDefaultDialog(AttributionKeys.MY_ModifyProfileComplete, null, null, false)
        viewModel.updateMember(DataModelMapper.convert(result.payload.member))
        // This emit has no buffer, so it suspends until every collector of events has taken it,
        // and the value is dropped when none collect.
        viewModel.mutableEvents.emit(Unit)

        viewModel.hideLoading()
    }
}
