package jalvitro.mobile.ui.screen.card

import jalvitro.mobile.model.component.TitleBarModel

/**
 * [TitleBarModel.init] under the card screens' parameter names: [isClearVisible] shows the close
 * button. The bar has no reload button, so [isReloadVisible] changes nothing (no evidence beyond
 * AgreementCardViewModel, which passes false).
 */
@Suppress("UNUSED_PARAMETER")
fun TitleBarModel.init(isReloadVisible: Boolean, isClearVisible: Boolean, title: String) =
    init(isClose = isClearVisible, title = title)
