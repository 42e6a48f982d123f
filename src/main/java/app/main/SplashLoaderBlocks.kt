@file:JvmName("SplashLoaderBlocks")
package app.main

import jalvitro.mobile.domain.model.template.SplashImageTemplate
import kotlinx.coroutines.CoroutineScope

/** Blocks SplashImageLoader (Java) launches: the splash image downloads as coroutine bodies. */
fun splashForegroundBlock(viewModel: MainViewModel, template: SplashImageTemplate): suspend CoroutineScope.() -> Unit =
    { SplashForegroundLoader(viewModel, template) }

fun splashBackgroundBlock(viewModel: MainViewModel, template: SplashImageTemplate): suspend CoroutineScope.() -> Unit =
    { SplashBackgroundLoader(viewModel, template) }
