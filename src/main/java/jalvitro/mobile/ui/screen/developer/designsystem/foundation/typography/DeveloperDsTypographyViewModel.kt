package jalvitro.mobile.ui.screen.developer.designsystem.foundation.typography

import jalvitro.mobile.ui.screen.base.BaseViewModel

/**
 * Holds no state of its own; everything it offers comes from BaseViewModel.
 */
class DeveloperDsTypographyViewModel : BaseViewModel()
