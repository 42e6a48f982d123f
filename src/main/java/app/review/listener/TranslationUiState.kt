/*
 * Immutable state for a review's translation display: mode flag, body text, tip text and a message
 * resource, imported under a corrected alias.
 */
package app.review.listener

import app.review.listener.TranslationResouce as TranslationResource

data class TranslationUiState(
	val isTranslationMode: Boolean,
	val reviewContentsBody: String,
	val reviewTip: String,
	val translationMessage: TranslationResource
)
