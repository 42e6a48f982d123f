package jalvitro.mobile.ui.bottomsheet.bank

import android.os.Parcelable
import jalvitro.mobile.domain.model.template.ImageTemplate
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so every constructor field is written and restored.
 */
@Parcelize
data class BankModel(val id: Long, val type: String, val name: String, val image: ImageTemplate, val isSelect: Boolean) : Parcelable {
    /** The bank's code, as the refund form checks and submits it: its type string. */
    val code: String get() = type
}
