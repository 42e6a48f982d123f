/*
 * Models one interest choice, typed as skin, trouble or place, whose selection lives in a
 * read-only StateFlow seeded from the constructor flag, and parcels it through a custom Parceler.
 */
package jalvitro.mobile.domain.model.my

import android.os.Parcel
import android.os.Parcelable

import jalvitro.mobile.domain.model.template.CodeTemplate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterestContentModel(
    val id: Long,
    val name: CodeTemplate,
    private val isSelected: Boolean,
    val properties: List<CodeTemplate>? = emptyList(),
    val interestType: InterestType = InterestType.SKIN,
): Parcelable {
    enum class InterestType {
        SKIN,
        TROUBLE,
        PLACE
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts from the
     * constructor isSelected rather than the current value.
     */
    private var _isSelect = MutableStateFlow(isSelected)
    val isSelect: StateFlow<Boolean> = _isSelect.asStateFlow()

    companion object : Parceler<InterestContentModel> {
        // Reads nothing from the parcel and rebuilds an unselected SKIN model with id -1 and empty
        // code strings.
        override fun create(parcel: Parcel): InterestContentModel {
            return InterestContentModel(-1L, CodeTemplate(-1L, "", ""), false, emptyList(), InterestType.SKIN)
        }

        // Nothing is written; create always returns a placeholder model
        override fun InterestContentModel.write(parcel: Parcel, flags: Int) {
        }
    }
}
