/*
 * Shows every ButtonSpec except SYSTEM twice: as full-width CTA StyledButtons in the left panel
 * and as 48dp square ROUND StyledButtons in the right panel. Tapping any button toasts its spec's
 * name. The buttons are built once in onViewCreated and observe no state, so the panels change
 * only when the view is created again.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.button

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.BaseToolbarFragment
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.ui.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AnimatedPanelBinding
import app.button2.Type as ButtonVariant
import app.button2.StyledButton
import app.ui.developer.PanelViewModel
import jalvitro.mobile.R
import app.button2.ButtonSpec

@AndroidEntryPoint
class DeveloperDSEtcButtonFragment :
    app.ui.HiltToolbarFragment(R.layout.fragment_developer_ds_etc_button) {

    /**
     * Declared as AppViewModel, so only base members are reachable, even though the instance is a
     * PanelViewModel.
     */
    val viewModel: AppViewModel by viewModels<PanelViewModel>()

    /** The panel view model is also the navigator BaseFragment binds as variable 53. */
    override val navigator: AppViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LEFT PANEL
        val leftPadding = (4 * resources.displayMetrics.density).toInt() // 4dp

        // Entries keep their declaration order, so the panel lists the specs top to bottom in that
        // order with SYSTEM left out.
        for (spec in ButtonSpec.entries.filter { it != ButtonSpec.SYSTEM }) {
            val button = StyledButton(requireContext()).apply {
                configure(spec, ButtonVariant.CTA)
                setOnClickListener {
                    Toast.makeText(requireContext(), spec.name, Toast.LENGTH_SHORT).show()
                }
            }
            (binding as AnimatedPanelBinding).leftPanel.addView(button.apply {
                // Each button fills the panel's width. At density 3 the 4dp top and bottom margins
                // become 12px each.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, leftPadding, 0, leftPadding)
                }
            })
        }

        // RIGHT PANEL: 1:1 비율 버튼
        val rightPadding = (4 * resources.displayMetrics.density).toInt() // 4dp

        // Uses the same filtered list as the left panel, so each ROUND button lines up by index
        // with its CTA counterpart.
        for (spec in ButtonSpec.entries.filter { it != ButtonSpec.SYSTEM }) {
            val button = StyledButton(requireContext()).apply {
                configure(spec, ButtonVariant.ROUND)
                setOnClickListener {
                    Toast.makeText(requireContext(), spec.name, Toast.LENGTH_SHORT).show()
                }
            }

            (binding as AnimatedPanelBinding).rightPanel.addView(button.apply {
                // 버튼 크기를 48dp 고정 (1:1)
                val sizePx = (48 * resources.displayMetrics.density).toInt() // 48dp
                // Width and height are the same pixel count, which keeps the button square; at
                // density 2.625, 48dp truncates to 126px.
                layoutParams = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                    setMargins(0, rightPadding, 0, rightPadding)
                }
            })
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
