/*
 * Binds a review list view model to a tabbed layout whose title bar is an included appbar_my
 * binding. The only bound value is the view model's title bar model, passed down as variable 75 to
 * the included binding; the other accepted variables are only type-checked. invalidateAll,
 * setLifecycleOwner and hasPendingBindings each also reach the included binding, and every
 * executeBindings pass ends by running the included binding's own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.review.ReviewListViewModel;
import jalvitro.mobile.model.component.TitleBarModel;

public final class TabsBinding extends FragmentMyReviewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means a new model, and 8 means a full refresh from invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final AppbarMyBinding appTitleBar;

    static {
        // Puts the included appbar_my layout into slot 2, inside the view at slot 1.
        sIncludes.setIncludes(1, new String[]{"appbar_my"}, new int[]{2}, new int[]{2131558436});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364027, 3);
        sViewsWithIds.put(2131363610, 4);
        sViewsWithIds.put(2131364051, 5);
    }

    public TabsBinding(DataBindingComponent component, View view) {
        // Six slots: 0 to 2 come from tags and the include, and 3 to 5 from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private TabsBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, (FrameLayout) objs[1], (TabLayout) objs[4], (View) objs[3], (ViewPager2) objs[5]);
        this.contentContainer.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        this.appTitleBar = (AppbarMyBinding) objs[2];
        if (this.appTitleBar != null) {
            // Registers the included binding as contained, so its rebind requests go through this
            // binding.
            setContainedBinding(appTitleBar);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner arg0) {
        super.setLifecycleOwner(arg0);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        this.appTitleBar.setLifecycleOwner(arg0);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the view model and sets bit 1; ids 49 and 67 return true after the type
        // cast, and any other id returns false.
        if (53 == variableId) {
            this.model = (ReviewListViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        if (49 == variableId) {
            // Accepted but not bound in this layout; only the type is checked.
            MainViewModel mainViewModel = (MainViewModel) variable;
            return true;
        }
        if (67 != variableId) {
            return false;
        }
        // Accepted but not bound in this layout; only the type is checked.
        MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // A full refresh also invalidates the included binding, so both redraw on the next pass.
        this.appTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the app bar keeps hasPendingBindings() true even when this binding is clear.
        if (this.appTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReviewListViewModel viewModel = this.model;
        // Mask 9 keeps bit 1 (new model) and bit 8 (full refresh). Example: setVariable(53, vm)
        // leaves flags 1, so the title bar receives vm's title bar model; a null view model sends
        // null.
        long j = dirtyFlags & 9L;
        TitleBarModel model = j != 0L && viewModel != null ? viewModel.getTitleBarModel() : null;
        if (j != 0L) {
            this.appTitleBar.setVariable(75, model);
        }
        // Runs outside the mask, so pending changes made directly on the included binding are
        // applied even when this binding had no dirty bits.
        executeBindingsOn(this.appTitleBar);
    }
}
