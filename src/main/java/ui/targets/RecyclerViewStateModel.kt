/*
 * Saves and restores layout-manager state for the RecyclerViews found under targetViewIds. States
 * are matched to views by position in the list from findRecyclerViews, which drops ids not present
 * in the view. Restore must therefore see the same views, in the same order, as save.
 */
package ui.targets

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class RecyclerViewStateModel : ViewTargets {

    fun findRecyclerViews(view: View): ArrayList<WeakReference<RecyclerView>> {
        val recyclerViews = targetViewIds().mapNotNull {
            view.findViewById<RecyclerView>(it)
        }.map {
            WeakReference(it)
        }
        return ArrayList(recyclerViews)
    }

    override fun getModelId(): Long? = null

    fun getRecyclerViewState(view: View): List<Parcelable> {
        return findRecyclerViews(view).mapNotNull {
            // A view with no layout manager adds no entry, which shifts later states down one
            // position.
            it.get()?.layoutManager?.onSaveInstanceState()
        }
    }

    override fun requireExecutePendingBindings(): Boolean = false

    fun restoreRecyclerViewState(view: View, states: List<Parcelable>?) {
        if (states == null) {
            return
        }
        val recyclerViews = findRecyclerViews(view)
        val iterator1 = recyclerViews.iterator()
        val iterator2 = states.iterator()
        // Only as many pairs as the shorter list holds are restored; extra views or states are
        // ignored.
        val range = minOf(recyclerViews.count(), states.count())
        (0 until range).mapNotNull loop@{
            if (!iterator1.hasNext()) {
                return@loop null
            }
            if (!iterator2.hasNext()) {
                return@loop null
            }
            val rv = iterator1.next()
            val state = iterator2.next()
            rv.get()?.layoutManager?.onRestoreInstanceState(state)
        }
    }
}
