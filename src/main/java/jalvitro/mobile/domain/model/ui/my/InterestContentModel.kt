/*
 * Parcelable interest item whose selection flag lives in a private MutableStateFlow seeded from
 * isSelected and exposed read-only as isSelect; properties default to an empty list and
 * interestType to SKIN.
 */
package jalvitro.mobile.domain.model.ui.my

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
    val properties: List<CodeTemplate>? = listOf(),
    val interestType: InterestType = InterestType.SKIN
) : Parcelable {
    /**
     * Being a body property, it is outside equals, hashCode and copy, so copy restarts it from
     * isSelected.
     */
    private var _isSelect = MutableStateFlow(isSelected)
    val isSelect: StateFlow<Boolean> = _isSelect.asStateFlow()

    // Nothing is written to the parcel; reading one yields a placeholder model.
    companion object : Parceler<InterestContentModel> {
        // @Parcelize uses this companion Parceler instead of generating parcel code.
        override fun create(parcel: Parcel): InterestContentModel =
            InterestContentModel(-1L, CodeTemplate(-1L, "", ""), false, listOf(), InterestType.SKIN)

        override fun InterestContentModel.write(parcel: Parcel, flags: Int) {
        }
    }

    enum class InterestType {
        SKIN,
        PLACE
    }
}
