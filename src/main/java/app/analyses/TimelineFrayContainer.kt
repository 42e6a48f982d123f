/*
 * Has the same shape as TimelineAnalysesContainer but binds to its own layout id, holding the
 * submittable list manager and the loadMore dispatcher.
 */
package app.analyses

import binding.BindableItem
import app.list.DiffListManager
import app.ui.host.ActionDispatcher

public data class TimelineFrayContainer(
  public val submittable: DiffListManager,
  public val loadMore: ActionDispatcher,
) : BindableItem {
  override fun layoutId(): Int = 2131559019

  override fun bindingVariableId(): Int? = 38

  override fun getModelId(): Long? = null

  override fun requireExecutePendingBindings(): Boolean = false
}
