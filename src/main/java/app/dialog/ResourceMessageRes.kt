package app.dialog

import androidx.annotation.StringRes

/** A [Resource] dialog content named by its string resource, as the refund account jobs write it. */
fun Resource(@StringRes messageRes: Int): Resource = Resource(message = messageRes)
