package app.search2

import jalvitro.mobile.domain.model.template.CodeTemplate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The search screen's header card; [Case] says which header form it shows. CollectUiStateAction
 * puts it back to [Case.BASIC] whenever the focused tab changes (no evidence of other cases beyond
 * that caller).
 */
object CompositeCard {
    enum class Case { BASIC }
}

/**
 * The place chosen for one result tab (TV or hospital); its code becomes the search state's
 * defaultPlaceCode when that tab gets the focus (no evidence beyond CollectUiStateAction).
 */
class SelectedProvider(var provider: CodeTemplate? = null)

/** Replaces the state with [transform] applied to it (atomically, like [update]). */
fun <T> MutableStateFlow<T>.updateValue(transform: T.() -> T) = update { it.transform() }
