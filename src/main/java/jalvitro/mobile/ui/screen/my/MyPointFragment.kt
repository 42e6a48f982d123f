package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TitleBarListBinding as FragmentSc008PointBinding
import flowext.repeatOnStarted
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.launch
import app.mypage.PointsViewModel as PointViewModel
import app.mypage.loadPointHistory
import app.mypage.loadMyPoints
import viewext.setupAdapter

/** The point history list of the points layout. */
private val FragmentSc008PointBinding.rvPoint get() = recyclerView

/*
* 포인트 fragment
* */
@AndroidEntryPoint
class MyPointFragment : app.ui.HiltBaseFragment(layout = R.layout.fragment_my_point) {

    val viewModel by viewModels<PointViewModel>()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast holds only while the layout is fragment_my_point.
        val rvPoint = (binding as FragmentSc008PointBinding).rvPoint
        setupAdapter(rvPoint, viewModel.pagedAdapter)

        val pointViewModel = viewModel
        // Separate launches let the summary and the history load concurrently. In viewModelScope a
        // failure in one does not cancel the other. Both run again on each view creation.
        pointViewModel.viewModelScope.launch { pointViewModel.loadPoint() }
        pointViewModel.viewModelScope.launch { pointViewModel.loadPointHistory() }
        pointViewModel.logAttribution(AttributionKeys.POINT_MyPointPageVisit, once = false)
        pointViewModel.toolbar.setOnBackEvent(this::goBack)

        // ViewModel 로부터 event를 수신하고 UI 조작을 담당합니다.
        repeatOnStarted(this, viewLifecycleOwner.lifecycleScope) {
            // Collected inside repeatOnStarted on the view lifecycle scope, so no toast is shown
            // after the view is destroyed.
            viewModel.errorMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        // The header's info signals (SignalEmitter), while the view is started.
        repeatOnStarted(this, viewLifecycleOwner.lifecycleScope) { loadMyPoints() }
    }

    /**
     * Handles a signal of viewModel.eventFlow (the point header's info button, SignalEmitter): shows
     * the points that expire within 30 days (the subtitle) in a one-button dialog. No evidence beyond
     * MyPointLoader of what the info shows.
     */
    fun send(event: Any?) {
        viewModel.showOneButtonDialog(
            message = getString(R.string.tv_my_point_extinction_point, viewModel.subtitleFlow.value),
        )
    }
}
