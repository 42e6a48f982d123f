/*
 * Groups several unrelated callback implementations in one class, and each method casts _target to
 * the type it needs. Method c builds a custom tab view for TvListFragment, b passes a non-null
 * image from the reader on to the target, onActivityResult forwards to an ActivityResultHandler,
 * and k branches on _id.
 */
package app.tv

import A3.t_2
import C9.c0_2
import E.M_2
import E.N_2
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.databinding.ItemTabCategoryBinding
import app.crop.ActivityResultHandler
import com.fasterxml.jackson.databind.deser.std.z0_2
import g1.i_2
import g1.j_2
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.tv.TvListFragment
import h.a_2
import l6.b_2
import t7.g_2
import t7.l

class TvListCallbacks(private val _target: Any, private val _id: Int) : l, j_2, M_2, a_2 {
    override fun c(tab: g_2, position: Int) {
        val fragment = _target as TvListFragment
        val tabItemBinding = ItemTabCategoryBinding.inflate(fragment.layoutInflater, null, false)
        val root = tabItemBinding.rootView as LinearLayout
        tab.a(root)
        // Positions outside categoryTabs get the literal title "errorTab".
        root.findViewById<TextView>(R.id.category_name_text_view).text =
            fragment.viewModel.categoryTabs.getOrNull(position)?.title ?: "errorTab"

        // Each tab's badge view is registered under its position and then hidden, so every tab
        // starts with no visible badge.
        fragment.badgeViewList.put(position, root.findViewById<TextView>(R.id.new_nim_badge_icon_text_view))
        root.findViewById<TextView>(R.id.new_nim_badge_icon_text_view).visibility = View.GONE
    }

    override fun b(imageReader: N_2) {
        val zslControl = _target as b_2
        try {
            val image = imageReader.f()
            if (image != null) {
                (zslControl.e as t_2).r(image)
            }
        } catch (exception: IllegalStateException) {
            // Only IllegalStateException is caught and logged; other exceptions propagate to the
            // caller.
            c0_2.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${exception.message}")
        }
    }

    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        (_target as ActivityResultHandler).invoke()
    }

    override fun k(completer: i_2): Any {
        // With _id 1, a task built from the target and the completer goes to target.b.execute; any
        // other id stores the completer in target.e. Each branch returns a label string.
        return when (_id) {
            1 -> {
                val target = _target as v.i_2
                val task = com.facebook.appevents.ondeviceprocessing.a_2(22, target, completer)
                target.b.execute(task)
                "updateSessionConfigAsync"
            }
            else -> {
                val target = _target as z0_2
                target.e = completer
                "WaitForRepeatingRequestStart[$target]"
            }
        }
    }
}
