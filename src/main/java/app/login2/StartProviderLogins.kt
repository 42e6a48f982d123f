package app.login2

import jalvitro.mobile.ui.screen.login.start.StartFragment

/** The start screen's Google login (LoginProviderCollector): the credential request of [ShowLoginErrorCoroutine]. */
suspend fun signInWithGoogle(fragment: StartFragment) = ShowLoginErrorCoroutine(fragment).run()

/** The start screen's Naver login (LoginProviderCollector): the SDK's login of [ProviderLoginCoroutine]. */
suspend fun signInWithNaver(fragment: StartFragment) = ProviderLoginCoroutine(fragment).run()
