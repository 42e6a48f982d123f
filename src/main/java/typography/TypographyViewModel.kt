package typography

import jalvitro.mobile.ui.screen.developer.designsystem.foundation.typography.DeveloperDsTypographyViewModel

/**
 * The typography screen's name (DeveloperDsTypographyFragment) for its view model, the one its
 * binding (NestedScrollBinding) takes as the screen's navigator.
 */
typealias TypographyViewModel = DeveloperDsTypographyViewModel
