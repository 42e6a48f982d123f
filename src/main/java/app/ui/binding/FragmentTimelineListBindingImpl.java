/*
 * Concrete binding that maps the layout's views, attaches the included title bar and pushes the
 * view model's TitleBarModel into it. setVariable and invalidateAll set dirty bits under the
 * instance lock and request a rebind. executeBindings takes and clears those bits in one step,
 * reads the title bar model again only when needed, and then runs the include's own pending
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.lorvora.BrisaVelViewModel;
import com.melvotra.sdk.BR;
import jalvitro.mobile.R;
import jalvitro.mobile.designsystem.tab.DesignTabLayout;
import jalvitro.mobile.model.component.TitleBarModel;

public final class FragmentTimelineListBindingImpl extends FragmentTimelineListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 title bar changed, 0x2 view model set, 0x4 full rebind; -1 is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, slot 1 the appbar_title_bar include inside it, and slots 2 and 3 the
        // views with ids app_bar_layout and title_wrap, passed on as tabLayout and pager.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new java.lang.String[]{"appbar_title_bar"},
                new int[]{1},
                new int[]{R.layout.appbar_title_bar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 2);
        viewsWithIds.put(R.id.title_wrap, 3);
    }

    public FragmentTimelineListBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private FragmentTimelineListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (AppbarTitleBarBinding) bindings[1],
                (DesignTabLayout) bindings[2],
                (ViewPager2) bindings[3]);
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops 0x1 and 0x2, since 0x4 already covers everything.
            dirtyFlags = 0x4L;
        }
        // The include is invalidated too because this binding executes its bindings.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((AppbarTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(AppbarTitleBarBinding TitleBar, int fieldId) {
        // Only an all-fields change marks 0x1, and 0x1 is outside the 0x6 mask, so it re-runs only
        // the include, not setModel.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 53 is the only accepted id; any other returns false.
        if (53 == variableId) {
            this.viewModel = (BrisaVelViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means changes made during this pass set fresh bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrisaVelViewModel viewModel = this.viewModel;
        TitleBarModel vmTitleBarModelView = null;

        // Example: after setVariable, flags are 0x2, and 0x2 & 0x6 is nonzero, so getTitleBar is
        // read; a null view model passes null to setModel.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                vmTitleBarModelView = viewModel.getTitleBar();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setModel(vmTitleBarModelView);
        }
        executeBindingsOn(titleBar);
    }

}
