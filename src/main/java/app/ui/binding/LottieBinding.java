/*
 * Binding for a layout with a root ConstraintLayout and a Lottie animation view. It has no
 * variables and observes no fields, so a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding extends RawBinding {
    /**
     * Gives the animation view index 1 in the bindings array, and the root takes index 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362839, 1);
    }

    public LottieBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }

    private LottieBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(0, view, component);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.dirtyFlags = -1;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled and then ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a bind does, after which hasPendingBindings() returns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
