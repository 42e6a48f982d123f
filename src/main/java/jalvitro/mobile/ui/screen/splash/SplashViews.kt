package jalvitro.mobile.ui.screen.splash

import androidx.lifecycle.asFlow
import app.splash.AppStartupViewModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * What the splash screen shows: the intro background and foreground media the view model found
 * (either may be null). SplashFragment keeps it collected while its view lives.
 */
val AppStartupViewModel.uiState: Flow<Pair<File?, File?>>
    get() = combine(introBackground.asFlow(), introForeground.asFlow()) { background, foreground ->
        background to foreground
    }
