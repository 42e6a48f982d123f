/*
 * Binds the scrap screen's layout. The constructor unpacks the five views and bindings found by
 * mapBindings, registers the appbar include and triggers a full rebind. setVariable with id 53
 * stores a MyScrapViewModel and sets bit 1. executeBindings clears the flags under the lock; when
 * bit 1 or 8 is set, it gives the title bar model to the appbar binding and binds the view model's
 * sections to the view pager through RecyclerViewUtils.bindSections. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.explore.MainRootViewModel;
import app.list.ItemListController;
import app.main.MainViewModel;
import app.mypage.MyScrapViewModel;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.RecyclerViewUtils;

public final class FragmentMyScrapBindingImpl extends FragmentMyScrapBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means the view model was set through variable id 53, and bit 8 is the full rebind from
     * invalidateAll().
     */
    public long dirtyFlags;
    public final AppbarMyBinding titleView;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten instead of ORed, since bit 8 alone passes the mask of 9 in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        this.titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleView.setLifecycleOwner(owner);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // View index 1 holds the appbar_my include, which mapBindings stores in slot 3.
        includedLayouts.setIncludes(1, new String[]{"appbar_my"}, new int[]{3}, new int[]{2131558436});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The single view id maps to slot 4, which becomes the TabLayout.
        sparseIntArray.put(2131363612, 4);
    }

    public FragmentMyScrapBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills five slots; the array is built in this(...) because the private
        // constructor's super call needs it first.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, viewIds));
    }

    private FragmentMyScrapBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 is the TabLayout, and slot 2 is the ViewPager2 that executeBindings later binds
        // the sections to.
        super(component, view, (TabLayout) bindings[4], (ViewPager2) bindings[2]);
        // -1 marks all bits dirty until invalidateAll narrows the flags to 8.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        AppbarMyBinding titleBarBinding = (AppbarMyBinding) bindings[3];
        this.titleView = titleBarBinding;
        if (titleBarBinding != null) {
            setContainedBinding(titleBarBinding);
        }
        // viewPager is read back from the field that the base constructor set, so its tag can only
        // be cleared after super returns.
        this.viewPager.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The cast runs before the view model is stored, so an object of any other type throws
        // ClassCastException; null is allowed and clears the title bar and sections on the next
        // pass. Ids 49 and 67 are also cast, then ignored, and return true.
        if (53 == variableId) {
            this.viewModel = (MyScrapViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (67 != variableId) {
            return false;
        } else {
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyScrapViewModel viewModel2 = this.viewModel;
        // 9 covers bit 1 and bit 8; if only a new view model was set, the flags are 1 and 1&9 is
        // nonzero, so the sections and the title bar model are re-read and applied.
        long changed = dirty & 9L;
        ItemListController itemListController;
        TitleBarModel titleBarModel;
        if (changed != 0L && viewModel2 != null) {
            itemListController = viewModel2.getSections();
            titleBarModel = viewModel2.getTitleBarModel();
        } else {
            itemListController = null;
            titleBarModel = null;
        }
        if (changed != 0L) {
            this.titleView.setTitleBarModel(titleBarModel);
            RecyclerViewUtils.bindSections(this.viewPager, itemListController);
        }
        // The appbar's pass runs last, so the model set above is shown in the same pass.
        executeBindingsOn(this.titleView);
    }
}
