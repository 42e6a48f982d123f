package app.findid

import auth.NaverSdkInitializer

// NaverSdkInitializer is a Kotlin object that also runs the Google sign-in; GoogleLoginCoroutine
// reaches it as "google". No evidence beyond GoogleLoginCoroutine.
val NaverSdkInitializer.google: NaverSdkInitializer get() = this
