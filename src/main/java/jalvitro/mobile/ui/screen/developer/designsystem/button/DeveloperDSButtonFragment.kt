/*
 * Draws a catalog of design-system buttons for developers: one titled section per ShapeSpec
 * holding a DesignButton for each ColorSpec, then one per BaseMetricsStyle holding a
 * TextDesignButton for each LabelSizeSpec. Two switches write isLongText and enableStates on the
 * view model. Each emission of either flow clears the container and rebuilds the whole catalog
 * from the current values. Every button is labelled with its spec's class name, lengthened with a
 * long sentence when isLongText is on, and tapping a button toasts its label.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.button

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import bindings.DeveloperButtonBinding as DeveloperDsButtonBinding
import app.button2.BaseButton
import app.button2.BaseMetricsStyle
import app.button2.ColorSpec
import app.button2.LabelSizeSpec
import app.button2.LabelSpec
import app.button2.ShapeSpec
import app.button2.StyleSpec
import dsbutton.DeveloperDsButtonViewModel
import jalvitro.mobile.R
import app.ui.AppViewModel
import androidx.core.content.ContextCompat
import jalvitro.mobile.designsystem.button.DesignButton
import jalvitro.mobile.designsystem.button.TextDesignButton
import util.launchWithViewLifecycle

@AndroidEntryPoint
class DeveloperDSButtonFragment :
    app.ui.HiltToolbarFragment(R.layout.fragment_developer_ds_button) {

    /**
     * Fragment-scoped, so the switch states it holds last only as long as this fragment.
     */
    val viewModel: DeveloperDsButtonViewModel by viewModels()

    /** The screen's view model is the navigator BaseFragment binds (the collectors read its flows). */
    override val navigator: DeveloperDsButtonViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scope = viewLifecycleOwner.lifecycleScope

        // Collecting these flows is the only path that draws the catalog, because onViewCreated
        // never calls refreshButtons directly.
        launchWithViewLifecycle(scope) {
            viewModel.isLongText.collect {
                refreshButtons()
            }
        }

        launchWithViewLifecycle(scope) {
            viewModel.enableStates.collect {
                refreshButtons()
            }
        }

        (binding as DeveloperDsButtonBinding).switchFirst.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsLongText(isChecked)
        }

        (binding as DeveloperDsButtonBinding).switchSecond.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateEnableStates(isChecked)
        }
    }

    /**
     * Clearing the container first keeps repeated calls from stacking duplicate sections. The
     * emitted value is ignored, and addStyleSection reads both flows' current values, so either
     * switch redraws the catalog with both settings.
     */
    fun refreshButtons() {
        (binding as DeveloperDsButtonBinding).buttonContainer.removeAllViews()

        for (shape in ShapeSpec.allShapes) {
            // Here each ShapeSpec acts as the StyleSpec, and each ColorSpec is passed as a
            // LabelSpec.
            addStyleSection(ColorSpec.allColorSpecs, shape, isTextButton = false)
        }

        for (style in BaseMetricsStyle.allStyles) {
            addStyleSection(LabelSizeSpec.allLabelSizes, style, isTextButton = true)
        }
    }

    /**
     * Adds a header TextView named after the style's class, then one button for each spec in
     * colors, in list order.
     */
    private fun addStyleSection(colors: List<LabelSpec>, style: StyleSpec, isTextButton: Boolean) {
        val sectionTitle = style::class.java.simpleName
        val tv = TextView(requireContext()).apply {
            text = sectionTitle
            setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color))
            setTextAppearance(R.style.TextAppearance_DesignComponent_Title_M)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_300))
            // Each side is 10dp, rounded to the nearest pixel by adding 0.5 before truncating; at
            // density 2.75 that is 27.5 + 0.5 = 28px.
            setPadding(
                (10 * resources.displayMetrics.density + 0.5f).toInt(),
                (10 * resources.displayMetrics.density + 0.5f).toInt(),
                (10 * resources.displayMetrics.density + 0.5f).toInt(),
                (10 * resources.displayMetrics.density + 0.5f).toInt()
            )
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // This margin truncates without rounding: 12 × 2.75 = 33px. The qualified name
                // reads the fragment's resources inside the LayoutParams scope.
                val margin = (12 * this@DeveloperDSButtonFragment.resources.displayMetrics.density).toInt()
                setMargins(0, margin, 0, margin)
            }
        }
        (binding as DeveloperDsButtonBinding).buttonContainer.addView(tv)

        for (colorSpec in colors) {
            var buttonText = colorSpec::class.java.simpleName
            // Read once at build time, so a change takes effect only through the next
            // refreshButtons call.
            if (viewModel.isLongText.value) {
                buttonText = "$buttonText 의 값이 길 때, 어떻게 보이는지 확인해보세요. maxLine은 1줄이며, 말줄임 처리가 될거에요."
            }

            // The two button classes take setupColors arguments in opposite order. post defers the
            // call until after the text, enabled state and layout params below are set and the
            // view is added.
            val buttonView: BaseButton = if (isTextButton) {
                TextDesignButton(requireContext()).apply {
                    post {
                        setupColors(style, colorSpec)
                    }
                }
            } else {
                DesignButton(requireContext()).apply {
                    post {
                        setupColors(colorSpec, style)
                    }
                }
            }

            // The click lambda below captures this same text, so the toast shows the long suffix
            // as well when it is on.
            buttonView.text = buttonText

            buttonView.setOnClickListener {
                Toast.makeText(requireContext(), buttonText, Toast.LENGTH_SHORT).show()
            }

            // Every button in the catalog shares one enabled state, taken from the view model.
            buttonView.isEnabled = viewModel.enableStates.value

            buttonView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Both margins truncate: at density 2.75, 2dp becomes 5px and 16dp becomes 44px.
                val vMargin = (2 * resources.displayMetrics.density).toInt()
                val hMargin = (16 * resources.displayMetrics.density).toInt()
                setMargins(hMargin, vMargin, hMargin, vMargin)
            }

            (binding as DeveloperDsButtonBinding).buttonContainer.addView(buttonView)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
