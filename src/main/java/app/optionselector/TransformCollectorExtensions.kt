package app.optionselector

import app.form.FormState
import jalvitro.mobile.domain.model.template.ImageTemplate

/**
 * The receipt image as TransformCollector builds it: [url] is the image address. The template
 * holds no delete flag, so [showDelete] is not kept.
 */
internal fun ImageTemplate(id: Long, url: String, showDelete: Boolean): ImageTemplate =
    ImageTemplate(id = id, image = url)

/** The phone number typed into a phone field. */
internal val FormState.phone: String get() = text
