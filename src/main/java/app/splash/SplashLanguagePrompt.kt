package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.image.InitializerFactory
import app.language.LanguageDialogFragment
import jalvitro.mobile.ui.screen.splash.SplashFragment

/**
 * The splash screen's one-off events (AppStartupViewModel.eventChannel). StartupChecks sends kind 24
 * on a device in another language than Korean while the language prompt was never answered, and stops
 * there: the splash shows the language prompt (LanguageDialogFragment), whose button stores the chosen
 * language and "show_language_popup"; once it is closed the startup runs again and goes on. No evidence
 * beyond StartupChecks' comment ("event 24 ... skipping the update, the wait and navigation") of who
 * answers the event.
 */
fun onSplashEvent(fragment: SplashFragment, event: Any) {
    if (event !is InitializerFactory || event.kind != 24) return
    val manager = fragment.childFragmentManager
    val tag = LanguageDialogFragment::class.java.simpleName
    if (manager.findFragmentByTag(tag) != null) return
    val prompt = LanguageDialogFragment()
    prompt.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY && fragment.isAdded) fragment.splashViewModel.start()
    })
    prompt.show(manager, tag)
}
