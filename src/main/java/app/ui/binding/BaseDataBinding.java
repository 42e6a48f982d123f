package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

/**
 * The constructors differ only in the number passed to super (0, 1 or 2) and the type of target
 * stored.
 */
public abstract class BaseDataBinding extends p_2 {

    /**
     * Typed Object so it holds either a View or a TextLabelsBinding. Callers cast.
     */
    public final Object target;
    public Object cachedTag;

    public BaseDataBinding(DataBindingComponent component, View root, View target) {
        super(0, root, component);
        this.target = target;
    }

    // The flag only tells this overload apart; it observes one local field.
    public BaseDataBinding(DataBindingComponent component, View root, View target, boolean marker) {
        super(1, root, component);
        this.target = target;
    }

    public BaseDataBinding(DataBindingComponent component, View root, TextLabelsBinding target) {
        super(2, root, component);
        this.target = target;
    }
}
