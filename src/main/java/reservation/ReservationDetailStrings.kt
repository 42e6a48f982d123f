package reservation

import app.common.LocalizedStringResolver

/** The localized string [id] with [formatArgs] filled in (LoadReservationDetail's d-day texts). */
fun LocalizedStringResolver.getFormattedString(id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)
