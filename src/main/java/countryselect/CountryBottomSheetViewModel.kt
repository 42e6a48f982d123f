/*
 * Holds the country picker's list and the flows the sheet collects. On creation it loads the
 * countries from the phone-country provider and wraps each in a CountryCell whose click calls
 * onClickItem. It then submits them to countryListState, which QueryFilter and SelectionUpdater
 * later replace.
 */
package countryselect

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.PhoneCountryProvider
import app.list.DiffListManager
import app.ui.AppViewModel
import app.ui.cells.CountryCell
import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryBottomSheetViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val phoneNumberCountryManager: PhoneCountryProvider
) : AppViewModel() {
    /**
     * The country passed in under "bottom_sheet_item"; null leaves every cell unselected.
     */
    private val selectedCountry: CountryCodeModel? = savedStateHandle.get<CountryCodeModel>("bottom_sheet_item")
    val countryListState: DiffListManager = DiffListManager(HashDiffItemCallback())
    /**
     * No replay or buffer, so a value emitted while the fragment is not collecting is dropped.
     */
    val events: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoading.asStateFlow()
    val clearSearchEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    init {
        viewModelScope.launch {
            countryListState.submitList(loadCountries(), null)
        }
    }

    fun onClickItem(country: CountryBottomsheetUiModel) {
        SelectionUpdater(this, country)
    }

    internal suspend fun loadCountries(): List<CountryCell> {
        // The provider and system-service work runs off the main thread on Dispatchers.Default.
        val countries = withContext(Dispatchers.Default) {
            val deviceCountryCode =
                (appContext.getSystemService("phone") as TelephonyManager).networkCountryIso.orEmpty()
            phoneNumberCountryManager.getSortedCountries()
                .map { country: Locale ->
                    val countryCode = country.country.orEmpty()
                    CountryBottomsheetUiModel(
                        displayName = Locale("", countryCode).displayCountry,
                        countryCode = countryCode,
                        countryCallingCode = phoneNumberCountryManager.getPhoneCode(countryCode),
                        isSelect = countryCode.contentEquals(deviceCountryCode),
                    )
                }
        }
        return countries
            .map { country ->
                CountryCell(
                    item = country.copy(isSelect = country.countryCode == selectedCountry?.countryCode),
                    onClickItem = this::onClickItem
                )
            }
            .sortedBy { it.item.displayName } // name order
    }
}
