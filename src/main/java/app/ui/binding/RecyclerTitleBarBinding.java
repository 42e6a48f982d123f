package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.G_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerBindingAdapters;
import app.explore.MainRootViewModel;
import app.list.ListItemsSource;
import app.main.MainViewModel;
import app.mypage.SwitchAction;
import jalvitro.mobile.model.component.TitleBarModel;
import includes.IncludedLayoutSet;
import listbinding.ListBindingAdapters;
import reservation.ReservationByHospitalViewModel;

/**
 * Binds a ReservationByHospitalViewModel's items and load-more action to the RecyclerView in
 * secondaryView, and its title bar model to the included appbar_my layout.
 */
public final class RecyclerTitleBarBinding extends ContentBinding {

    public static final IncludedLayoutSet includedLayouts;

    static {
        String[] strArr = new String[1];
        strArr[0] = "appbar_my";
        int[] iArr = new int[1];
        iArr[0] = 2131558436;
        // The size 4 must equal the slot count passed to y. Include slot 3 is the os[3] that the
        // constructor reads as appBarBinding.
        includedLayouts = new IncludedLayoutSet(4);
        includedLayouts.addIncludes(1, new int[]{3}, strArr, iArr);
    }

    public long dirtyFlags = -1L;
    public final TitleBarBinding7 appBarBinding;

    public RecyclerTitleBarBinding(DataBindingComponent component, View view) {
        this(component, view, p_2.y(component, view, 4, includedLayouts, null));
    }

    // Receives the views mapped once from the layout.
    private RecyclerTitleBarBinding(DataBindingComponent component, View view, Object[] os) {
        // u() is called last because it resets dirtyFlags and calls appBarBinding.u(), so
        // appBarBinding must be assigned before it.
        super(component, view, (FrameLayout) os[1], (RecyclerView) os[2]);
        this.primaryView.setTag((Object) null);
        ((ConstraintLayout) os[0]).setTag((Object) null);
        this.appBarBinding = (TitleBarBinding7) os[3];
        TitleBarBinding7 titleBarBinding7 = this.appBarBinding;
        if (titleBarBinding7 != null) {
            titleBarBinding7.j = this;
        }
        this.secondaryView.setTag((Object) null);
        K(view);
        u();
    }

    @Override
    public final boolean A(int fieldId, int status, Object value) {
        return false;
    }

    /**
     * The included binding receives the same owner.
     */
    @Override
    public final void J(G_2 owner) {
        super.J(owner);
        this.appBarBinding.J(owner);
    }

    /**
     * Only id 53 stores a value and marks bit 1. Ids 49 and 67 return true without being kept, and
     * all other ids return false.
     */
    @Override
    public final boolean M(int fieldId, Object value) {
        if (53 == fieldId) {
            this.data = (ReservationByHospitalViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            D();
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
    public final void k() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReservationByHospitalViewModel data = (ReservationByHospitalViewModel) this.data;
        ListItemsSource items = null;
        TitleBarModel titleBarModel = null;
        SwitchAction action = null;
        // Mask 9 is bit 1 (data set) combined with bit 8 (from u()). When data is null, the title
        // bar, the item binding and the load-more binding all still receive nulls.
        long dirtyFlagsLocal9 = dirtyFlags & 9L;
        if (dirtyFlagsLocal9 != 0L && data != null) {
            items = data.items;
            titleBarModel = data.titleBarModel;
            // A new SwitchAction wrapping the current data is created on each pass that has data.
            action = new SwitchAction(data, 12);
        }
        if (dirtyFlagsLocal9 != 0L) {
            this.appBarBinding.setTitleBarModel(titleBarModel);
            ListBindingAdapters.bindItems((RecyclerView) this.secondaryView, items);
            RecyclerBindingAdapters.bindLoadMore((RecyclerView) this.secondaryView, action, null);
        }
        // This runs on every pass, whether or not any bit here was set.
        this.appBarBinding.l();
    }

    /**
     * A pending change in the included binding also counts as pending.
     */
    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appBarBinding.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.appBarBinding.u();
        D();
    }
}
