/*
 * Asks the server whether the user may write a review and reports the answer through onResult or a
 * dialog. Success with a true payload, or the require-information code, reports true. The quota
 * code shows the quota dialog, and any other code shows the server's message.
 */
package app.review

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.R

/**
 * 후기작성 가능 상태 조회
 */
class WriteableStatusHandler(
    private val viewModel: ReviewListViewModel,
    private val onResult: (Boolean) -> Unit
) {


    suspend operator fun invoke() {
        // This call is not wrapped in a try, so a thrown network error escapes invoke to its
        // caller.
        val response = viewModel.writeableStatusUseCase.target.reviewService.writeableStatus()
        // The body or the parsed error body is used, and a parse exception gives null, which ends
        // the call silently.
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.let {
                    Gson().fromJson(
                        it.string(), ResultRS::class.java
                    )
                }
            }
        } catch (ex: Exception) {
            null
        }

        result?.let {
            val payload = it.payload
            // onResult is only ever invoked with true, so a refusal reaches the user only through
            // a dialog.
            if (it.isSuccess && payload.result) {
                onResult.invoke(true)
            } else {
                when (it.code) {
                    "TREATMENT_REVIEW_REQUIRE_INFORMATION" -> {
                        onResult.invoke(true)
                    }

                    "TREATMENT_REVIEW_WRITABLE_QUOTA_EXCEED" -> {
                        viewModel.showOneButtonDialog(
                            description = viewModel.resourceManager.getString(R.string.review_quota_limit_description),
                            onClickConfirm = { _ ->
                            }
                        )
                    }

                    else -> {
                        // TODO 공통 오류 바인딩?
                        viewModel.showOneButtonDialog(description = it.message)
                    }
                }
            }
        }
    }
}
