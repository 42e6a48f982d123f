package app.ui.binding

import app.explore.MainRootViewModel
import jalvitro.mobile.domain.attribution.PagePropertyType

// The setters BannerHomeBinding calls on its included app bar (appbar_include_action_buttons, which the
// mapper binds with CartHeaderBinding); they set the binding's variables 59 (page property) and 67 (model).

fun CartHeaderBinding.setPagePropertyType(pagePropertyType: PagePropertyType?) {
    setVariable(59, pagePropertyType)
}

fun CartHeaderBinding.setMainRootModel(mainRootModel: MainRootViewModel?) {
    setVariable(67, mainRootModel)
}
