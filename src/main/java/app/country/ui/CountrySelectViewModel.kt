package app.country.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.common.PhoneCountryProvider
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.HomeCountryCodePatchCall
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.members.HomeCountryCode
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Home-country picker dialog. The selected country starts at the logged-in profile's country (or
 * the language default) and is saved with a PATCH; a successful save sets dismissState and emits
 * on dismissEvents, so the dialog closes and runs its confirm callback.
 */
class CountrySelectViewModel(
    context: Context,
    val userSession: UserSession,
    private val patchHomeCountryCodeCall: HomeCountryCodePatchCall,
    val countryRepository: PhoneCountryProvider,
    savedStateHandle: SavedStateHandle,
) : AppViewModel() {
    init {
        ctx = context
    }

    val homeCountry = MutableStateFlow(
        userSession.getLoginProfile()?.countryCode?.takeIf { it.isNotEmpty() }?.let(::CountryCodeModel)
            ?: PhoneCountryProvider.getDefaultCountry()
    )

    val homeCountryCode: String?
        get() = homeCountry.value?.countryCode

    /** The selected country's display name; confirm stays disabled while it is null or empty. */
    val confirmEnabledFlow: Flow<String?> =
        homeCountry.map { it?.countryCode?.let { code -> Locale("", code).displayCountry } }

    /** True once the selection was saved; read when the dialog is dismissed. */
    val saveInProgress = MutableStateFlow(false)
    val dismissState get() = saveInProgress

    val saveResultEvents = MutableSharedFlow<Unit>()
    val dismissEvents: SharedFlow<Unit> = saveResultEvents.asSharedFlow()

    /** Supported regions as display names, in the device's collation order. */
    fun countryNames(): List<String> = countryRepository.getSortedCountries().map { it.displayCountry }

    suspend fun saveHomeCountryUseCase(request: HomeCountryCode.RQ): Result<BaseModel> =
        patchHomeCountryCodeCall.patchHomeCountryCode(request)
}
