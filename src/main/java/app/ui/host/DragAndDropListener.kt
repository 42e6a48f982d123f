/*
 * Passes Android drag events into a tree of drop target nodes rooted at dragManager. A drag start
 * walks the tree with a visitor that shares an acceptance holder and then notifies every node in
 * dragTargets. Moves, enters, exits and drops go only to the root. A drag end walks the tree again
 * and then empties dragTargets. The Boolean returned to Android is the start's acceptance or the
 * drop's result; every other action returns false.
 */
package app.ui.host

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.`DragAndDropModifierOnDragListener$modifier$1`
import app.callbacks.DispatchLambda
import app.collection.NodeSet
import app.collection.NodeSetIterator
import app.draganddrop.DragDropOwner
import app.draganddrop.DropTargetNode
import app.events.DragEventHolder
import app.flow.DragEndVisitor
import app.node.NodeTraversal
import app.node.TraversalAction

/**
 * Android 드래그 이벤트를 루트 드롭 대상 노드와 등록된 대상 노드들에게 전달하는 리스너.
 */
class DragAndDropListener : View.OnDragListener, DragDropOwner {

    /**
     * 드래그 이벤트를 받는 루트 노드.
     */
    val dragManager = DropTargetNode()

    /**
     * 드래그 시작 시 함께 알림을 받는 대상 노드들.
     */
    val dragTargets = NodeSet(0)

    /**
     * 이 리스너를 참조하는 Modifier 요소.
     */
    val modifierListener = `DragAndDropModifierOnDragListener$modifier$1`(this)

    override fun onDrag(
        view: View,
        event: DragEvent,
    ): Boolean = DragEventHolder(event, 1).let { local ->
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // acceptedRef is shared with DispatchLambda, and its a field after the walk
                // becomes the result for the drag start.
                val acceptedRef = kotlin.jvm.internal.A_2(0)
                val result = DispatchLambda(local, dragManager, acceptedRef)
                // Descendants are visited only when the root visit returns ContinueTraversal. Both
                // start and end walks follow this rule.
                if (result.invoke(dragManager) === TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(dragManager, result)
                }
                val accepted = acceptedRef.a
                val iterator = NodeSetIterator(dragTargets)
                while (iterator.hasNext()) {
                    (iterator.next() as DropTargetNode).onStarted(local)
                }
                accepted
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                dragManager.onMoved(local)
                false
            }
            DragEvent.ACTION_DROP -> dragManager.onDrop(local)
            DragEvent.ACTION_DRAG_ENDED -> {
                val result = DragEndVisitor(local)
                if (result.invoke(dragManager) === TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(dragManager, result)
                }
                // The set is cleared only after the end walk, so the next drag starts with no
                // leftover targets.
                dragTargets.clear()
                false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                dragManager.onEntered(local)
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                dragManager.onExited(local)
                false
            }
            else -> false
        }
    }
}
