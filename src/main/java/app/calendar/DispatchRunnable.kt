/*
 * Runs one of several deferred UI actions, chosen by the integer kind and applied to target, which
 * must be the type that branch casts it to. A kind with no branch does nothing, and a target of
 * the wrong type throws ClassCastException when run.
 */
package app.calendar

import android.util.Log
import android.webkit.PermissionRequest
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.adapters.ScrollTask as IndexedDispatchRunnable
import app.imagepicker.DebouncedClickListener
import app.ui.binding.FragmentRootExploreBinding as ExploreRootBinding
import app.receipt.upload.WebFragmentTask
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import webview.FullscreenChromeClient

class DispatchRunnable(
  val target: Any,
  val kind: Int,
) : Runnable {

  override fun run() {
    when (kind) {
      4 -> {
        val request = target as PermissionRequest
        // Grants every resource the request asked for, with no filtering.
        request.grant(request.resources)
      }
      5 -> {
        with(target as FullscreenChromeClient) {
          // Both steps are skipped when the container is null; otherwise it gets the client's
          // stored flags and loses any padding.
          customViewContainer?.systemUiVisibility = systemUiFlags
          customViewContainer?.setPadding(0, 0, 0, 0)
        }
      }
      6 -> {
        val fragment = target as SearchFragment
        val binding = fragment.binding as app.ui.binding.SearchPagerBinding
        // Moves the cursor to the end of the current text.
        val length = binding.inputField.text.length
        binding.inputField.setSelection(length)
      }
      7 -> {
        val fragment = target as ExploreRootFragment
        val arguments = fragment.arguments
        // Without arguments no tab switch is posted; with them, a missing extra_tab_index reads as
        // 0.
        if (arguments != null) {
          val tabIndex = arguments.getInt("extra_tab_index")
          (fragment.binding as ExploreRootBinding).pager.post(IndexedDispatchRunnable(tabIndex, 5, fragment))
        }
      }
      10 -> {
        val scrollView = target as NestedScrollView
        // Fling velocity equals the view's height, e.g. a 1200 px tall view flings at 1200 px/s.
        scrollView.fling(scrollView.height)
      }
      20 -> {
        val fragment = target as WebFragment
        // Confirm and cancel each run a WebFragmentTask on this fragment, passing 1 or 2
        // respectively.
        fragment.navigator.showTwoButtonDialog(
          message = fragment.getString(2132018955),
          confirm = fragment.getString(2132017344),
          cancel = fragment.getString(2132017545),
          onConfirm = { WebFragmentTask(fragment, 1)() },
          onCancel = { WebFragmentTask(fragment, 2)() },
        )
      }
      22 -> {
        (target as DebouncedClickListener).enabled = true
      }
    }
  }
}
