/*
 * Binds a receipt review layout to a model that exposes a point-model StateFlow, a title bar model
 * and two click actions. Setting the model variable raises dirty bit 0x2 and requests a rebind.
 * executeBindings then registers the flow under slot 0, so each later emission comes back through
 * onFieldChange as bit 0x1 and reruns only the text block. The two review strings go to two text
 * views, and the title bar model is pushed into the included appbar, which is executed last.
 * Clicks arrive as ClickListener ids in handleClick, which launches the model's actions in its
 * view model scope; every method that touches dirtyFlags does so under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.coroutines.CoroutineLauncher;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.ui.point.PointModel;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.explore.MainRootViewModel;
import receipt.ReceiptTextClickAction;
import receipt.ReceiptUploadClickAction;
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.AppViewModel;
import app.core.TextViewExtensionsKt;

/**
 * Dirty bits: 0x1 point model state, 0x2 model, 0x10 full rebind. The masks in executeBindings() combine them.
 * 0x13 is any of the three, and 0x12 leaves out the state-only case.
 */
public final class FragmentReceiptReveiwBinding extends ViewBindingBase implements ClickHandler {

    /**
     * Sized for 12 slots; the view at index 1 (the FrameLayout later passed as mediaView) contains
     * the appbar_my include, whose binding is stored at index 6 of the array that mapBindings
     * returns.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Makes mapBindings also collect the views with these ids into slots 7 to 11; of these, only
     * slot 11 is passed on, as the last superclass argument.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x10;
     * after construction it is read and written only under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Included title bar binding; this binding forwards its lifecycle owner, invalidation, pending
     * check and execution to it.
     */
    public final AppbarMyBinding appbar;
    public final ClickListener uploadClickListener;
    public final ClickListener textClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"appbar_my"}, new int[]{6}, new int[]{2131558436});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363850, 7);
        sViewsWithIds.put(2131363849, 8);
        sViewsWithIds.put(2131363835, 9);
        sViewsWithIds.put(2131363915, 10);
        sViewsWithIds.put(2131363994, 11);
    }

    /**
     * mapBindings walks root with the include and id tables and fills a 12-slot array, which the
     * private constructor unpacks by index.
     */
    public FragmentReceiptReveiwBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 5 are the views with bindings and slot 0 is the root ConstraintLayout; their tags
     * are cleared once mapBindings has used them to find each view.
     */
    private FragmentReceiptReveiwBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (Button) bindings[5], (AppCompatTextView) bindings[2], (FrameLayout) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[11]);
        ((Button) mainView).setTag(null);
        ((AppCompatTextView) labelView).setTag(null);
        ((FrameLayout) mediaView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.appbar = (AppbarMyBinding) bindings[6];
        if (this.appbar != null) {
            setContainedBinding(appbar);
        }
        ((AppCompatTextView) detailTextView).setTag(null);
        ((AppCompatTextView) extraView).setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Ids 1 and 2 pick the branch in onClick. Both listeners exist before invalidateAll() requests the
        // full rebind that attaches them.
        uploadClickListener = new ClickListener(this, 2);
        textClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only variable 53 is stored. Example: with flags at 0, setting the model leaves 0x2, which
     * matches 0x13 and 0x12 but not 0x10, so the texts and title bar rebind while the click
     * listeners stay as they are. Any id not listed returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 49:
                MainViewModel mainViewModel = (MainViewModel) value;
                return true;
            case 53:
                model = (LanleVexViewModel) value;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(53);
                requestRebind();
                return true;
            case 67:
                MainRootViewModel mainRootViewModel = (MainRootViewModel) value;
                return true;
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a new flow value, counts. The resulting bit 0x1 matches 0x13 but not 0x12 or
     * 0x10, so executeBindings refreshes the two texts and skips the title bar and listeners.
     * Returning true tells the framework that a rebind is needed.
     */
    private boolean onChangeViewModelPointModelState(StateFlow pointModelState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 matches the index that pointModelState is passed under in executeBindings().
                return this.onChangeViewModelPointModelState((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The appbar gets the same owner so its own observers follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null model, pointModelState is null, so both texts and the title bar model stay
        // null and are written as null.
        LanleVexViewModel viewModel = (LanleVexViewModel) model;
        String receiptTextReview = null;
        String receiptPhotoReview = null;
        TitleBarModel titleBarModel = null;
        if ((dirtyFlags & 0x13L) != 0L) {
            StateFlow pointModelState = viewModel != null ? viewModel.getPointModelState() : null;
            // Registering under slot 0 is what sends later emissions to onFieldChange case 0; a
            // null flow drops any earlier registration in that slot.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, pointModelState);
            PointModel pointModel = pointModelState != null
                    ? (PointModel) pointModelState.getValue()
                    : null;
            if (pointModel != null) {
                receiptTextReview = pointModel.getReceiptTextReview();
                receiptPhotoReview = pointModel.getReceiptPhotoReview();
            }
            // The title bar model is a plain property of the model, not part of the flow, so it is
            // read only when the model changed or a full rebind is pending.
            if ((dirtyFlags & 0x12L) != 0L && viewModel != null) {
                titleBarModel = viewModel.getTitleBarModel();
            }
        }
        // Click listeners are bound only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewExtensionsKt.bindClick((Button) mainView, uploadClickListener, null, null);
            ViewExtensionsKt.bindClick((AppCompatTextView) labelView, textClickListener, null, null);
        }
        // Set before executeBindingsOn(appbar) at the end, so the appbar binds the new title in
        // this same pass.
        if ((dirtyFlags & 0x12L) != 0L) {
            this.appbar.setTitleBarModel(titleBarModel);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            // The photo review text goes to detailTextView and the text review to extraView; with
            // no point model both receive null.
            TextViewExtensionsKt.setText((AppCompatTextView) detailTextView, receiptPhotoReview);
            TextViewExtensionsKt.setText((AppCompatTextView) extraView, receiptTextReview);
        }
        executeBindingsOn(this.appbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. 0x10 alone still falls
            // inside every mask in executeBindings(), so no view is left stale.
            dirtyFlags = 16L;
        }
        // Invalidating the appbar as well makes its next pass rebind all of its own views.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if this binding has any dirty bit or the appbar has unbound
        // changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 1 (the label view) launches ReceiptTextClickAction; id 2 (the button) logs the upload
     * attribution event and then launches ReceiptUploadClickAction. Both run in the model's view
     * model scope, nothing happens while model is null, and other ids are ignored.
     */
    @Override
    public final void handleClick(int id, View view) {
        switch (id) {
            case 1: {
                LanleVexViewModel viewModel = (LanleVexViewModel) model;
                if (viewModel != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ReceiptTextClickAction(viewModel, null), 3);
                }
                break;
            }
            case 2: {
                LanleVexViewModel viewModel = (LanleVexViewModel) model;
                if (viewModel != null) {
                    // Logged synchronously on the click, before the upload coroutine is started.
                    AppViewModel.logAttributionEvent(viewModel, AttributionKeys.RECEIPT_UploadReceiptClick, null, null,
                            false, false, 22);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ReceiptUploadClickAction(viewModel, null), 3);
                }
                break;
            }
        }
    }
}
