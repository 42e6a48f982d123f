/*
 * Holds the state of the developer test screen: the app version name, a stored preference flag,
 * the app state name and the list of image templates. addImageTemplate appends to
 * templatesLiveData and also fires a one-shot template event, which TestLandingFragment turns into
 * an adapter insert. The init block reads the version name and logs the formatted sample counts.
 */
package jalvitro.mobile.ui.screen.developer

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import appinfo.PackageInfoHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.remoteconfig.ApplicationStateManager as AppState
import data.PrefStore
import developer.TemplateAction
import developer.TemplateEvent
import formatting.format
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import support.StateEvent
import timber.log.Timber
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import usecase.UploadImagesUseCase
import usecase.VirtualTokenUseCase
import javax.inject.Inject

@HiltViewModel
class TestLandingViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val appState: AppState,
    private val uploadImagesUseCase: UploadImagesUseCase,
    private val virtualTokenUseCase: VirtualTokenUseCase,
    private val pref: PrefStore,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    val templatesLiveData = MutableLiveData<List<ImageTemplate>>(emptyList())

    private val templateEventsMutable = StateEvent<TemplateEvent?>()
    val templateEvents: StateEvent<TemplateEvent?> = templateEventsMutable

    val versionNameLiveData = MutableLiveData<String?>("")
    val observableHint = ObservableField("")

    val countLiveData = MutableLiveData(1)

    init {
        // Stays null when the helper returns no package info, which is why the LiveData type is
        // nullable.
        versionNameLiveData.value = PackageInfoHelper.get(appContext)?.versionName
        Timber.d("TestLandingViewModel init")
        // Logs each sample count next to its formatted label and compares it with the expected label
        listOf(1 to "1+", 10 to "10+",
               11 to "10+", 20 to "10+",
               50 to "50+", 55 to "50+",
               100 to "100+", 200 to "200+",
               320 to "300+", 999 to "900+",
               1000 to "1K+", 1212 to "1K+",
               20432 to "20K+", 302032 to "302K+",
               999999 to "999K+", 100000 to "100K+",
               9993993 to "9993K+", 10000000 to "10000K+",
               999999999 to "999999K+"
        ).map {
            Timber.i("${it.first} :  ${it.first.format()}")
            it.first.format().contentEquals(it.second)
            Unit
        }
    }

    private val _selectedImages: ArrayList<ImageTemplate> = ArrayList()

    /**
     * Reads the stored value once, when the view model is built; later preference changes only
     * show up if this flow is set again.
     */
    val leakCanaryEnabledFlow = MutableStateFlow(pref["leak_canary_enabled"])

    val leakCanaryEnabledState = leakCanaryEnabledFlow.asStateFlow()

    /**
     * Captures the app state's name at construction; the flow does not follow later state changes
     * on its own.
     */
    val appStateFlow = MutableStateFlow(appState.name)
    val appStateFlowState = appStateFlow.asStateFlow()

    fun addImageTemplate(template: ImageTemplate) {
        // Builds a new list instead of mutating the old one, so observers get a fresh reference; a
        // null value is treated as empty.
        templatesLiveData.value = templatesLiveData.value.orEmpty() + template
        templateEventsMutable.value = TemplateEvent(TemplateAction.ADD_IMAGE, template)
        // Clearing the event right after emitting it leaves the stored value null; the fragment
        // ignores null, so the add is handled only once.
        templateEventsMutable.value = null
    }
}
