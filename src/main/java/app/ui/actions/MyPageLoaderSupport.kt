package app.ui.actions

import androidx.lifecycle.MutableLiveData
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The page model live data ([MyPageViewModel.LiveEvent]) typed as the MyPageModel it holds, under the
 * name the page loaders (MyPageBannerLoader, MyPageInviteLoader) read.
 */
@Suppress("UNCHECKED_CAST")
val MyPageViewModel.liveEvent: MutableLiveData<MyPageModel?>
    get() = LiveEvent as MutableLiveData<MyPageModel?>

/** The page fetch under the name MyPageInviteLoader calls: [MyPageModelLoader.load]. */
suspend fun app.usecase.MyPageModelLoader.fetch(): Result<MyPageModel> = load()

/** HomeListBuilder's follow-up load for a member: the page summary ([MyPageInviteLoader]), in [context]. */
fun MyPageViewModel.launchLoad(context: CoroutineContext, loader: MyPageInviteLoader): Job = viewModelScope.launch(context) { loader.load() }

/** HomeListBuilder's follow-up load when logged out: the page banners ([MyPageBannerLoader]), in [context]. */
fun MyPageViewModel.launchLoad(context: CoroutineContext, loader: MyPageBannerLoader): Job = viewModelScope.launch(context) { loader.load() }
