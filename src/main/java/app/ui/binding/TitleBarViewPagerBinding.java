/*
 * Binds a ReservationInputViewModel to a screen made of a container holding an included app bar
 * and a ViewPager2. The view model supplies the app bar's title model and the pager's list
 * adapter. Lifecycle owner, invalidation, pending checks and binding execution are each forwarded
 * to the included app bar binding, so the two stay in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.model.component.TitleBarModel;

import androidx.databinding.ViewDataBinding;
import app.explore.MainRootViewModel;
import app.list.ItemListController;
import app.binding.adapters.RecyclerViewUtils;
import app.main.MainViewModel;
import reservation.ReservationInputViewModel;

public final class TitleBarViewPagerBinding extends FragmentMobileReservationBinding {

    /**
     * Declares four binding slots. The static block registers one include, the "appbar_my" layout,
     * inside the view at slot 1, with its binding stored in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        String[] layouts = {"appbar_my"};
        sIncludes.setIncludes(1
                , layouts
                , new int[] {3}
                , new int[] {2131558436});
    }
    /**
     * Bits: 0x1 means the view model changed, and 0x8 means a full refresh from invalidateAll.
     */
    public long mDirtyFlags;
    public final AppbarMyBinding appBar;

    public TitleBarViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, null));
    }
    private TitleBarViewPagerBinding(DataBindingComponent bindingComponent, View root,
             Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.appBar = (AppbarMyBinding) bindings[3];
        if (this.appBar != null) {
            // Links the included app bar binding to this one as its containing binding.
            setContainedBinding(this.appBar);
        }
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included app bar receives the same lifecycle owner, so its bindings observe with the
        // same owner as this one.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only id 53 stores a value, sets 0x1 and schedules a rebind. Ids 49 and 67 also return
        // true, but their values are only cast, so a value of the wrong type throws
        // ClassCastException. Unknown ids return false.
        if (53 == variableId) {
            this.mViewModel = (ReservationInputViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        }
        else if (49 == variableId) {
            MainViewModel viewPagerViewModel = (MainViewModel) variable;
        }
        else {
            if (67 != variableId) {
                return false;
            }
            MainRootViewModel appBarViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReservationInputViewModel viewModel = this.mViewModel;
        // Mask 0x9 joins the view-model bit with the full-refresh bit; a null view model gives a
        // null title model and a null adapter.
        long viewModelDirtyFlags = 0x9L & dirtyFlags;
        ItemListController viewModelAdapter;
        TitleBarModel viewModelTitleBarModel;
        if (viewModelDirtyFlags != 0L && viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
            viewModelTitleBarModel = viewModel.getTitleBarModel();
        } else {
            viewModelAdapter = null;
            viewModelTitleBarModel = null;
        }
        if (viewModelDirtyFlags != 0L) {
            this.appBar.setTitleBarModel(viewModelTitleBarModel);
            RecyclerViewUtils.bindItemList(this.pager, viewModelAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only on a full refresh and turns off user swiping on the ViewPager2, so pages
            // change only from code.
            this.pager.setUserInputEnabled(false);
        }
        // Runs the app bar's pending bindings in the same pass, after its title model has been set
        // above.
        executeBindingsOn(this.appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending if either this binding or the included app bar still has
        // work to run.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the app bar as well, so a full refresh rebinds both bindings.
        appBar.invalidateAll();
        requestRebind();
    }
}
