/*
 * Validates a cell phone number through validateUseCase and returns whether it passed, posting a
 * notice either way unless no response could be read.
 */
package app.confirm

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType

internal suspend fun PhoneVerifyViewModel.validatePhone(phoneNumber: String): Boolean {
    val res = validateUseCase.validate(
        Validate.RQ(ValidateType.CELL_PHONE, phoneNumber)
    )

    val data = try {
        // Non-200 replies still carry a Validate.RS in the error body, which is parsed with Gson.
        if (res.code() == 200) {
            res.body()
        } else {
            res.errorBody()?.string()?.let {
                Gson().fromJson(it, Validate.RS::class.java)
            }
        }
    } catch (e: Exception) {
        // Reading or parsing failures give null, which ends as false with no notice.
        null
    }

    return data?.let { item ->
        if (item.isSuccess) {
            setNotice(resourceManager.getString(R.string.msg_member_join_phone_non), false)
            true
        } else {
            setNotice(
                item.message ?: resourceManager.getString(R.string.err_member_sms_not_invalid),
                true
            )
            false
        }
    } ?: false
}
