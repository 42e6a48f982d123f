package app.mypage

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/** The ID token Google sign-in hands back; the server links the account with it. */
internal val GoogleIdTokenCredential.token: String get() = idToken

/** Google sign-in gives no second token (unlike an OAuth token/secret pair), so none is sent. */
internal val GoogleIdTokenCredential.secondaryToken: String? get() = null

/** The string of resource [id], as the SNS login callbacks read it. */
internal fun app.common.LocalizedStringResolver.getString2(id: Int): String = getString(id)
