/*
 * Requests "PRIVATE"/"IMAGE" signatures and caches their query params in the shared app state. A
 * non-2xx error body is parsed as the same response type. Any failure or unsuccessful result
 * leaves the cache untouched, so a later call retries.
 */
package app.explore

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.media.Signatures

suspend fun fetchSignatures(viewModel: MainRootViewModel) {
	val appState = viewModel.appState

	val currentQueryParams = appState.signatureQueryParams
	// A successful response without query params stores "", which counts as not cached here, so
	// the request repeats next time.
	if (currentQueryParams != null && currentQueryParams.length > 0) return

	val request = Signatures.RQ("PRIVATE", "IMAGE")
	val response = viewModel.createSignaturesUseCase.repository.mediaService.signatures(request)

	val responseBody = try {
		if (response.code() == 200) {
			response.body()
		} else {
			val errorString = response.errorBody()?.string()
			if (errorString != null) {
				Gson().fromJson(errorString, Signatures.RS::class.java)
			} else {
				null
			}
		}
	} catch (_: Exception) {
		null
	}


	if (responseBody?.isSuccess == true) {
		val queryParams = responseBody.payload.signatures.queryParams ?: ""
		appState.signatureQueryParams = queryParams
	}
}
