/*
 * Tests whether a window-space point lies inside the laid-out bounds of a modifier node's layout
 * node. The test requires both the modifier node and the coordinator's tail node to be attached.
 * It then maps the local origin to window coordinates and adds the packed size to get inclusive
 * edges. A separate helper unboxes a nullable Long, treating null as 0.
 */
package app.core;

import geometry.PackedOffset;
import layout.LayoutCoordinator;
import layout.NodeUtils;
import modifiers.ModifierNode;
import nodes.NodeHandle;

public abstract class SelectionHitTest {
    public static final long unboxOrZero(Long l) {
        return l != null ? l.longValue() : 0L;
    }

    public static final boolean isPointInsideSelection(NodeHandle modifierNode, long j) {
        // A detached modifier node is never inside, whatever the point.
        if (!((ModifierNode) modifierNode).node.isAttached) {
            return false;
        }
        LayoutCoordinator layoutNodeCoordinator = (LayoutCoordinator) NodeUtils.requireLayoutNode(modifierNode).nodes.outerCoordinator;
        if (!layoutNodeCoordinator.tailNode.isAttached) {
            return false;
        }
        // The size packs width in the high 32 bits and height in the low 32 bits; both are read as
        // ints.
        long j2 = layoutNodeCoordinator.size;
        // Window position of the local origin. With an origin at (10, 20) and size 100x50, x must
        // lie in [10, 110] and y in [20, 70], edges included.
        long pos = layoutNodeCoordinator.localToWindow(0L);

        float left = PackedOffset.getX(pos);
        float top = PackedOffset.getY(pos);
        float right = ((int) (j2 >>> 32)) + left;
        float bottom = ((int) (j2 & 4294967295L)) + top;

        float px = PackedOffset.getX(j);
        // written as a positive range test so that NaN coordinates never count as inside
        if (!(left <= px && px <= right)) {
            return false;
        }
        float py = PackedOffset.getY(j);
        return py >= top && py <= bottom;
    }
}
