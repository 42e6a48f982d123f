package app.credential

/** What Google sign-in hands back: the ID token the server signs in with, and the profile. */
data class GoogleCredential(
    val idToken: String,
    val email: String,
    val name: String?,
)
