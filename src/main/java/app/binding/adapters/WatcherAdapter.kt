package app.binding.adapters

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import countryselect.CountryBottomSheetFragment
import countryselect.QueryFilter
import app.search.SearchHospitalBottomSheet
import kotlinx.coroutines.launch

/**
 * What fragment must be depends on type: 0 or 3 is a (String) -> Unit, 1 is SearchHospitalBottomSheet, any
 * other is CountryBottomSheetFragment. Any other object throws ClassCastException.
 */
class WatcherAdapter(val fragment: Any?, val type: Int): TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        when (type) {
            0 -> {
                (fragment as ((String) -> Unit)?)?.invoke(p0.toString())
            }
            1 -> {
                p0?.let {
                    val viewmodel = (fragment as SearchHospitalBottomSheet).viewModel
                    val query = it.toString()
                    // The search runs in viewModelScope, so it ends if the view model is
                    // cleared.
                    viewmodel.search(query)
                }
            }
            3 -> {
                // A null Editable is passed on as an empty string.
                val text = p0?.toString() ?: ""
                (fragment as (String) -> Unit).invoke(text)
            }
            else -> {}
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // EMPTY
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Types 0, 1 and 3 act only in afterTextChanged; the other types act here, on every
        // change.
        when (type) {
            0, 1, 3 -> {
                // EMPTY
            }
            else -> {
                p0?.let {
                    val viewmodel = (fragment as CountryBottomSheetFragment).viewModel
                    val query = it.toString()
                    QueryFilter(viewmodel, query)
                }
            }
        }
    }
}
