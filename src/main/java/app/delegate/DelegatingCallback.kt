/*
 * Routes list item clicks to one of two handlers, chosen by the integer kind, and applies them to
 * the object held in target. Kind 23 reads the clicked item as a country code and updates a phone
 * sign-up screen. Every other kind reads it as a filter tag cell and moves a hospital map camera
 * to the matching place. The companion factory instead wraps an accessibility collection info as
 * the target.
 */
package app.delegate

import app.ui.layout.ItemClickListener
import android.view.accessibility.AccessibilityNodeInfo
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import app.ui.binding.PhoneInputBinding
import kotlinx.coroutines.flow.MutableStateFlow as MutableValueFlow
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import hospitalmap2.HospitalMapViewModel

// kind selects which of the merged callbacks an instance serves; target is the object it acts on
class DelegatingCallback private constructor(@JvmField val kind: Int, @JvmField var target: Any?) :
    ItemClickListener {
    /**
     * Leaves target null; it is a var, so it can be set after construction.
     */
    constructor(kind: Int) : this(kind, target = null)

    /**
     * Takes target before kind and passes both to the private constructor in its own order.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)
    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): DelegatingCallback {
            // The platform call takes hierarchical before selectionMode, so these two are swapped
            // relative to this method's parameters.
            val collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode)
            return DelegatingCallback(collectionInfo, 9)
        }
    }

    /**
     * The casts assume that any and target match the kind; a mismatch throws ClassCastException.
     */
    override fun onItemClick(any: Any?) {
        when (kind) {
            23 -> {
                val model = any as CountryCodeModel
                val countryCode = model.countryCode
                val inputPhoneNumFragment = target as InputPhoneNumFragment
                val currentCountry = (inputPhoneNumFragment.signUpViewModel.phoneCountryState.backing as MutableValueFlow<*>).value as PhoneCountry
                // Clears the typed number only when the country changes, so picking the code
                // already shown keeps the input.
                if (countryCode != currentCountry.countryCode) {
                    (inputPhoneNumFragment.binding as PhoneInputBinding).phoneNumberInput.setText("")
                }
                val countryViewModel = inputPhoneNumFragment.viewModel
                val toPhoneCountry = countryViewModel.mapper.toPhoneCountry(model)
                val signUpViewModel = inputPhoneNumFragment.signUpViewModel
                // retries until the selected country is swapped in atomically
                do {
                    val state = signUpViewModel.selectedPhoneCountry
                    // compareAndSet fails if another writer changed the value after it was read,
                    // so the loop reads it again and retries.
                    val first = state.value
                } while (!state.compareAndSet(first, toPhoneCountry))
            }
            else -> {
                val cell = any as FilterTagCell
                val mapFragment = target as HospitalMapFragment
                val places = mapFragment.viewModel.places
                // Throws if places is null or if no place has the cell's id.
                val place = places?.first { it.id == cell.id }!!
                val latitude = place.latitude
                val longitude = place.longitude
                val coord = LatLng(latitude, longitude)
                mapFragment.viewModel
                // A place with no level falls back to 1 before it is converted to a map zoom
                // level.
                val intZoomLevel = place.level ?: 1
                val defaultZoomLevel = HospitalMapViewModel.zoomLevelFor(intZoomLevel)
                mapFragment.moveCamera(CameraPosition(coord, defaultZoomLevel), true)
            }

        }
    }

    /**
     * Only casts the item, so it throws on a wrongly typed item and otherwise does nothing.
     */
    override fun onItemLongClick(model: Any?) {
        when(kind) {
            23 -> {
                model as CountryCodeModel
            }
            else -> {
                model as FilterTagCell
            }
        }
    }
}
