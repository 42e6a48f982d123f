/*
 * Holds the state of a country picker sheet. It keeps a diff adapter of CountryCodeModel rows, the
 * country passed under "bottom_sheet_item", and a settable list of country items. It also keeps
 * private flows for search text and close events, plus a loading flag.
 */
package jalvitro.mobile.ui.bottomsheet.country

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.domain.model.members.CountryCodeModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.diff.DiffListAdapter
import app.common.PhoneCountryProvider as PhoneNumberCountryManager

@HiltViewModel
class CountryBottomsheetViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val phoneNumberCountryManager: PhoneNumberCountryManager
) : BaseViewModel() {

    val adapter = DiffListAdapter(HashDiffItemCallback<CountryCodeModel>())

    val selectedCountry = savedStateHandle.get<CountryCodeModel>("bottom_sheet_item")

    /**
     * Starts null and is a public var, so any holder of the view model may replace it.
     */
    var countryItems: List<CountryCodeModel>? = null

    private val _searchQueryState = MutableSharedFlow<String>()

    /**
     * Starts false; only this class can change it, because consumers get the read-only view
     * through isLoadingFlow.
     */
    private val _isLoadingState = MutableStateFlow(false)

    val isLoadingFlow: StateFlow<Boolean> = _isLoadingState.asStateFlow()

    private val _closeEventFlow = MutableSharedFlow<Unit>()

}
