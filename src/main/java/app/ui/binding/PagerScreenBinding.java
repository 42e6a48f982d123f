/*
 * Binds a screen with a list, a pager and an included header binding to a MainRootViewModel.
 * invalidateAll marks a full pass, which applies fixed setup to the header and the list.
 * setVariable with id 67 marks only the view model, so that pass just forwards it to the header.
 * Invalidation, pending checks and the lifecycle owner all cascade to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.adapters.RecyclerViewUtils;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import androidx.databinding.ViewDataBinding;
import jalvitro.mobile.domain.attribution.PagePropertyType;
import app.navigation.DialogHelper;
import reservation.ReservationViewModel;

public final class PagerScreenBinding extends ViewPagerContentBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CartHeaderBinding mboundView11;
    public long mDirtyFlags;

    static {
        // Five binding slots; the included layout is placed inside the view at slot 1, and its
        // binding lands in slot 3.
        final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        (INCLUDES = includedLayouts).setIncludes(1, new String[]{"appbar_include_action_buttons"}, new int[]{3}, new int[]{2131558435});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131364040, 4);
    }

    public PagerScreenBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Slot 0 is the root layout, 1 the layout holding the include, 2 the list, 3 the included
        // binding and 4 the pager mapped by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, PagerScreenBinding.INCLUDES, PagerScreenBinding.VIEWS_WITH_IDS));
    }

    private PagerScreenBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[2], (ViewPager2) bindings[4]);
        // Starts with every bit set until invalidateAll() below replaces the flags with 8.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        if ((this.mboundView11 = (CartHeaderBinding) bindings[3]) != null) {
            // Registering the included binding as contained ties its rebinds to this binding.
            setContainedBinding(mboundView11);
        }
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainRootViewModel mViewModel = this.mViewModel;
        // Bit 0x4 (new view model) or bit 0x8 (full pass) forwards the view model. After
        // setVariable(67, vm) alone the flags are 0x4, so only the forwarding runs and the fixed
        // setup is skipped.
        final long n = mDirtyFlags & 0xCL;
        // 0x8 is the full-rebind flag set by invalidateAll()
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.mboundView11.setPageProperty(PagePropertyType.RESERVATION);
            RecyclerViewUtils.removeItemAnimator(this.recyclerView);
            final RecyclerView recyclerView = this.recyclerView;
            DialogHelper.applyDimension(recyclerView, 2131165448, recyclerView, 0.0f);
        }
        if (n != 0L) {
            this.mboundView11.setViewModel(mViewModel);
        }
        // Runs the header's own pending bindings in the same pass, after it has received the view
        // model.
        executeBindingsOn(this.mboundView11);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a changed header keeps this binding
        // pending.
        return this.mboundView11.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Cascading the invalidation makes the header redo its own full pass along with this one.
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows the same lifecycle.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Ids 53 and 49 are cast and accepted but not stored; only id 67 sets the view model and
        // triggers a rebind.
        if (53 == n) {
            final ReservationViewModel reservationViewModel = (ReservationViewModel) o;
        }
        else if (49 == n) {
            final MainViewModel mainViewModel = (MainViewModel) o;
        }
        else {
            if (67 != n) {
                return false;
            }
            this.mViewModel = (MainRootViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(67);
            this.requestRebind();
        }
        return true;
    }
}
