/*
 * Binds a screen made of a frame holding an included appbar_my title bar and a RecyclerView to a
 * ReservationByHospitalViewModel. Setting that model under id 53, or calling invalidateAll, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then reads the list adapter, the title
 * bar model and a load-more action from the model, pushes them to the included bar and the list,
 * and runs the included binding's own pass. The lifecycle owner, pending checks and invalidation
 * are all passed on to the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.explore.MainRootViewModel;
import kotlin.jvm.functions.Function0;
import app.main.MainViewModel;
import app.mypage.SwitchAction;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.RecyclerViewUtils;
import reservation.ReservationByHospitalViewModel;

public final class RecyclerTitleBarBinding extends ContentBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Registers one include: the appbar_my layout, placed inside the view at binding index 1,
        // with its binding stored at index 3 of the four-slot array.
        String[] strArr = new String[1];
        strArr[0] = "appbar_my";
        int[] iArr = new int[1];
        iArr[0] = 2131558436;
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, strArr, new int[]{3}, iArr);
    }

    public long dirtyFlags = -1L;
    public final AppbarMyBinding appBarBinding;

    public RecyclerTitleBarBinding(DataBindingComponent component, View view) {
        // Chaining to a second constructor lets the mapped array be computed once and passed to
        // super, which Java requires to be the first statement.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, null));
    }

    // Receives the views mapped once from the layout.
    private RecyclerTitleBarBinding(DataBindingComponent component, View view, Object[] os) {
        // invalidateAll() is called last because it resets dirtyFlags and calls appBarBinding.invalidateAll(), so
        // appBarBinding must be assigned before it.
        super(component, view, (FrameLayout) os[1], (RecyclerView) os[2]);
        this.primaryView.setTag((Object) null);
        ((ConstraintLayout) os[0]).setTag((Object) null);
        this.appBarBinding = (AppbarMyBinding) os[3];
        AppbarMyBinding titleBarBinding7 = this.appBarBinding;
        // setContainedBinding links the included binding to this one, so rebind requests from the
        // title bar are routed through this binding.
        if (titleBarBinding7 != null) {
            setContainedBinding(titleBarBinding7);
        }
        this.secondaryView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int status) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included title bar gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.appBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Id 53 stores the model, sets bit 1 and schedules a rebind; ids 49 and 67 return true but
        // set no bit, so they never trigger a rebind; any other id returns false.
        if (53 == fieldId) {
            this.data = (ReservationByHospitalViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == fieldId) {
            MainViewModel viewModel = (MainViewModel) value;
        } else if (67 == fieldId) {
            MainRootViewModel rootViewModel = (MainRootViewModel) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReservationByHospitalViewModel data = (ReservationByHospitalViewModel) this.data;
        Object items = null;
        TitleBarModel titleBarModel = null;
        SwitchAction action = null;
        // Mask 9 is bit 1 (data set) combined with bit 8 (from invalidateAll()). When data is null, the title
        // bar, the item binding and the load-more binding all still receive nulls.
        long dirtyFlagsLocal9 = dirtyFlags & 9L;
        // For example, setVariable(53, model) leaves bit 1 set, 1 & 9 is 1, and the adapter, title
        // bar model and action are read from model; after invalidateAll the bits are 8, and 8 & 9
        // is 8.
        if (dirtyFlagsLocal9 != 0L && data != null) {
            items = data.getListAdapter();
            titleBarModel = data.getTitleBarModel();
            action = new SwitchAction(data, 12);
        }
        if (dirtyFlagsLocal9 != 0L) {
            this.appBarBinding.setTitleBarModel(titleBarModel);
            RecyclerViewUtils.bindItems((RecyclerView) this.secondaryView, items);
            RecyclerViewUtils.bindLoadMore((RecyclerView) this.secondaryView, (Function0) action, null);
        }
        // Runs outside the mask test, so the title bar's own pending changes are applied even when
        // this binding has no dirty bits.
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included title bar still has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidating the included binding as well makes the next pass redo both levels.
        this.appBarBinding.invalidateAll();
        requestRebind();
    }
}
