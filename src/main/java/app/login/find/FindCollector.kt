/*
 * Maps values from FindViewModel flows onto FindFragment views, and the classId given at
 * construction picks the action. Each launcher passes a new FindCollector with its own id to the
 * collect call of one flow. The id fixes the expected value type: a FindTab list for 0, a Pair for
 * 2, a FormState for 3 to 5 and a Boolean for any other id, while id 1 ignores the value.
 */
package app.login.find

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.core.BundleFactory
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentLoginFindBinding
import app.form.FormState
import app.login.find.FindCountryClickListener as MultiTypeHandler
import app.imagepicker.AppUtils
import dialoghost.DialogHostResolver
import app.support.IndexedRunnable
import com.google.android.material.tabs.TabLayout
import countryselect.CountryBottomSheetFragment
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.model.component.FindTab
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.login.find.FindFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.targets.CountTitleView

/**
 * classId 별로 FindFragment 의 Flow 값을 처리하는 Collector
 */
class FindCollector(
  val fragment: FindFragment,
  val classId: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (classId) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val tabs: List<FindTab> = value as List<FindTab>
        val binding = fragment.binding as FragmentLoginFindBinding
        // Tabs are appended after any already in formTabs, one per FindTab in list order.
        for (findTab in tabs) {
          val layout: TabLayout = binding.formTabs
          val view: CountTitleView = CountTitleView(fragment.requireContext())
          view.setTitle(findTab.titleRes)
          view.setCount(findTab.count)
          val tab: TabLayout.Tab = layout.newTab().setCustomView(view)
          layout.addTab(tab)
        }
      }

      1 -> {
        val fragmentManager: FragmentManager = fragment.parentFragmentManager
        // The emitted value is not used; the sheet is seeded from the current countryFlow value.
        val model: CountryCodeModel = CountryCodeModel(fragment.viewModel2.countryFlow.value.countryCode)
        val callback: MultiTypeHandler = MultiTypeHandler(fragment, 16)
        val tag: String = CountryBottomSheetFragment::class.java.simpleName
        // 이미 표시 중이면 다시 띄우지 않음
        if (fragmentManager.findFragmentByTag(tag) == null) {
          val bottomSheetFragment: CountryBottomSheetFragment = CountryBottomSheetFragment()
          bottomSheetFragment.arguments = BundleFactory.bundleOf("bottom_sheet_item" to model)
          bottomSheetFragment.itemClickListener = callback
          bottomSheetFragment.show(fragmentManager, tag)
        }
      }

      2 -> {
        // first holds the navigation destination as a Number, and second holds an optional Bundle
        // of arguments.
        val pair: Pair<*, *> = value as Pair<*, *>
        (fragment.binding as FragmentLoginFindBinding).thirdInput.setText("")
        AppUtils.navigateTo(
          NavHostFragment.findNavController(fragment),
          (pair.first as Number).toInt(),
          pair.second as Bundle?,
          null,
          false
        )
      }

      3 -> {
        // The field is cleared only when the FormState text is empty; non-empty text leaves the
        // field untouched.
        if ((value as FormState).text.length == 0) {
          (fragment.binding as FragmentLoginFindBinding).fourthInput.setText("")
        }
      }

      4 -> {
        if ((value as FormState).text.length == 0) {
          (fragment.binding as FragmentLoginFindBinding).secondInput.setText("")
        }
      }

      5 -> {
        if ((value as FormState).text.length == 0) {
          (fragment.binding as FragmentLoginFindBinding).firstInput.setText("")
        }
      }

      else -> {
        // Every classId other than 0 to 5 reaches this branch, such as 6 from ProgressCollector;
        // true shows the loading indicator.
        if (value as Boolean) {
          (fragment.baseInterface as MainActivity).setLoadingVisible(true)
        } else {
          (fragment.baseInterface as MainActivity).setLoadingVisible(false)
          val binding = fragment.binding as FragmentLoginFindBinding
          // Once loading is hidden, IndexedRunnable(fragment, 8) is posted to run on firstInput
          // 200 ms later.
          binding.firstInput.postDelayed(IndexedRunnable(fragment, 8), 200L)
        }
      }
    }
  }
}
