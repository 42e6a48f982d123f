package app.login2

import auth.NaverSdkInitializer

// NaverSdkInitializer is a Kotlin object: the one instance that the login coroutines of this package
// name "instance" / "fallbackInstance" is the object itself.
// No evidence beyond ProviderLoginCoroutine and ShowLoginErrorCoroutine.
val NaverSdkInitializer.instance: NaverSdkInitializer get() = this
val NaverSdkInitializer.fallbackInstance: NaverSdkInitializer get() = this
