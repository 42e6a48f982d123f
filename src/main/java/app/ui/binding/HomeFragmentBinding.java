package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.ui.actions.HomeViewModel;
import jalvitro.mobile.R;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binding of fragment_main_home, the home tab (HomeFragment casts it to SwipeRefreshListBinding).
 * Slot 8 holds the included dialog_loading binding, shown while the header model (67) is loading;
 * the ticket text shows the view model's floating ticket count. Local fields: 0 the header
 * model's loading LiveData, 1 the view model's floatingCountState.
 */
public final class HomeFragmentBinding extends SwipeRefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    static {
        // The loading include sits directly under the root (slot 0).
        sIncludes.setIncludes(0, new String[]{"dialog_loading"}, new int[]{8}, new int[]{R.layout.dialog_loading});
    }

    // 0x1 loading, 0x2 ticket count, 0x4 viewModel, 0x8 headerModel, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, null));
    }

    private HomeFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatTextView) bindings[4], (ViewDataBinding) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (Toolbar) bindings[3], (TextView) bindings[5], (View) bindings[6], (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvHome.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.btnFavorite.setTag(null);
        this.tvAvailableTicket.setTag(null);
        if (this.loadingView != null) {
            setContainedBinding(this.loadingView);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return loadingView.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 53 is the HomeViewModel, 67 the toolbar's MainRootViewModel; 49 (MainViewModel) is accepted
     * but not bound by this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.viewModel = (HomeViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (67 == variableId) {
            this.headerModel = (MainRootViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(67);
            requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainRootViewModel headerModel = this.headerModel;
        HomeViewModel viewModel = this.viewModel;
        // 0x19: loading value, header model or full rebind.
        if ((dirtyFlags & 0x19L) != 0L) {
            LiveData<Boolean> loading = headerModel != null ? headerModel.getLoading() : null;
            updateLiveDataRegistration(0, loading);
            boolean shown = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            // A null model or value counts as not loading (View.GONE).
            loadingView.getRoot().setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        // 0x16: ticket count, view model or full rebind.
        if ((dirtyFlags & 0x16L) != 0L) {
            MutableStateFlow<Integer> countState = viewModel != null ? viewModel.getFloatingCountState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, countState);
            int count = ViewDataBinding.safeUnbox(countState != null ? countState.getValue() : null);
            tvAvailableTicket.setText(tvAvailableTicket.getResources().getString(R.string.home_available_ticket_count, count));
        }
        // The floating preference button ("set your interests", shown while the member has none) opens the
        // interest selection, as FragmentHomeBindingImpl's preference button does.
        if ((dirtyFlags & 0x14L) != 0L && viewModel != null) {
            btnFavorite.setOnClickListener(v -> {
                app.ui.actions.HomeBindingSupportKt.logClick(viewModel, jalvitro.mobile.domain.attribution.AttributionKeys.HOME_Preference1000PClick);
                app.ui.actions.HomeBindingSupportKt.onPreferencePointClick(viewModel);
            });
        }
        ViewDataBinding.executeBindingsOn(loadingView);
    }
}
