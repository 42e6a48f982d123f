package jalvitro.mobile.ui.screen.developer.designsystem.foundation.typography

import app.ui.AppViewModel

/**
 * Holds no state of its own; everything it offers comes from AppViewModel.
 */
class DeveloperDsTypographyViewModel : AppViewModel()
