package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base of the single-variable card bindings. The bound variable is kept untyped in the
 * field the subclass names it by (card, model or item), and subclasses cast it when binding.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public Object card;
    public Object model;
    public Object item;

    /**
     * The arguments come in the order the subclasses pass them: local field count, root view,
     * then the binding component.
     */
    public BaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
