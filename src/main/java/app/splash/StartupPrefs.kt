package app.splash

import app.remoteconfig.UserSession
import app.usecase.PreferenceContextHolder
import app.usecase.PreferenceManagerHolder
import app.usecase.SetPreferredLanguageUseCase

/** The preferences the language-prompt check reads. */
internal val PreferenceManagerHolder.prefs: UserSession get() = preferenceManager

/** The preferences the notification-language check reads. */
internal val PreferenceContextHolder.prefs: UserSession get() = preferenceManager

/** Stores [language] as the preferred language and applies it. */
internal operator fun SetPreferredLanguageUseCase.invoke(language: String) = setPreferredLanguage(language)

/** The string [id] in the app's chosen language. */
internal fun app.common.LocalizedStringResolver.getString2(id: Int): String = getString(id)
