package jalvitro.mobile.review

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import adapters.BindableListAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.component.review.ReviewContentCard

/** What the review tests read from and do on the running app's screens (the real view tree). */
object ReviewScreens {
    /** [view] and every view under it. */
    fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** The data bindings of the views under [view] of type [T]. */
    inline fun <reified T : ViewDataBinding> bindings(view: View): List<T> =
        all(view).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }

    /** The text view under [view] showing [text]. */
    fun textView(view: View, text: String): TextView =
        all(view).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** Every fragment of [manager] and of their child managers. */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown dialog fragment of type [T]. */
    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().first { it.dialog?.isShowing == true }

    /** The current screen of the menu navigation host. */
    fun screen(activity: FragmentActivity): Fragment =
        fragments(activity.supportFragmentManager).last { it.isResumed && it !is DialogFragment && it.view != null && it.childFragmentManager.fragments.none { c -> c.isResumed && c !is DialogFragment } }

    /** Taps the bottom navigation's review tab and lets it load. */
    fun openReviewTab(activity: FragmentActivity) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.review
        StartApp.settle(3000)
    }

    /**
     * Opens my reviews as the my page's menu does (MyPageMenuHandler kind 2 posts this move on the event
     * bus): from the my tab, with the writable tab's index.
     */
    fun openMyReviews(activity: FragmentActivity) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.main_root_my_section
        StartApp.settle(2000)
        app.dialog.EventBus.post(app.dialog.MoveAction(R.id.action_to_review, android.os.Bundle().apply { putInt("extra_tab_index", 0) }))
        StartApp.settle(3000)
    }

    /**
     * Taps [view] as a finger would: the nearest view that listens for clicks (or a check box or radio
     * button, which takes its own tap), [view] or a parent, which must be shown, enabled and have a size; as
     * a user first scrolls it into sight (its scrolling parents bring it into view), then taps it where it
     * lies under no other view.
     */
    fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners() && target !is android.widget.CompoundButton) target = target.parent as? View
        jalvitro.mobile.testing.Finger.scrollIntoSight(target!!)
        jalvitro.mobile.testing.Finger.tap(target)
    }

    /** The review cards a shown list holds, in order. */
    fun reviewCards(list: RecyclerView): List<ReviewContentCard> =
        (list.adapter as BindableListAdapter<*, *, *>).currentList.filterIsInstance<ReviewContentCard>()

    /** The shown list under [view] that holds review cards. */
    fun reviewList(view: View): RecyclerView =
        all(view).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is BindableListAdapter<*, *, *> && reviewCards(it).isNotEmpty() }
}
