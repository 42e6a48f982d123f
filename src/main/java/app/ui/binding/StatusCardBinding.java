/*
 * Binds a login view model to a card's image: the image view shows the icon resource held in the
 * model's backgroundRes StateFlow. setItem and invalidateAll raise a bit in mDirtyFlags and
 * request a rebind, while a flow emission arrives through onFieldChange as bit 1. executeBindings
 * clears all bits under one lock, registers the flow again as local field 0 and applies its
 * current value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.adapters.ImageViewsKt;
import app.login.LoginViewModel;

public final class StatusCardBinding extends CardImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 means backgroundRes changed, 2 means a new view model, and 4 means a full refresh
     * from invalidateAll().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362341, 2);
        sViewsWithIds.put(2131363011, 3);
        sViewsWithIds.put(2131363795, 4);
    }

    public StatusCardBinding(DataBindingComponent component, View view) {
        // Five slots: 0 and 1 come from binding tags, 2 to 4 from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private StatusCardBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, (AppCompatImageView) objs[1], (MaterialCardView) objs[3], (AppCompatTextView) objs[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[2];
        this.imageView.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 81 is routed through setItem, so both paths mark bit 2 and notify the same
        // id.
        if (81 != variableId) {
            return false;
        }
        setItem((LoginViewModel) variable);
        return true;
    }

    @Override
    public final void setItem(LoginViewModel viewModel) {
        this.item = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemBackgroundRes((MutableStateFlow) obj, i);
    }

    private boolean onChangeItemBackgroundRes(MutableStateFlow backgroundRes, int i) {
        // Only a change reported with property id 0 sets bit 1; returning true lets
        // ViewDataBinding schedule the rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.item;
        // Any of the three bits refreshes the icon. Example: the flow emits a new resource,
        // onFieldChange sets bit 1, j is 1 and the icon is set from the flow's current value.
        long j = dirtyFlags & 7L;
        int backgroundRes = 0;
        if (j != 0L) {
            Integer value = null;
            StateFlow backgroundResFlow;
            if (viewModel != null) {
                backgroundResFlow = viewModel.backgroundRes;
            } else {
                backgroundResFlow = null;
            }
            // Registration runs on every pass, so a newly set view model's flow replaces the
            // previous one as field 0; a null view model passes null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, backgroundResFlow);
            // When the view model or its flow is null, ViewDataBinding.E receives null in place of a flow
            // value.
            backgroundRes = ViewDataBinding.safeUnbox(backgroundResFlow != null ? (Integer) backgroundResFlow.getValue() : value);
        }
        if (j != 0L) {
            // A missing view model or a null flow value unboxes to 0, and that 0 is passed to
            // setIconResource as is.
            ImageViewsKt.setIconResource(this.imageView, backgroundRes);
        }
    }
}
