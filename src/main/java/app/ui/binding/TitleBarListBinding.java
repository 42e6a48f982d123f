/*
 * Binds a list screen with an included app bar layout. A PointsViewModel (variable 53) supplies
 * the title bar model for the app bar and a paging callback for the recycler view. The included
 * layout is declared in the static IncludedLayouts, so mapBindings places its binding in slot 3.
 * This binding then forwards the lifecycle owner, pending checks, invalidation and execution to
 * that child binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.explore.MainRootViewModel;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.mypage.PointsViewModel;
import app.mypage.PointsViewModelAction;
import jalvitro.mobile.model.component.TitleBarModel;

public final class TitleBarListBinding extends RecyclerFrameBinding {

    /**
     * Four slots in all. setIncludes says the view in slot 1 contains the appbar_my layout, whose
     * binding is placed in slot 3 with the given layout id.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    static {
        final String[] includeLayouts = {"appbar_my"};
        includes.setIncludes(1, includeLayouts, new int[]{3}, new int[]{2131558436});
    }

    public long mDirtyFlags = -1L;

    public final AppbarMyBinding appBarBinding;

    /** The bound view model (variable 53). */
    public PointsViewModel vm;

    public TitleBarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
    }

    private TitleBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (RecyclerView) bindings[2]);
        this.frame.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.appBarBinding = (AppbarMyBinding) bindings[3];
        // Registering the child as contained links the included binding to this outer one.
        if(this.appBarBinding != null) {
            setContainedBinding(appBarBinding);
        }
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The included app bar gets the same lifecycle owner, so any LiveData it observes follows this
     * screen.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            this.vm = (PointsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        }
        else if (49 == variableId) {
            MainViewModel rootViewModel = (MainViewModel) variable;
        }
        else if (67 == variableId) {
            MainRootViewModel shareModel = (MainRootViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PointsViewModel vm = this.vm;
        // Mask 0x9 covers the view model bit 0x1 and the initial-bind bit 0x8.
        long vmFlags = dirtyFlags & 0x9L;
        TitleBarModel vmModel;
        PointsViewModelAction scrollCallback;
        if (vmFlags != 0L && vm != null) {
            vmModel = vm.getTitleBarModel();
            // A new callback wrapping vm is built on each pass where these bits are set. With no
            // vm, both the title model and the callback are null.
            scrollCallback = new PointsViewModelAction(vm, 0);
        } else {
            vmModel = null;
            scrollCallback = null;
        }
        if (vmFlags != 0L) {
            appBarBinding.setTitleBarModel(vmModel);
            RecyclerViewUtils.addPagingScrollListener(this.recyclerView, scrollCallback, null);
        }
        // The included binding runs its own pending work after the outer values are pushed, so the
        // title bar model set above takes effect in this same pass.
        executeBindingsOn(appBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the app bar also counts, so the outer binding reports pending until both
        // layouts are bound.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The app bar is invalidated too, so a full rebind refreshes both layouts.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }
}
