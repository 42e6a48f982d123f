package jalvitro.mobile.ui.screen.login.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.signup.SignUpTermsViewModel as TermsViewModel
import app.ui.BaseStatefulFragment
import app.ui.binding.FilterFormBinding
import app.ui.lifecycle.launchOnStarted
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R

/** The select-all box: the first box, the one the per-term listeners below leave out. */
private val FilterFormBinding.allCheckBox get() = firstCheckBox

@AndroidEntryPoint
class TermsFragment: app.ui.HiltStatefulFragment(R.layout.fragment_sign_up_terms) {
    private val model: TermsViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding as FilterFormBinding) {
            appBar.setOnNavigationClick { }

            setItem(model)
        }

        with(binding as FilterFormBinding) {
            // A click listener, not a checked-change listener, so setting isChecked from
            // isAllChecked below never calls onAllClick again.
            allCheckBox.setOnClickListener { model.onAllClick() }

            // The sixth box also triggers a recompute, but isAllChecked ignores it, so toggling it
            // alone reports an unchanged value.
            listOf(
                secondCheckBox,
                thirdCheckBox,
                fourthCheckBox,
                fifthCheckBox,
                sixthCheckBox
            ).forEach { item ->
                item.setOnCheckedChangeListener { _, _ ->
                    model.onTermsCheckedChanged(isAllChecked())
                }
            }
        }

        // Cancelled with the view, so no collector writes to the binding after the view is
        // destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        launchOnStarted(scope) {
            model.isAllChecked.collect { (binding as FilterFormBinding).allCheckBox.isChecked = it }
        }
        launchOnStarted(scope) {
            app.signup.CollectTermsLambda(this@TermsFragment)()
        }
        // A tapped term opens its page (TermsEventCollector variant 1).
        launchOnStarted(scope) {
            app.signup.CollectOptionalLambda(this@TermsFragment)()
        }
    }

    // Only the required terms are checked; the optional box is not included.
    private fun isAllChecked(): Boolean {
        return (binding as FilterFormBinding).secondCheckBox.isChecked &&
            (binding as FilterFormBinding).thirdCheckBox.isChecked &&
            (binding as FilterFormBinding).fourthCheckBox.isChecked &&
            (binding as FilterFormBinding).fifthCheckBox.isChecked
    }

    /** The screen's view model under the names the app.signup terms collectors use. */
    val viewModel: TermsViewModel get() = model

    fun getViewModel5(): TermsViewModel = model

    /** The screen's views as TermsEventCollector reads them (its toolbar). */
    fun getTermsBinding(): TermsScreenViews = TermsScreenViews(this)
}
