package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A layout with a Lottie animation view and no bound variables. The binding keeps no view
 * references.
 */
public final class LottieBinding extends RawBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public final boolean A(int localFieldId, int fieldId, Object object) {
        // There are no observed fields.
        return false;
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Only the full-rebind bit exists.
            dirtyFlags = 1L;
        }
        D();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362839, 1);
    }

    public LottieBinding(DataBindingComponent component, View view) {
        // Two slots: the root and the animation view mapped through viewIds.
        this(component, view, p_2.y(component, view, 2, null, viewIds));
    }

    private LottieBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(0, view, component);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.dirtyFlags = -1;
        constraintLayout.setTag(null);
        K(view);
        u();
    }

    @Override
    public final boolean M(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }
}
