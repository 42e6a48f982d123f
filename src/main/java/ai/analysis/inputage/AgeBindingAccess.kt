package ai.analysis.inputage

import app.ui.binding.TitleBarEditBinding
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * The age screen's binding, as the collectors read it: fragment_analyses_input_age is bound by
 * TitleBarEditBinding (see DataBinderMapperImpl).
 */
internal val AnalysesInputAgeFragment.binding_: TitleBarEditBinding
    get() = binding as TitleBarEditBinding
