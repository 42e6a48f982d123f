/*
 * Binds a detail-screen view model to a screen made of an included title bar binding and a
 * RecyclerView. Setting variable 53 stores the model and marks bit 2, and invalidateAll marks bit
 * 4 and also invalidates the title bar. executeBindings passes the model's title bar model to the
 * include and its list builder to the RecyclerView, then runs the include's own pending work.
 * hasPendingBindings and setLifecycleOwner forward to the include as well.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.list.DiffListManager;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailViewModel;

public final class ListTitleBarBinding extends AbstractRecyclerPagerBinding {
    /**
     * Include table for three binding slots. The static block places the appbar_title_bar include
     * at slot 2 inside slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;

    static {
        final String[] layouts = { "appbar_title_bar" };
        ListTitleBarBinding.includedLayouts.setIncludes(0, layouts, new int[]{2}, new int[]{2131558437});
    }

    public ListTitleBarBinding(final DataBindingComponent component, final View view) {
        // Three slots: root, RecyclerView and the included title bar binding.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, null));
    }

    private ListTitleBarBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (AppbarTitleBarBinding) bindings[2], (RecyclerView) bindings[1]);
        ViewDataBinding titleBar = this.titleBar;
        // Registers this binding as the container of the include.
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the title bar binding. Its changes set bit 1, which lies outside the 6 mask,
        // so they lead only to a rebind in which executeBindingsOn runs.
        TitleBarBinding binding = (TitleBarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own LiveData observations follow this screen's
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (53 == variableId) {
            viewModel = (IxviNixDetailViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IxviNixDetailViewModel viewModel = this.viewModel;
        // 6 = 4|2: full rebind or new model.
        long changed = dirtyFlags & 6L;
        Object list;
        TitleBarModel titleBarModel;
        // With no model, both values become null and are still passed to the title bar and the
        // list when changed is set.
        if (changed != 0L && viewModel != null) {
            list = viewModel.getListBuilder();
            titleBarModel = viewModel.getTitleBar();
        } else {
            list = null;
            titleBarModel = null;
        }
        if (changed != 0L) {
            this.titleBar.setModel(titleBarModel);
            RecyclerViewUtils.bindItems(this.recyclerView, list);
        }
        // Runs on every pass, so the title bar applies the model set above and any changes of its
        // own in the same frame.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Invalidating the include lets the executeBindingsOn call redo its full binding too.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }
}
