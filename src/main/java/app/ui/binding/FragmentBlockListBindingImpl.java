/*
 * Concrete binding for a layout holding a list under an included appbar_my bar. Variable 53
 * supplies a ReportMembersViewModel, which gives the bar its title model and the list its paging
 * scroll listener. Variables 49 and 67 are accepted but bind nothing. Dirty flags are changed only
 * inside synchronized blocks and consumed by executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.mypage.ReportMembersViewModel;
import app.devtools.ActionRunner;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;

public final class FragmentBlockListBindingImpl extends FragmentBlockListBinding {

    /**
     * Sized to the four binding slots that the mapping fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bit 0x1 marks variable 53 as set and bit 0x8 marks a full invalidation. Starting at -1 means
     * every bit is set.
     */
    public long mDirtyFlags = -1L;
    public final AppbarMyBinding appBarMy;
    /** The bound view model (variable 53). */
    public ReportMembersViewModel adapterModel;
    /** The list (slot 2), the view the base class holds as container. */
    public final RecyclerView recyclerView;

    static {
        String[] includeLayoutNames = {"appbar_my"};
        // The appbar_my include sits in the parent at slot 1, and its binding is stored at slot 3.
        sIncludes.setIncludes(1, includeLayoutNames, new int[]{3}, new int[]{2131558436});
    }

    public FragmentBlockListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FragmentBlockListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // This is the same list instance that the base class stores as container.
        this.recyclerView = (RecyclerView) bindings[2];
        this.appBarMy = (AppbarMyBinding) bindings[3];
        // the included app bar binding points back to this binding
        if (this.appBarMy != null) {
            setContainedBinding(appBarMy);
        }
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bar observe lifecycle-aware data too.
        this.appBarMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.adapterModel = (ReportMembersViewModel) variable;
            synchronized (this) {
                // Setting this bit makes the next executeBindings push the new model.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            // accepted but not bound in this layout
            MainViewModel viewModel = (MainViewModel) variable;
        } else {
            // Any id other than 53, 49 or 67 returns false to report that this binding has no such
            // variable.
            if (67 != variableId) {
                return false;
            }
            // accepted but not bound in this layout
            MainRootViewModel rootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReportMembersViewModel adapterModel = this.adapterModel;
        // The 0x9 mask catches either a new model (0x1) or invalidateAll (0x8). After
        // invalidateAll the flags are 0x8, and 0x8 & 0x9 = 8, so the block runs.
        long modelDirty = dirtyFlags & 0x9L;
        TitleBarModel adapterModelTitleBarModel;
        ActionRunner adapterModelAction;
        if (modelDirty != 0L && adapterModel != null) {
            adapterModelTitleBarModel = adapterModel.getTitleBarModel();
            // A fresh runner wraps the model on every rebind that touches it.
            adapterModelAction = new ActionRunner(adapterModel, 27);
        } else {
            // With no model, null is pushed to both targets, which clears the bar's title model
            // and the scroll listener.
            adapterModelTitleBarModel = null;
            adapterModelAction = null;
        }
        if (modelDirty != 0L) {
            this.appBarMy.setTitleBarModel(adapterModelTitleBarModel);
            RecyclerViewUtils.addPagingScrollListener(this.recyclerView, adapterModelAction, null);
        }
        // The included bar's own pending bindings run after its title model has been set.
        executeBindingsOn(this.appBarMy);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Changes still pending in the included bar also count as pending here.
        if (appBarMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 overwrites any pending 0x1. Nothing is lost, because the 0x9 mask in
            // executeBindings covers both bits.
            mDirtyFlags = 0x8L;
        }
        // The included binding is reset as well, before requestRebind() runs.
        appBarMy.invalidateAll();
        requestRebind();
    }
}
