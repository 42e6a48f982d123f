/*
 * Compares two values in one of several ways chosen by the integer mode, reading delegate as a
 * different kind of object in each mode. Mode 0 compares map entry keys, modes 1 and 2 run a
 * delegate comparator and break ties by layout node or by order, mode 3 orders buttons by checked
 * state, pressed state, then position in a toggle group, and any other mode compares the string
 * forms of a function's results. Each mode must be paired with a delegate of the matching type, or
 * the casts throw ClassCastException.
 */
package app.button

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import layout.LayoutEntry
import androidx.compose.ui.node.LayoutNode
import types.TypeReference

class SwitchingComparator<S: Any, T: Any>(private val delegate: Any, private val mode: Int) : Comparator<T> {
    /**
     * Defaults to mode 1, so the given comparator is used with layout-node tie breaking.
     */
    constructor(delegate: Comparator<*>) : this(delegate, 1)

    override fun compare(a: T, b: T): Int {
        if (mode == 0) {
            return (delegate as KeyComparator).compare(
                (a as Map.Entry<*, *>).key,
                (b as Map.Entry<*, *>).key
            )
        }
        if (mode == 1) {
            // The delegate's result wins, and only a tie (0) consults the nodes, which requires
            // both values to be LayoutEntry instances.
            var comparationOrder = (delegate as Comparator<T>).compare(a, b)
            if (comparationOrder == 0) {
                comparationOrder = LayoutNode.NodeComparator.compare(
                    (a as LayoutEntry<*>).node,
                    (b as LayoutEntry<*>).node
                )
            }
            return comparationOrder
        }
        if (mode == 2) {
            // The delegate is another SwitchingComparator, so its own mode decides the first
            // comparison, and a tie falls back to each entry's order.
            val comparationNode = (delegate as SwitchingComparator<T, T>).compare(a, b)
            return if (comparationNode == 0) {
                compareValues(
                    (a as LayoutEntry<*>).order,
                    (b as LayoutEntry<*>).order
                )
            } else comparationNode
        }
        if (mode == 3) {
            // Boolean.compare puts false before true, so unchecked buttons sort before checked
            // ones.
            val horizontalTab: MaterialButton = a as MaterialButton
            val verticalTab: MaterialButton = b as MaterialButton
            // Compare by 'checked' state
            val selectionOrder = java.lang.Boolean.compare(horizontalTab.isChecked, verticalTab.isChecked)
            if (selectionOrder != 0) return selectionOrder
            // Compare by 'pressed' state (pressed comes later)
            val hasPressed = java.lang.Boolean.compare(horizontalTab.isPressed, verticalTab.isPressed)
            if (hasPressed != 0) return hasPressed
            // Compare by order in the group
            val groupSorting = delegate as MaterialButtonToggleGroup
            val horizontalTabIndex = groupSorting.indexOfChild(horizontalTab)
            val verticalTabIndex = groupSorting.indexOfChild(verticalTab)
            return Integer.compare(horizontalTabIndex, verticalTabIndex)
        }
        // Any other mode, including negative ones, maps both values through the delegate function
        // and compares the toString text, so a result of 10 sorts before 9.
        val sl = a as TypeReference
        val delegateSl = delegate as Function1<TypeReference, S>
        return compareValues(
            delegateSl.invoke(sl).toString(),
            delegateSl.invoke(b as TypeReference).toString()
        )
    }
}
