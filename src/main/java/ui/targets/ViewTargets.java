/*
 * Marks a bindable item that reports the list of view ids it targets.
 */
package ui.targets;

import java.util.List;

import binding.BindableItem;

public interface ViewTargets extends BindableItem {
    List<Integer> targetViewIds();
}
