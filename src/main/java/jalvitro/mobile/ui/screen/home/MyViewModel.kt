/*
 * Holds the state of a personal page screen and loads it through a cancellable coroutine job.
 * loadMyPage runs one MyPageLoadTask at a time and attaches a completion handler to each job.
 * updateBenefitBanners maps the page model's benefit banners into the bannerAdapter list. It then
 * refreshes or drops the matching section in balloonHolder through that holder's executor.
 * Observers read uiState, loadingState, eventLiveData and actionEvent.
 */
package jalvitro.mobile.ui.screen.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import banner.BenefitBannerItem
import banner.BenefitBannerSection
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.my.MyPageModel
import jalvitro.mobile.domain.model.my.MyPageUiState
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.screen.base.BaseViewModel
import homeui.MyPageLoadTask
import homeui.MyViewModelHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.CalendarSelectionHelper
import logging.EventLogger
import mypage.MyPageUseCase
import navigation.NavigationController
import app.remoteconfig.UserSession as PreferenceStore
import removal.SectionRemovalTask
import resource.ResourceManager
import section.BalloonHolder
import app.diff.DiffListAdapter
import ixvinix.IxviNixRouter
import toast.ToastUtil
import update.SectionUpdateTask
import app.usecase.BannerUseCase

class MyViewModel(
    val myPageUseCase: MyPageUseCase,
    val bannerUseCase: BannerUseCase,
    val pref: PreferenceStore,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    val ixviNixRouter: IxviNixRouter,
) : BaseViewModel() {

    /**
     * Holds the latest load job so that the next loadMyPage call can cancel it. It is null until
     * the first load.
     */
    var fetchJob: Job? = null
    val eventLiveData = MutableLiveData<LiveEvent>()
    val uiState = MutableStateFlow(MyPageUiState())
    val balloonHolder: BalloonHolder = BalloonHolder()
    val actionRelay = CalendarSelectionHelper<String>()
    /**
     * This is the same object as actionRelay, exposed under a second name.
     */
    val actionEvent: CalendarSelectionHelper<String> = actionRelay
    val loadingState = MutableStateFlow(false)
    val bannerAdapter = DiffListAdapter(HashDiffItemCallback())

    private fun updateBenefitBanners(pageModel: MyPageModel) {
        // The result is null when the model has no benefit banners. Each banner gets its own
        // MyViewModelHandler, bound to this view model with argument 0.
        val banners = pageModel.benefitBanners?.map { banner ->
            BenefitBannerItem(banner, MyViewModelHandler(this, 0))
        }
        // The list is submitted even when it is null or empty, before the section lookup below.
        bannerAdapter.submitList(banners, null)
        // 배너 섹션이 있으면 배너가 있을 때 갱신하고, 없으면 섹션을 제거
        val holder = balloonHolder
        // takeIf turns the -1 "not found" result of indexOfFirst into null, so nothing more
        // happens when no banner section exists.
        val index = holder.sections.indexOfFirst { it is BenefitBannerSection }.takeIf { it != -1 }
        if (index != null) {
            val executor = holder.executor
            if (!banners.isNullOrEmpty()) {
                // With at least one banner, only the single section at index is refreshed.
                executor.execute(SectionUpdateTask(index, 1, holder, null))
            } else {
                // The section leaves the list before SectionRemovalTask is handed to the executor,
                // so the list no longer holds it when the task runs for the same index.
                holder.sections.removeAt(index)
                executor.execute(SectionRemovalTask(index, 3, holder))
            }
        }
    }

    fun loadMyPage(isLogin: Boolean) {
        // Cancelling first keeps only the newest load running. On the first call fetchJob is null
        // and nothing is cancelled.
        fetchJob?.cancel(null)
        val job = viewModelScope.launch(block = MyPageLoadTask(this, isLogin, null))
        // invokeOnCompletion fires on normal completion, on failure and on cancellation, so this
        // handler also runs when a later call cancels the job.
        job.invokeOnCompletion(MyViewModelHandler(this, 1))
        fetchJob = job
    }

    private fun showToast(resourceId: Int) {
        ToastUtil.show(resourceId, null, NavigationController.instance)
    }

    private fun sendLog(logTag: String) {
        EventLogger.log(logTag, null, null, null, 26)
    }
}
