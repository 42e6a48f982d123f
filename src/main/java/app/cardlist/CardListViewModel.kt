package app.cardlist

import app.ui.AppViewModel

/**
 * The view model of a card list screen (a card holding a RecyclerView and an empty view). No
 * evidence beyond app.ui.binding.CardListBinding, which only holds it as its viewModel variable, so
 * it adds nothing to AppViewModel.
 */
open class CardListViewModel : AppViewModel()
