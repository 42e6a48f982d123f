package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The constructors differ only in the number passed to super (0, 1 or 2) and the type of target
 * stored.
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    /**
     * Typed Object so it holds either a View or a TextLabelsBinding. Callers cast.
     */
    public final Object target;
    public Object cachedTag;

    /** The same target view under the names the subclasses read it by (recycler, banner, card, labels). */
    public final Object recyclerView;
    public final Object bannerView;
    public final Object boundView;
    public final Object textLabels;

    /** The bound variable under the names the subclasses store it in (a subclass uses one of them). */
    public Object mViewModel;
    public Object data;
    public Object presentationData;

    public BaseDataBinding(DataBindingComponent component, View root, View target) {
        super(component, root, 0);
        this.target = target;
        this.recyclerView = target;
        this.bannerView = target;
        this.boundView = target;
        this.textLabels = target;
    }

    // The flag only tells this overload apart; it observes one local field.
    public BaseDataBinding(DataBindingComponent component, View root, View target, boolean marker) {
        super(component, root, 1);
        this.target = target;
        this.recyclerView = target;
        this.bannerView = target;
        this.boundView = target;
        this.textLabels = target;
    }

    public BaseDataBinding(DataBindingComponent component, View root, TextLabelsBinding target) {
        super(component, root, 2);
        this.target = target;
        this.recyclerView = target;
        this.bannerView = target;
        this.boundView = target;
        this.textLabels = target;
    }
}
