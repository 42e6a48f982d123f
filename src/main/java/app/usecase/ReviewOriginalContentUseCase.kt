package app.usecase

import analysis.error.AuthError2
import app.api.ReviewRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.review.Review
import java.net.HttpURLConnection

/**
 * 후기 본문의 원문 보기
 */
class ReviewOriginalContentUseCase(val repository: ReviewRepository) {

    /**
     * Every failure maps to the same AuthError2 with code 600, so callers cannot tell causes
     * apart.
     */
    suspend fun getReviewOriginalContent(reviewId: Long): Result<Any?> {
        try {
            val response = repository.api.reviewContentSources(reviewId)
            // Error bodies are parsed as RSContent, so isSuccess still decides the outcome.
            val rs = if (response.code() == HttpURLConnection.HTTP_OK)
                runCatching { response.body() }.getOrNull()
            else
                runCatching { Gson().fromJson(response.errorBody()?.string(), Review.RSContent::class.java) }.getOrNull()

            return rs?.takeIf { it.isSuccess }?.let {
                Result.success(it.payload)
            } ?: Result.failure(AuthError2("600", "Review OriginalContent Error"))
        } catch (e: Exception) {
            // Network exceptions end with the same error as a failed response.
            return Result.failure(AuthError2("600", "Review OriginalContent Error"))
        }
    }

    /** Java-callable form of [getReviewOriginalContent] (PaymentAmountContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getReviewOriginalContent")
    suspend fun getReviewOriginalContentBoxed(reviewId: Long): Any? = getReviewOriginalContent(reviewId)
}
