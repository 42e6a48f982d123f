/*
 * Binds a SearchHospitalViewModel to a search dialog layout: the view model's keyword LiveData
 * fills searchInput, its canSearch StateFlow shows or hides clearIcon, clearIcon clicks go to a
 * TargetClickListener aimed at the view model, and typed text reaches the view model's search
 * through textCallback. Each change only ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings() later takes and clears those bits under the object's lock and updates just the
 * views whose masks they hit. The bits are 0x1 keyword, 0x2 canSearch, 0x4 view model and 0x8 full
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import app.delegate.DelegatingCallback;
import listener.TargetClickListener;
import app.search.SearchHospitalViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.core.TextViewExtensionsKt;

public final class BottomDialogSearchHospitalBindingImpl extends BottomDialogSearchHospitalBinding {

    /**
     * Maps layout view ids to slots 3 to 7 of the 8-entry array that mapBindings fills; slot 7
     * becomes the RecyclerView passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    public TargetClickListener clickListener;
    /**
     * Reads the viewModel field at call time, so text typed before a view model is set is dropped,
     * and a later setViewModel takes effect without hooking up the callback again.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> textCallback = text -> { if (viewModel != null) viewModel.search(text); return kotlin.Unit.INSTANCE; };
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces this with 8 before
     * the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362352, 3);
        sViewsWithIds.put(2131362690, 4);
        sViewsWithIds.put(2131362688, 5);
        sViewsWithIds.put(2131362864, 6);
        sViewsWithIds.put(2131363386, 7);
    }

    public BottomDialogSearchHospitalBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private BottomDialogSearchHospitalBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatEditText) bindings[1], (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[7]);
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 81 is handled; returning false for any other id tells the caller the
        // value was not taken.
        switch (variableId) {
            case 81:
                this.setViewModel((SearchHospitalViewModel) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(SearchHospitalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls inside masks 0xD, 0xE and 0xC, so a new view model makes the next pass
            // re-read keyword and canSearch and retarget the click listener.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    private boolean onChangeViewModelKeyword(MutableLiveData keyword, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks keyword dirty; other field
        // ids report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeViewModelCanSearch(StateFlow canSearch, int fieldId) {
        // Same rule as for keyword, but it sets bit 0x2, so only the canSearch mask 0xE and the
        // outer 0xF are hit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0 and 1 match the indices that keyword and canSearch are passed under in
                // executeBindings().
                return this.onChangeViewModelKeyword((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelCanSearch((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchHospitalViewModel viewModel = this.viewModel;
        String keyword = null;
        Boolean canSearch = null;
        TargetClickListener clickListener = null;
        // Example: keyword emits, so dirtyFlags is 0x1; 0x1 & 0xD is nonzero and the text is
        // re-read and set, while 0x1 & 0xE, 0x1 & 0xC and 0x1 & 0x8 are zero, so clearIcon and the
        // text watcher are left alone.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xDL) != 0L) {
                LiveData keywordData = viewModel != null ? viewModel.getKeyword() : null;
                // Re-registers slot 0 against the current view model's keyword; with no view model
                // null is passed and keyword stays null.
                updateLiveDataRegistration(0, keywordData);
                if (keywordData != null) {
                    keyword = (String) keywordData.getValue();
                }
            }
            if ((dirtyFlags & 0xEL) != 0L) {
                StateFlow canSearchState = viewModel != null ? viewModel.getCanSearch() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, canSearchState);
                if (canSearchState != null) {
                    canSearch = (Boolean) canSearchState.getValue();
                }
            }
            // With a null view model clickListener stays null here, so the setOnClickListener call
            // further down clears clearIcon's listener.
            if ((dirtyFlags & 0xCL) != 0L && viewModel != null) {
                // The listener is created once and then only retargeted.
                clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new TargetClickListener(3);
                    this.clickListener = clickListener;
                }
                clickListener.target = viewModel;
            }
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            TextViewExtensionsKt.setText(this.searchInput, keyword);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The text-change hookup runs only on a full rebind, so it happens once per invalidateAll() and
            // not on every keystroke.
            TextViewExtensionsKt.bindTextChanges(this.searchInput, null, textCallback);
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.clearIcon, canSearch);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            this.clearIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 8 and drops pending bits. 0x8 falls inside every mask in executeBindings().
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including a lone full-rebind bit, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
