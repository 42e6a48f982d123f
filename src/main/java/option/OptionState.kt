package option

/**
 * Selection state of the option card, published through SharedStateViewModel.pageState:
 * app.viewmodel3.OptionSelectedState or app.viewmodel3.OptionIdleState.
 */
interface OptionState
