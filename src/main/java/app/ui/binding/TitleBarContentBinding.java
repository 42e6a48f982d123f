/*
 * Keeps a title bar screen in step with the AccountResultViewModel held in data. executeBindings
 * passes the title bar model to the included app bar binding and reads the error-visible and
 * error-message StateFlows, registering them in slots 1 and 2 so onFieldChange can mark their
 * bits. It then shows or hides a group, sets a text, and runs the included binding's pending work.
 * Lifecycle owner, invalidation and pending checks are forwarded to the included binding, and a
 * tap on the button goes to the view model's onBack.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.R;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;
import refund.account.AccountResultViewModel;
import refund.account.NavigationEventEmitter;
import app.core.TextViewExtensionsKt;

/**
 * Binds the title bar screen to an AccountResultViewModel held in data. Dirty bits: 1 = included
 * title bar, 2 = visibleState, 4 = textState, 8 = data, 64 = full rebind from invalidateAll().
 */
public final class TitleBarContentBinding extends AbstractRecyclerBinding implements ClickHandler {

    /**
     * Declares that the root at index 0 includes appbar_title_bar at index 4, so mapBindings
     * places that layout's binding in objArr[4].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Indexes 5 to 9 for views without binding tags; index 8 is handed to the superclass, and the
     * rest are cast and dropped.
     */
    public static final SparseIntArray sViewsWithIds2;
    /**
     * Only bits 2, 4, 8 and 64 select work in executeBindings; bit 1 only causes a pass.
     */
    public long mDirtyFlags;

    /**
     * Source id 1, attached to the button; handleClick does not read the id.
     */
    public final ClickListener mCallback;

    public TitleBarContentBinding(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots: 0 root layout, 1 group, 2 text, 3 button, 4 included app bar, 5 to 9 from
        // sViewsWithIds2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds2));
    }

    private TitleBarContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // rootView here receives the button from index 3, not the layout root, and firstView
        // receives the included binding.
        super(dataBindingComponent, view, (AppbarTitleBarBinding) objArr[4], (Button) objArr[3], (Group) objArr[1], (AppCompatTextView) objArr[2], (View) objArr[8]);
        // All bits stay set only until invalidateAll() at the end of the constructor replaces them with 64.
        this.mDirtyFlags = -1L;
        Barrier barrier = (Barrier) objArr[7];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[6];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[5];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[9];
        // setContainedBinding makes the included binding send its rebind requests through this
        // one.
        ViewDataBinding includedBinding = (AppbarTitleBarBinding) this.firstView;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        Button button = (Button) this.rootView;
        button.setTag(null);
        Group group = (Group) this.secondView;
        group.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) this.thirdView;
        appCompatTextView4.setTag(null);
        setRootTag(view);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                StateFlow observableField = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            StateFlow observableField2 = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        AppbarTitleBarBinding titleBarBinding8 = (AppbarTitleBarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passes the same owner to the included binding, so both observe on one lifecycle.
        super.setLifecycleOwner(owner);
        ((AppbarTitleBarBinding) this.firstView).setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the model in data and sets bit 8, which every mask below contains; ids 49
        // and 67 are accepted without storing, and any other id returns false.
        if (53 == variableId) {
            this.data = (AccountResultViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            // Declared in the layout but not used by this binding.
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else {
            if (67 != variableId) {
                return false;
            }
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override // callback.ClickHandler
    public final void handleClick(int sourceId, View view) {
        AccountResultViewModel accountResultViewModel = (AccountResultViewModel) this.data;
        if (accountResultViewModel != null) {
            accountResultViewModel.onBack(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps a change that arrives mid-pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountResultViewModel accountResultViewModel = (AccountResultViewModel) this.data;
        TitleBarModel titleBarModel;
        Boolean visible;
        String text;
        // 0x4e is 64|8|4|2 and leaves out bit 1.
        if ((0x4eL & dirtyFlags) != 0L) {
            // The title bar model comes from a plain getter with no registration, so it is read
            // only for bit 8 or 64 (mask 0x48).
            titleBarModel = (dirtyFlags & 0x48L) != 0L && accountResultViewModel != null ? accountResultViewModel.getTitleBarModel() : null;
            if ((dirtyFlags & 0x4aL) != 0L) {
                // 0x4a is 64|8|2: the visible flow is re-registered in slot 1, so the observer
                // follows the current model.
                StateFlow visibleState = accountResultViewModel != null ? accountResultViewModel.getErrorVisible() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, visibleState);
                visible = visibleState != null ? (Boolean) visibleState.getValue() : null;
            } else {
                visible = null;
            }
            if ((dirtyFlags & 0x4cL) != 0L) {
                // 0x4c is 64|8|4: the message flow is re-registered in slot 2.
                StateFlow textState = accountResultViewModel != null ? accountResultViewModel.getErrorMessage() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, textState);
                text = textState != null ? (String) textState.getValue() : null;
            } else {
                text = null;
            }
        } else {
            text = null;
            titleBarModel = null;
            visible = null;
        }
        // With bit 8 set and no model, setModel receives null.
        if ((dirtyFlags & 0x48L) != 0L) {
            ((AppbarTitleBarBinding) this.firstView).setModel(titleBarModel);
        }
        // Bit 64 only comes from invalidateAll(), so the button is enabled and given its click callback once
        // per full rebind.
        if ((0x40L & dirtyFlags) != 0L) {
            ((Button) this.rootView).setEnabled(true);
            ViewExtensionsKt.bindClickWithLoginCheck((Button) this.rootView, this.mCallback, null, null);
        }
        // Each update uses the same mask as the value it shows, so the null defaults from the else
        // branch are never applied.
        if ((dirtyFlags & 0x4aL) != 0L) {
            ViewExtensionsKt.bindVisibility((Group) this.secondView, visible);
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            TextViewExtensionsKt.setText((AppCompatTextView) this.thirdView, text);
        }
        // Runs on every pass, so work queued in the included binding is flushed here, including a
        // pass started only by bit 1.
        executeBindingsOn(((AppbarTitleBarBinding) this.firstView));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has bits set or the included binding reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return ((AppbarTitleBarBinding) this.firstView).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        ((AppbarTitleBarBinding) this.firstView).invalidateAll();
        requestRebind();
    }

    static {
        // Sized for the ten slots that mapBindings fills.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"appbar_title_bar"}, new int[]{4}, new int[]{R.layout.appbar_title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds2 = sparseIntArray;
        sparseIntArray.put(R.id.chat_button, 5);
        sparseIntArray.put(R.id.ar_icon, 6);
        sparseIntArray.put(R.id.card_return_button, 7);
        sparseIntArray.put(R.id.top_adslace, 8);
        sparseIntArray.put(R.id.ad_group, 9);
    }
}
