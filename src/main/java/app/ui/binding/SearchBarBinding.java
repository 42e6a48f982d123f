/*
 * Binds a country search sheet to a CountryBottomSheetViewModel. The view model's country list
 * goes into the result RecyclerView, its isLoadingState StateFlow decides whether the clear button
 * is shown, and a click on that button hands the view model to ClearSearchEmitter. The dirty bits
 * are 0x1 for a loading-state emission (slot 0), 0x2 for a new view model and 0x4 for full
 * invalidation; setVariable and direct calls both go through setViewModel. executeBindings
 * re-reads only what the set bits call for, so a loading change toggles the button without
 * resetting the list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import countryselect.ClearSearchEmitterKt;
import countryselect.CountryBottomSheetViewModel;
import app.binding.adapters.RecyclerViewUtils;
import app.list.DiffListManager;

public final class SearchBarBinding
extends SearchListBinding
implements ClickHandler {
    /**
     * Maps view ids to slots 3 to 7, so mapBindings can locate the untagged views, including the
     * edit text passed to the base class.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback;

    static {
        sViewIdMap.put(2131362352, 3);
        sViewIdMap.put(2131362690, 4);
        sViewIdMap.put(2131362688, 5);
        sViewIdMap.put(2131362864, 6);
        sViewIdMap.put(2131362623, 7);
    }

    public SearchBarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewIdMap));
    }

    private SearchBarBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 7 is the search edit text, 1 the clear button and 2 the result list; slot 0 is the
        // root RelativeLayout.
        super(component, view, (AppCompatEditText) bindings[7], (AppCompatImageView) bindings[1], (RecyclerView) bindings[2]);
        // views only looked up by id, not bound
        ConstraintLayout layout = (ConstraintLayout) bindings[3];
        Guideline guideline = (Guideline) bindings[5];
        Guideline secondGuideline = (Guideline) bindings[4];
        AppCompatImageView imageView = (AppCompatImageView) bindings[6];
        this.clearButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.resultList.setTag(null);
        this.setRootTag(view);
        // Created before invalidateAll, so the first pass can attach it to the clear button.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 registers isLoadingState, a StateFlow (updateStateFlowRegistration); no cast is needed.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only 0x1; the next pass then updates the clear button's visibility and
                // leaves the list as it is.
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 81 is handled, by delegating to setViewModel.
        if (81 == variableId) {
            this.setViewModel((CountryBottomSheetViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(CountryBottomSheetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read both the country list and the loading flow.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(81);
        this.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        CountryBottomSheetViewModel viewModel = this.mViewModel;
        // A click before a view model is set does nothing.
        if (viewModel != null) {
            ClearSearchEmitterKt.ClearSearchEmitter(viewModel);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CountryBottomSheetViewModel viewModel = this.mViewModel;
        long dirtyAll = 7L & dirtyFlags;
        Boolean isLoading = null;
        DiffListManager countryListState;
        if (dirtyAll != 0L) {
            // The list is fetched only for a new model or full invalidation (mask 6). A
            // loading-only pass leaves it null, but the list is not applied on such a pass.
            countryListState = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.getCountryListState() : null;
            StateFlow isLoadingState;
            if (viewModel != null) {
                isLoadingState = viewModel.isLoadingState();
            } else {
                isLoadingState = null;
            }
            // Slot 0 follows the current model's flow and is dropped when the model is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isLoadingState);
            if (isLoadingState != null) {
                // isLoading stays a nullable Boolean and is passed to setVisibleOrGone without
                // conversion.
                isLoading = (Boolean) isLoadingState.getValue();
            }
        } else {
            countryListState = null;
        }
        if (dirtyAll != 0L) {
            // Example: the loading flow emits true, giving flags 0x1, so only this call runs, with
            // Boolean true.
            ViewExtensionsKt.setVisibleOrGone(this.clearButton, isLoading);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener and the animator removal are
        // applied once per full rebind.
        if ((4L & dirtyFlags) != 0L) {
            this.clearButton.setOnClickListener(this.mCallback);
            RecyclerViewUtils.removeItemAnimator(this.resultList);
        }
        if ((dirtyFlags & 6L) != 0L) {
            RecyclerViewUtils.setItemsSource(this.resultList, countryListState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in all three masks, so a full pass follows.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
