/*
 * Compresses one image and uploads it as a treatment-review image. When the parsed response
 * reports success, it appends the returned endpoint URL to menuItems.
 */
package app.developer

import app.compress.ImageCompressor
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.io.File
import retrofit2.Response

internal suspend fun DeveloperMenuViewModel.imageUploadTask(file: File) {
    val compressedFile = ImageCompressor.compress(file, context)

    val rawResponse = uploadImagesUseCase(
        Images.RQ(
            files = compressedFile,
            domainType = MediaDomainType.TREATMENT_REVIEW
        )
    )
    val response: Response<*> = rawResponse as Response<*>

    // 실패 응답은 에러 본문을 같은 응답 형식으로 파싱한다.
    val rawBody: Any? = try {
        // Only code 200 reads the typed body. Retrofit gives no error body for other 2xx codes, so
        // those yield null and add nothing.
        when (response.code()) {
            200 -> {
                response.body()
            }
            else -> {
                response.errorBody()
                    ?.string()
                    ?.let { Gson().fromJson(it, Images.RS::class.java) }
            }
        }
    } catch (e: Exception) {
        // Any read or parse exception also yields null, so the file is skipped without an error.
        null
    }
    val body = rawBody as Images.RS?

    if (body?.isSuccess == true) {
        val endpoint = body.payload.endpoint
        // Every entry gets the fixed id 1L and false, whatever the file.
        menuItems.add(ImageTemplate(1L, endpoint.url, false))
    }
}
