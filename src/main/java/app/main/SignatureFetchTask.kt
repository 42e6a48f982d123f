package app.main

import app.logging.Logger2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.media.Signatures

internal suspend fun MainViewModel.signatureFetchTask() {
    Logger2.logDebug()
    val response = createSignaturesUseCase.repository.api.signatures(
        Signatures.RQ("PRIVATE", "IMAGE")
    )

    // Error responses carry the same JSON shape, so parse the error body too.
    val result = try {
        if (response.code() == 200) {
            response.body()
        } else {
            response.errorBody()?.string()?.let {
                Gson().fromJson(it, Signatures.RS::class.java)
            }
        }
    } catch (e: Exception) {
        null
    }

    // Only a SUCCESS code updates appState. Other codes and failed parses leave it unchanged.
    result?.also {
        if (it.code == "SUCCESS") {
            // A missing queryParams is stored as an empty string, not as null.
            val queryParams = it.payload.signatures.queryParams ?: ""
            appState.value = queryParams

            ":::::update Signature${queryParams}"
            Logger2.logDebug()
        }
    }

}
