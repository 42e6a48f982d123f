/*
 * Pairs a CodeTemplate with its checked state and a click callback that receives the cell itself.
 */
package jalvitro.mobile.ui.component.common

import android.os.Parcelable
import androidx.annotation.Keep
import jalvitro.mobile.domain.model.template.CodeTemplate
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FilterCodeCell(
	val code: CodeTemplate,
	val checked: Boolean = false,
	var onClick: ((cell: FilterCodeCell) -> Unit)? = null
): Parcelable
