package app.ui.binding

import androidx.lifecycle.MutableLiveData
import app.splash.AppStartupViewModel
import java.io.File

/** The startup background file fragment_splash's FileImageBinding shows (the view model's introBackground). */
val AppStartupViewModel.mIntroBackground: MutableLiveData<File?> get() = introBackground

/** The startup foreground file fragment_splash's FileImageBinding shows (the view model's introForeground). */
val AppStartupViewModel.mIntroForeground: MutableLiveData<File?> get() = introForeground
