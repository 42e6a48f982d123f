/*
 * Gson models for a DeepL translation call: RQ sends the texts and a target language, and
 * RSTranslations reads back the list of translation items.
 */
package jalvitro.mobile.domain.model.network.deepl

import com.google.gson.annotations.SerializedName

object DeepLTranslations {

    data class RQ(
        val text: List<String>,
        @SerializedName("target_lang")
        val targetLang: String
    )

    data class RSTranslations(
        val translations: List<TranslationsItem>
    ) {
        data class TranslationsItem(
            @SerializedName("detected_source_language")
            val detectedSourceLanguage: String,
            val text: String
        )
    }

}
