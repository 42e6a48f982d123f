/*
 * Shows a recommender input screen using RecommenderViewModel. The title bar model is built once
 * on first use. Each read of the back-press property makes a new handler. View setup binds the
 * title model, registers a callback, and gives the input field filters and an editor-action
 * listener.
 */
package jalvitro.mobile.ui.screen.recommender

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.actions.BackPressHandler
import app.ui.BaseFragment
import app.ui.actions.BackPressHandler as BackPressAction
import app.ui.actions.FunctionDispatcher as FilterCallback
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailFormBinding
import app.ui.extensions.withFilters
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import app.input.EditorActionListener
import recommender.RecommenderScreenAction
import recommender.RecommenderViewModel

@AndroidEntryPoint
class InputRecommenderFragment: app.ui.HiltBaseFragment(
    R.layout.fragment_input_recommender
) {

    override val navigator : RecommenderViewModel by viewModels()

    /** The same view model as [navigator], for the shared back-press handler. */
    val recommenderViewModel: Lazy<RecommenderViewModel> get() = lazyOf(navigator)

    /**
     * The delegate runs on first access only, and the cast throws if the action returns anything
     * other than a TitleBarModel.
     */
    private val mTitleBar : TitleBarModel by lazy { RecommenderScreenAction(this, 0)() as TitleBarModel }

    /**
     * The getter has no backing field, so each read yields a fresh BackPressAction.
     */
    override val onBackPressedCallback: BackPressHandler get() {
        return BackPressAction(this, 5)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        // Base setup runs first because the steps below use binding.
        super.onViewCreated(view, savedInstanceState)

        // Binds the title bar model to the layout
        binding.setVariable(75, mTitleBar)

        setCallbacks(
            { RecommenderScreenAction(this, 1)() }
        )

        (binding as DetailFormBinding).inputField
            .also {
                it.withFilters { FilterCallback(27)(this) }
            }
            .also {
                // Handles IME actions, such as Done, pressed on the field's keyboard.
                it.setOnEditorActionListener(
                    EditorActionListener(this, 1)
                )
            }

    }

}
