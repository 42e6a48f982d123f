/*
 * Wraps a toolbar layout that includes an appbar_title_bar layout, which is bound through the
 * nested titleBar binding. The title bar root is shown or hidden from a LiveData of Boolean
 * reached through the view model's title bar model, while the separate titleBarModel variable is
 * handed to the nested binding. Emissions of that LiveData come back through onFieldChange as bit
 * 1. setVariable sets bit 2 for the view model and bit 8 for the model, and invalidateAll sets bit
 * 16 and invalidates the child. Pending state, the lifecycle owner and invalidation are all
 * forwarded to titleBar, and executeBindings ends by running the child's bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.explore.TitleBarViewModel;
import app.main.MainViewModel;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;

public final class AppBarBinding extends ToolbarBinding {
    /**
     * Has three slots, matching the count passed to mapBindings. The include's parent is the
     * slot-1 view, which becomes the toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Bit 1 means the show LiveData changed, 2 the viewModel, 8 the titleBarModel and 16 a full
     * refresh.
     */
    public long dirtyFlags;
    public final AppbarTitleBarBinding titleBar;

    static {
        String[] layouts = {"appbar_title_bar"};
        // The 2 here matches bindings[2], which the constructor casts to AppbarTitleBarBinding.
        includedLayouts.setIncludes(1, layouts, new int[]{2}, new int[]{2131558437});
    }

    @Override // androidx.databinding.p_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, because its views are refreshed only through
        // executeBindingsOn at the end of this binding's pass.
        return this.titleBar.hasPendingBindings();
    }

    @Override // androidx.databinding.p_2
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in both masks, 0x13 and 0x18, so the visibility and the model are both
            // reapplied.
            this.dirtyFlags = 16L;
        }
        // The child is invalidated in the same call so that it refreshes as well.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only field 0 with change id 0 sets bit 1. Field 0 is the slot executeBindings() passes along with the
        // show value. Any other combination reports no change.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.LiveData show = (androidx.lifecycle.LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.p_2
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The LiveData registered in slot 0 is only observed once a lifecycle owner is set, and
        // the same owner is passed on to the child.
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.p_2
    public final boolean setVariable(int i, Object obj) {
        // Id 53 stores the view model (bit 2) and id 75 stores the model handed to the child (bit
        // 8). Any id other than 53, 49 and 75 returns false.
        if (53 == i) {
            this.viewModel = (TitleBarViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == i) {
            MainViewModel mainViewModel = (MainViewModel) obj;
        } else if (75 != i) {
            return false;
        } else {
            this.titleBarModel = (TitleBarModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(75);
            requestRebind();
        }
        return true;
    }

    public AppBarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, null));
    }

    private AppBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayoutCompat) bindings[1]);
        // invalidateAll() below replaces this all-ones value with bit 16 alone.
        this.dirtyFlags = -1L;
        this.toolbar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppbarTitleBarBinding titleBarBinding = (AppbarTitleBarBinding) bindings[2];
        this.titleBar = titleBarBinding;
        if (titleBarBinding != null) {
            setContainedBinding(titleBarBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.p_2
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleBarViewModel titleBarViewModel = this.viewModel;
        TitleBarModel titleBarModel = this.titleBarModel;
        // Mask 0x13 covers the LiveData value, the view model and a full refresh.
        long showDirty = dirty & 0x13L;
        int visibility = 0;
        if (showDirty != 0L) {
            TitleBarModel shownModel;
            // A null view model, model or LiveData gives null, which safeUnbox turns into false,
            // so the title bar is hidden.
            if (titleBarViewModel != null) {
                shownModel = titleBarViewModel.getTitleBarModel();
            } else {
                shownModel = null;
            }
            androidx.lifecycle.LiveData show;
            if (shownModel != null) {
                show = shownModel.getShow();
            } else {
                show = null;
            }
            // Moves slot 0 to the current LiveData, so after a view model swap only the new one
            // reports through onFieldChange.
            updateLiveDataRegistration(0, show);
            boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(show != null ? (Boolean) show.getValue() : null);
            if (showDirty != 0L) {
                dirty |= visible ? 64L : 32L;
            }
            if (!visible) {
                // 8 is View.GONE; otherwise visibility stays 0, which is View.VISIBLE.
                visibility = 8;
            }
        }
        long modelDirty = dirty & 0x18L;
        if ((dirty & 0x13L) != 0L) {
            this.titleBar.getRoot().setVisibility(visibility);
        }
        // Mask 0x18 covers titleBarModel and a full refresh. The child gets this variable, not the
        // model read from the view model above.
        if (modelDirty != 0L) {
            this.titleBar.setModel(titleBarModel);
        }
        // Runs last, so the model just set reaches the child's views in this same pass.
        executeBindingsOn(this.titleBar);
    }
}
