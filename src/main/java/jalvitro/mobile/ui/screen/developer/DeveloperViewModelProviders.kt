package jalvitro.mobile.ui.screen.developer

import android.content.Context
import app.developer.DeveloperMenuViewModel
import app.developer2.DeveloperViewModel
import app.main.AppComponentImpl
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RecaptchaHelper
import app.remoteconfig.UserSession
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.ImagesUseCase
import app.usecase.RecaptchaTokenUseCase
import app.icons.DrawableIconCatalog
import app.skin.SkinScoreViewModel
import app.ui.AppViewModel
import app.ui.developer.PanelViewModel
import border.BorderViewModel
import color.ColorViewModel
import dsbutton.DeveloperDsButtonViewModel
import html.DeveloperHtmlTextViewViewModel
import jalvitro.mobile.ui.screen.developer.designsystem.foundation.typography.DeveloperDsTypographyViewModel

/*
 * The developer screens' view models as the written-out view-model component (app.main.
 * ViewModelComponentImpl) builds and keys them; there, its `app` property hides the `app` packages.
 */

/** The developer menu's view model (DeveloperModeFragment) and the token sheet's (DeveloperFragment). */
val developerMenuViewModelClass: Class<DeveloperMenuViewModel> = DeveloperMenuViewModel::class.java
val developerTokenSheetViewModelClass: Class<DeveloperViewModel> = DeveloperViewModel::class.java

/** The menu's view model, with the member summary request its token switch checks a token with. */
fun developerMenuViewModel(
    app: AppComponentImpl,
    context: Context,
    session: UserSession,
    appState: ApplicationStateManager,
    summaryUseCase: FetchMemberSummaryUseCase,
) = DeveloperMenuViewModel(
    context,
    session,
    appState,
    ImagesUseCase(app.mediaRepository.get()),
    RecaptchaTokenUseCase(app.recaptchaHelperProvider.get() as RecaptchaHelper),
).apply { getSummaryUseCase = summaryUseCase }

/** The token sheet's view model: the remote config's developer tokens. */
fun developerTokenSheetViewModel(app: AppComponentImpl) = DeveloperViewModel(app.remoteConfigReader.get())

/** The design-system and test screens' view models, as the view-model component keys them. */
val developerScreenViewModelClasses: List<Class<out AppViewModel>> = listOf(
    DeveloperDsButtonViewModel::class.java,
    PanelViewModel::class.java,
    BorderViewModel::class.java,
    ColorViewModel::class.java,
    DeveloperDsTypographyViewModel::class.java,
    DrawableIconCatalog::class.java,
    DeveloperHtmlTextViewViewModel::class.java,
    SkinScoreViewModel::class.java,
)

/** One of [developerScreenViewModelClasses]; none takes more than the app's context. */
fun developerScreenViewModel(key: Class<*>, context: Context): AppViewModel = when (key) {
    PanelViewModel::class.java -> PanelViewModel()
    BorderViewModel::class.java -> BorderViewModel()
    ColorViewModel::class.java -> ColorViewModel()
    DeveloperDsTypographyViewModel::class.java -> DeveloperDsTypographyViewModel()
    DrawableIconCatalog::class.java -> DrawableIconCatalog(context)
    DeveloperHtmlTextViewViewModel::class.java -> DeveloperHtmlTextViewViewModel()
    SkinScoreViewModel::class.java -> SkinScoreViewModel()
    else -> DeveloperDsButtonViewModel()
}
