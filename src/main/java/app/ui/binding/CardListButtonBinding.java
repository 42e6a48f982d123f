/*
 * Keeps a button and a RecyclerView in step with an OptionSelectorViewModel. A call to
 * setViewModel() or an emission from one of two watched StateFlows sets dirty bits, and
 * executeBindings() later clears them and updates only the views those bits affect. The
 * isFiltering and searchQuery flows are registered under local field ids 0 and 1 whenever the view
 * model or full-rebind bit is set, and that registration is how their later emissions come back
 * through onFieldChange(). The button's enabled state follows isFiltering and its text follows
 * searchQuery, while the list gets the view model's item adapter. A click on the button goes
 * through handleClick(), which starts a CollectSelectedIds job in the view model's scope.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.coroutines.CoroutineLauncher;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.optionselector.CollectSelectedIds;
import app.optionselector.OptionSelectorViewModel;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.domain.model.enums.CardPadding;

/**
 * Binds a button and a list to an OptionSelectorViewModel. Bits: 0x1 isFiltering, 0x2 searchQuery,
 * 0x4 viewModel, 0x8 full rebind from invalidateAll(). Masks 12, 13 and 14 each pair one value with the
 * viewModel and full-rebind bits.
 */
public final class CardListButtonBinding extends ViewDataBinding implements ClickHandler {
    /**
     * Null until setViewModel() runs; handleClick() and executeBindings() both read it and handle
     * null.
     */
    public OptionSelectorViewModel viewModel;
    public final Button mboundView1;
    public final RecyclerView mboundView2;
    /**
     * Pending-change bits. Outside the constructor they are written under the object lock, and
     * executeBindings() reads and clears them under that same lock.
     */
    public long mDirtyFlags;
    /**
     * Built once with source id 1, which handleClick() does not check. It is attached to the
     * button only on a full rebind.
     */
    public final ClickListener mCallback8;

    public CardListButtonBinding(DataBindingComponent component, View bindings) {
        // Maps three view slots from the inflated root: 0 is the ConstraintLayout root, 1 the
        // button and 2 the list. No include table or id table is given.
        this(component, bindings, ViewDataBinding.mapBindings(component, bindings, 3, null, null));
    }

    // The views are mapped once and reused for every field below.
    private CardListButtonBinding(DataBindingComponent component, View bindings, Object[] object) {
        // The 2 given to the base is the count of observable local fields, matching ids 0 and 1 in
        // onFieldChange() and in the registrations in executeBindings().
        super(component, bindings, 2);
        this.mboundView1 = (Button) object[1];
        this.mboundView2 = (RecyclerView) object[2];
        // Overwritten with 8 by invalidateAll() at the end of this constructor.
        this.mDirtyFlags = -1L;
        // The tags were only needed so that mapBindings() could find these views, so they are
        // cleared once the views are held in fields.
        this.mboundView1.setTag(null);
        ((ConstraintLayout) object[0]).setTag(null);
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(bindings);
        this.mCallback8 = new ClickListener(this, 1);
        // Schedules the first bind pass. Nothing from a view model reaches the views until
        // executeBindings() runs.
        invalidateAll();
    }

    /**
     * Runs when a registered StateFlow emits. Local field 0 (isFiltering) sets 0x1 and local field
     * 1 (searchQuery) sets 0x2. A fieldId other than 0, or any other local field, returns false,
     * so no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            kotlinx.coroutines.flow.StateFlow searchQuery = (kotlinx.coroutines.flow.StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        kotlinx.coroutines.flow.StateFlow isFiltering = (kotlinx.coroutines.flow.StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only id 53 is accepted; any other id returns false. The cast means a value that is not an
     * OptionSelectorViewModel throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        setViewModel((OptionSelectorViewModel) variable);
        return true;
    }

    /**
     * Marks 0x4, which masks 12, 13 and 14 all contain. The next pass therefore re-reads the
     * adapter and moves both StateFlow registrations to the new view model's flows.
     */
    public final void setViewModel(OptionSelectorViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    /**
     * Does nothing while no view model is set. Otherwise it hands a CollectSelectedIds job for
     * that view model to CoroutineLauncher.launch with its viewModelScope, so the job is tied to
     * that view model's lifetime.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        OptionSelectorViewModel optionSelectorViewModel = this.viewModel;
        if (optionSelectorViewModel != null) {
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(optionSelectorViewModel), null, null, new CollectSelectedIds(optionSelectorViewModel, null), 3);
        }
    }

    /**
     * Example: after setViewModel() dirtyFlags is 4, and 4 & 12, 4 & 13 and 4 & 14 are all
     * nonzero, so every value is re-read. After an isFiltering emission it is 1, and only 1 & 13
     * is nonzero, so only the enabled state changes.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a bit set by another thread after
        // this point starts the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OptionSelectorViewModel optionSelectorViewModel = this.viewModel;
        boolean isFiltering = false;
        String str = null;
        DiffListManager itemAdapter;
        // 15 covers all four bits. With none set, no view model value is read and every view
        // update below is skipped as well.
        if ((15 & dirtyFlags) != 0) {
            // The adapter is re-read only for the view model or full-rebind bit. No flow emission
            // handled here changes which adapter is bound.
            itemAdapter = (dirtyFlags & 12) != 0 && optionSelectorViewModel != null ? optionSelectorViewModel.getItemAdapter() : null;
            if ((dirtyFlags & 13) != 0) {
                StateFlow stateHolder = optionSelectorViewModel != null ? optionSelectorViewModel.isFiltering() : null;
                // Registering under id 0 routes later emissions of this flow to onFieldChange() as
                // local field 0. A null flow drops any earlier registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateHolder);
                // safeUnbox turns a null flow or a null value into false, so the button stays
                // disabled until the flow holds true.
                isFiltering = ViewDataBinding.safeUnbox(stateHolder != null ? (Boolean) stateHolder.getValue() : null);
            }
            if ((dirtyFlags & 14) != 0) {
                StateFlow searchQuery = optionSelectorViewModel != null ? optionSelectorViewModel.getSearchQuery() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, searchQuery);
                if (searchQuery != null) {
                    str = (String) searchQuery.getValue();
                }
            }
        } else {
            itemAdapter = null;
        }
        if ((dirtyFlags & 13) != 0) {
            // Applied whenever mask 13 holds, which includes a view model of null, where
            // isFiltering is still false.
            this.mboundView1.setEnabled(isFiltering);
        }
        // The click listener, removal of the item animator and the item spacing are set only on a
        // full rebind, never on a value change.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback8);
            RecyclerViewUtils.removeItemAnimator(this.mboundView2);
            RecyclerViewUtils.setItemSpacingAndPadding(this.mboundView2, CardPadding.Padding6, 1, 0, null, null);
        }
        if ((dirtyFlags & 14) != 0) {
            // str stays null when the view model or its flow is null, and that null is passed to
            // setText.
            TextViewExtensionsKt.setText(this.mboundView1, str);
        }
        if ((12 & dirtyFlags) != 0) {
            // A null adapter, from a null view model, is passed to setListItems as it stands.
            RecyclerViewUtils.setListItems(this.mboundView2, itemAdapter);
        }
    }

    /**
     * Reports pending work while any dirty bit is set. The check uses the same lock as the
     * writers.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces any pending bits with 0x8 rather than adding to them. Because 12, 13 and 14 each
     * contain 0x8, the next pass re-reads every value and also redoes the one-time button and list
     * setup.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
