/*
 * Binds a Lottie animation view to four values held in fields of the base class: a click action
 * and enabled, loading and visible flags. Each setter stores its value, marks one dirty bit,
 * notifies its property id and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the lock. It then pushes only the affected values into the animation view's binding
 * adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import jalvitro.mobile.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;

import app.binding.adapters.ImageViewsKt;

public final class LottieLoadingBinding extends ActionPanelBinding {

    /**
     * Maps the animation view's id to slot 2 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LottieAnimationView animationView;

    /**
     * Dirty bits: 0x1 click action, 0x2 enabled, 0x4 loading, 0x8 visible, 0x10 full invalidation.
     * The constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.animation_view, 2);
    }

    public LottieLoadingBinding(DataBindingComponent component, View root) {
        // The array has three slots: the root layout at 0, the animation view at 1 and the
        // id-mapped view at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private LottieLoadingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (View) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        constraintLayout.setTag(null);
        animationView = (LottieAnimationView) bindings[1];
        animationView.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so that the first binding pass pushes every value.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Each known variable id is routed to its setter. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (58 == variableId) {
            setOnClickAction((Function0) value);
        } else if (26 == variableId) {
            setEnabled((Boolean) value);
        } else if (33 == variableId) {
            setLoading((Boolean) value);
        } else if (37 == variableId) {
            setVisible((Boolean) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.isEnabledFlag = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        // The loading value is stored in isVisibleFlag, which executeBindings reads back as the
        // loading value.
        this.isVisibleFlag = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setVisible(boolean visible) {
        // The visible value is stored in isLoadingFlag, which executeBindings reads back as the
        // visible value.
        this.isLoadingFlag = visible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setOnClickAction(Function0 onClickAction) {
        this.mOnClickAction = onClickAction;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        Function0 onClickAction;
        boolean enabled;
        boolean loading;
        boolean visible;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        onClickAction = this.mOnClickAction;
        enabled = this.isEnabledFlag;
        loading = this.isVisibleFlag;
        visible = this.isLoadingFlag;

        // Mask 0x14 means loading or full invalidation. For example, setLoading(true) sets 0x4:
        // the progress state updates, while the click action (mask 0x1B: click, enabled, visible,
        // invalidation) is left untouched.
        if ((flags & 0x14L) != 0) {
            ImageViewsKt.setProgressState(animationView, loading);
        }
        if ((flags & 0x1BL) != 0) {
            ImageViewsKt.setClickAction(animationView, visible, enabled, onClickAction);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the invalidation bit is set, but both masks include it, so every adapter runs
            // on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
