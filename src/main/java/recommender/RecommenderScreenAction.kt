/*
 * A function object whose type picks its job. Type 0 builds the recommender screen's title bar:
 * there is no back arrow, the title comes from a string resource, and the back event is handed to
 * ViewActionHandler(fragment, 22). Any other type queues a ScrollToBottom on the form's scroll
 * container and returns Unit.
 */
package recommender

import app.mypage.ViewActionHandler
import app.login.find.ScrollToBottom
import app.ui.binding.DetailFormBinding
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment

internal class RecommenderScreenAction(
    private val fragment: InputRecommenderFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val model = TitleBarModel()
                val title = fragment.getString(2_132_019_217)
                model.init(
                    isBack = false,
                    title = title
                )
                model.onBackEvent = { view -> ViewActionHandler(fragment, 22)(view) }
                model
            }

            else -> {
                // The fragment's binding must be a DetailFormBinding, or this cast throws.
                val scrollView = (fragment.binding as DetailFormBinding).scrollContainer
                // View.post queues the scroll on the UI thread, so it runs after the current
                // frame's work rather than right away.
                scrollView.post(ScrollToBottom(scrollView, 2))
                Unit
            }
        }
    }
}
