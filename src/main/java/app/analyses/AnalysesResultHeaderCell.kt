/*
 * Describes the header cell of an analysis result, with the doctor name, an optional face image
 * and the report time, bound through the same variable id 38 as the bottom card.
 */
package app.analyses

import binding.BindableItem
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.time.OffsetDateTime

public data class AnalysesResultHeaderCell(
  public val doctorName: String,
  public val faceImage: ImageTemplate?,
  public val reportAt: OffsetDateTime,
) : BindableItem {
  override fun layoutId(): Int = 2131558790

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false
}
