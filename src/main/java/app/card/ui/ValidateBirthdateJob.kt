/*
 * Checks a typed birthdate with the server's BIRTHDATE validation. The outcome goes either to a
 * caller-supplied callback or becomes a COMPLETE or ERROR state on the given InputModel.
 */
package app.card.ui

import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.model.component.InputModel

suspend fun CardViewModel.validateBirthdateJob(
    rq: String,
    inputModel: InputModel,
    callback: ((Validate.RS) -> Unit)? = null,
) {
    // Dots are removed first, so "1990.01.01" is sent as "19900101".
    val response = validateUseCase.validate(Validate.RQ(ValidateType.BIRTHDATE, rq.replace(".", "")))

    val rs = try {
        when (response.code()) {
            200 -> response.body()
            else -> {
                response.errorBody()?.string()?.run {
                    Gson().fromJson(this, Validate.RS::class.java)
                }
            }
        }
    } catch (e: Exception) {
        null
    }

    // A null result (empty or unparsable reply) marks ERROR with the HTTP message. When a callback
    // is given, the InputModel is left untouched.
    when (rs) {
        null -> inputModel.setState(Constants.FilterState.ERROR , response.message())
        else -> {
            if (callback != null) {
                callback.invoke(rs)
            } else {
                if (rs.code == "SUCCESS" && rs.payload.result) {
                    inputModel.setState(Constants.FilterState.COMPLETE)
                }else{
                    inputModel.setState(Constants.FilterState.ERROR , rs.message ?: "")
                }
            }
        }
    }
}
