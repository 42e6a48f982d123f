/*
 * Submits an account withdrawal with the reasons held by the view model and reports the outcome.
 * The response is read as the body on 200, or otherwise as the error body parsed with Gson. A
 * SUCCESS code records attribution properties carrying the joined reason codes and then starts
 * ShowMessageAfterDelay. Any other code shows the server's message in a one-button dialog.
 */
package app.mypage

import androidx.lifecycle.viewModelScope
import app.imagepicker.InputValidators
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AccountProperty
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.network.auth.Bye
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.util.Locale

class WithdrawAccountAction(
    private val viewModel: WithdrawReasonViewModel,
) {

  suspend fun run() {
    // With no reasons set, nothing is sent.
    val reasons = viewModel.reasons ?: return
    val request = Bye.RQ(reasons)
    val response = viewModel.byeUseCase.repository.authService.bye(request)
    val memberInfo = viewModel.pref.getMemberTemplate()
    val reasonCodes = request.reasons.map { reason -> reason.code }
    // Codes A and B give "A,B", the value that all three attribution calls below carry.
    val reasonsJoined = reasonCodes.joinToString(",")
    val rs = try {
      when (response.code()) {
        HttpURLConnection.HTTP_OK -> response.body()
        else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Bye.RS::class.java) }
      }
    } catch (e: Exception) {
      // An unreadable response makes rs null, and then neither a message nor a dialog is shown.
      null
    }
    if (rs != null) {
      if (rs.code == "SUCCESS") {
        viewModel.updateUserProperty(UserProperty(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "Y", reasonsJoined, null, null, null, null, null, null, null, null, null, null, null, null))
        viewModel.logAttributionEvent(
            AttributionKeys.WITHDRAW_DeleteMyAccountComplete,
            AccountProperty(null, null, null, null, null, null, null, reasonsJoined, null, null, null, null, null, null),
            null,
            false,
        )
        val key = AttributionKeys.af_complete_resign
        val age = InputValidators.calculateAge(memberInfo?.birthdate)
        // Locale.ROOT keeps the uppercasing independent of the device language.
        val sexName = memberInfo?.sex?.name?.uppercase(Locale.ROOT)
        val birthdate = memberInfo?.birthdate
        viewModel.trackAttributionEvent(key, AccountProperty(null, age, sexName, birthdate, null, null, null, reasonsJoined, null, null, null, null, null, null))
        // Launched in viewModelScope, so run returns without waiting for the delayed message.
        viewModel.viewModelScope.launch { ShowMessageAfterDelay(viewModel)() }
      } else {
        viewModel.showOneButtonDialog(message = rs.message)
      }
    }
  }
}
