/*
 * Binds a consent form to a SignUpTermsViewModel. It wires five click listeners, underlines the
 * four labels, and enables the select-all button only while the model's allChecked StateFlow holds
 * true. Clicks reach handleClick by listener index: indices 1 to 4 pass the clicked view to the
 * model's onClick, and index 5 launches the marketing-agree action in the model's viewModelScope.
 * Changes are kept as bits in mDirtyFlags, with bit 0 for the StateFlow, bit 2 for setItem and bit
 * 4 for invalidateAll. executeBindings consumes and clears these bits under the same lock that the
 * setters use.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.ViewModelKt;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.coroutines.CoroutineLauncher;
import app.explore.TitleBarViewModel;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import app.signup.MarketingAgreeCoroutine;
import app.signup.SignUpTermsViewModel;

public final class ConsentFormBinding extends FilterFormBinding implements ClickHandler {

    /**
     * Passed to mapBindings, which puts each matching view into the listed slot of the 14-entry
     * bindings array; slots 6 to 13 are filled this way.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363963, 6);
        VIEW_IDS.put(2131363964, 7);
        VIEW_IDS.put(2131362211, 8);
        VIEW_IDS.put(2131362209, 9);
        VIEW_IDS.put(2131362222, 10);
        VIEW_IDS.put(2131362212, 11);
        VIEW_IDS.put(2131362214, 12);
        VIEW_IDS.put(2131362213, 13);
    }

    /**
     * The views each listener serves are set in executeBindings: selectAllButton gets index 5,
     * firstLabel 2, secondLabel 4, thirdLabel 3 and fourthLabel 1.
     */
    public final ClickListener thirdClickListener;
    public final ClickListener firstClickListener;
    public final ClickListener fifthClickListener;
    public final ClickListener fourthClickListener;
    public final ClickListener secondClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll at once replaces it with 16.
     */
    public long mDirtyFlags = -1L;

    public ConsentFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    private ConsentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match FilterFormBinding's parameters: slot 5 is the button, slots 9,
        // 8, 11, 13, 12 and 10 are the six checkboxes, and slots 2, 4, 3 and 1 are the four
        // labels.
        super(bindingComponent, root,
                (Button) bindings[5],
                (AppCompatCheckBox) bindings[9],
                (AppCompatCheckBox) bindings[8],
                (AppCompatCheckBox) bindings[11],
                (AppCompatCheckBox) bindings[13],
                (AppCompatCheckBox) bindings[12],
                (AppCompatCheckBox) bindings[10],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);

        TextView titleText = (TextView) bindings[6];
        TextView subtitleText = (TextView) bindings[7];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.selectAllButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);

        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        this.fifthClickListener = new ClickListener(this, 5);
        this.fourthClickListener = new ClickListener(this, 4);
        this.secondClickListener = new ClickListener(this, 2);

        // Sets the full-rebind bit, so the first executeBindings pass attaches the listeners and
        // reads allChecked.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The value is overwritten rather than OR-ed, which drops pending bits 0 and 2. Bit 4
        // alone already triggers both blocks in executeBindings, so nothing is lost.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the allChecked StateFlow registered in executeBindings, is observed.
        // A value change (fieldId 0) sets bit 0 and returns true, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 -> {
                StateFlow c = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 0);
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            TitleBarViewModel headerVm = (TitleBarViewModel) variable;
        } else if (71 == variableId) {
            setItem((SignUpTermsViewModel) variable);
        } else if (49 == variableId) {
            MainViewModel mvm = (MainViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(SignUpTermsViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 lies inside the 0x15 mask but outside 0x10, so the next pass re-reads
            // allChecked from the new item and leaves the listeners as they are.
            mDirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int index, View view) {
        // Every case reads item at click time and does nothing if it is null, so a click that
        // comes before setItem is ignored.
        switch (index) {
            case 1:
                SignUpTermsViewModel vm1 = this.item;
                if (vm1 != null) {
                    vm1.onClick(view);
                }
                break;
            case 2:
                SignUpTermsViewModel vm2 = this.item;
                if (vm2 != null) {
                    vm2.onClick(view);
                }
                break;
            case 3:
                SignUpTermsViewModel vm3 = this.item;
                if (vm3 != null) {
                    vm3.onClick(view);
                }
                break;
            case 4:
                SignUpTermsViewModel vm4 = this.item;
                if (vm4 != null) {
                    vm4.onClick(view);
                }
                break;
            case 5:
                SignUpTermsViewModel vm5 = this.item;
                if (vm5 != null) {
                    // The action is launched in the model's viewModelScope, not in any scope tied
                    // to the view.
                    CoroutineLauncher.launch(
                            ViewModelKt.getViewModelScope(vm5),
                            null, null,
                            ConsentFormActions.marketingAgree(vm5),
                            3
                    );
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean enabled = false;

        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SignUpTermsViewModel viewModel = this.item;
        // 0x15 covers bits 0, 2 and 4: a new allChecked value, a new item or a full rebind. For
        // example, after setItem only bit 2 is set, and 4 & 0x15 = 4, so this block runs while the
        // 0x10 block below is skipped.
        long enabledFlags = 0x15L & dirtyFlags;

        if (enabledFlags != 0) {
            StateFlow allCheckedState = null;
            if (viewModel != null) {
                allCheckedState = viewModel.allChecked;
            }
            // Re-registering moves observation to the current item's StateFlow, or drops it when
            // there is none, so emissions from an earlier item no longer reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, allCheckedState);
            // safeUnbox turns a null item or a null value into false, which leaves the button
            // disabled.
            enabled = safeUnbox(allCheckedState != null
                    ? (Boolean) allCheckedState.getValue()
                    : null);
        }

        if (enabledFlags != 0) {
            Button btn = this.selectAllButton;
            btn.setEnabled(enabled);
        }

        // Bit 4 is only set by invalidateAll and by the initial all-ones value. Listeners and
        // underlines are therefore applied on full rebinds, not on every item change.
        if ((0x10L & dirtyFlags) != 0) {
            ViewExtensionsKt.setOnClick(this.selectAllButton, this.fifthClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.firstLabel, true);
            ViewExtensionsKt.setOnClick(this.firstLabel, this.secondClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.secondLabel, true);
            ViewExtensionsKt.setOnClick(this.secondLabel, this.fourthClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.thirdLabel, true);
            ViewExtensionsKt.setOnClick(this.thirdLabel, this.thirdClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.fourthLabel, true);
            ViewExtensionsKt.setOnClick(this.fourthLabel, this.firstClickListener, null, null);
        }
    }
}
