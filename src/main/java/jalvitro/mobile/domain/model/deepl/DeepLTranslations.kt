package jalvitro.mobile.domain.model.deepl

import com.google.gson.annotations.SerializedName

object DeepLTranslations {

  /**
   * Request body. The JSON keys come from SerializedName, so renaming the Kotlin properties does
   * not change them.
   */
  data class RQ(
    // Text to be translated.
    @SerializedName("text") val text: List<String>,
    // The language into which the text should be translated.
    @SerializedName("target_lang") val targetLang: String)

  data class RSTranslations(
    @SerializedName("translations") val translations: List<TranslationsItem>
  ) {

    data class TranslationsItem(
      @SerializedName("detected_source_language") val detectedSourceLanguage: String,
      @SerializedName("text") val text: String)

  }
}
