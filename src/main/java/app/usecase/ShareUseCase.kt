/*
 * This requests an external share URL for a share secret and wraps it in a ShareComposition.
 * Unlike the other use cases, it does not fail on an unsuccessful response. A missing or
 * unsuccessful payload still returns success with an empty URL. Only exceptions thrown by the
 * request call itself, outside the inner try, make the Result fail.
 */
package app.usecase

import app.api.ShareRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.share.Share
import jalvitro.mobile.domain.model.ui.share.ShareComposition

class ShareUseCase(private val repository: ShareRepository) {

  suspend fun fetchShareComposition(shareSecret: String): Result<ShareComposition> {
    return runCatching {
      val rawResponse = repository.service.requestExternalShareUrl(shareSecret)
      val rs: Share.RS? = try {
        if (rawResponse.code() == 200) rawResponse.body() else rawResponse.errorBody()?.string()?.let { Gson().fromJson(it, Share.RS::class.java) }
      } catch (e: Exception) {
        null
      }
      val payload = (rs?.takeIf { it.isSuccess })?.sharePayload
      // The value is an empty string when rs is null, isSuccess is false, or the payload or URL is
      // null.
      val shareUrl = payload?.shareUrl.orEmpty()
      // The same URL is passed as the first two arguments.
      ShareComposition(shareUrl, shareUrl, null, null)
    }
  }

    /** Java-callable form of [fetchShareComposition] (FetchShareCompositionContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchShareComposition")
    suspend fun fetchShareCompositionBoxed(shareSecret: String): Any? = fetchShareComposition(shareSecret)
}
