package app.share2

import android.content.Context
import android.content.Intent
import com.kakao.sdk.share.model.ValidationResult

/**
 * Builds the KakaoTalk share intent for a validated template (ValidationCallback): the intent client
 * turns [result] into the intent, with [extras] as the server callback arguments.
 * No evidence beyond ValidationCallback for its shape.
 */
object ShareIntentFactory {
    @JvmStatic
    fun create(
        intentClient: KakaotalkShareIntentClient,
        context: Context,
        result: ValidationResult,
        extras: Map<String, String>?,
    ): Intent = intentClient.shareIntent(context, result, extras)
}
