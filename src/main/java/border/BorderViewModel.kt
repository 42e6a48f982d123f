package border

import app.ui.AppViewModel

/**
 * View model of the developer design-system border screen (DeveloperDsBorderFragment, bound as
 * the viewModel variable of fragment_developer_ds_border). Holds no state of its own: no evidence
 * beyond those callers.
 */
class BorderViewModel : AppViewModel()
