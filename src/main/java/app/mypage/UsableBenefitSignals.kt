package app.mypage

import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation

/*
 * UsableBenefitCollectionFragment declares its view model as AppViewModel; it is the
 * TicketListViewModel. These read the benefit signals through that declared type.
 */

/** [TicketListViewModel.uiState] of the usable-benefit screen's view model (BenefitFlowCollector). */
val AppViewModel.uiState: SharedFlow<Unit> get() = (this as TicketListViewModel).uiState

/** [TicketListViewModel.usableBenefitFlowHolder] of the usable-benefit screen's view model (UsableBenefitCollectionJob). */
val AppViewModel.usableBenefitFlowHolder: SharedFlow<Unit> get() = (this as TicketListViewModel).usableBenefitFlowHolder

/**
 * The refresh CollectBenefitCoroutine launches in the view model's scope: loads the benefits again
 * (the refund info, then the usable tickets).
 */
class RefreshBenefitsCoroutine(private val viewModel: TicketListViewModel) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's form: view model and a (null) completion. */
    constructor(viewModel: TicketListViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadBenefits()
    }
}

/**
 * The job UsableBenefitCollectionLambda runs each time the usable-benefit screen reaches CREATED:
 * CollectBenefitCoroutine's refresh, launched in the view model's scope (no evidence beyond those
 * two files for another job).
 */
fun UsableBenefitCreatedLambda(fragment: jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment) {
    val viewModel = fragment.viewModelLazy.value
    viewModel.viewModelScope.launch { RefreshBenefitsCoroutine(viewModel).invoke(this) }
}
