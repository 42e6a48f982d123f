/*
 * Concrete data binding for an invite-code screen with a text input, two buttons, a hyperlink
 * message and an included title bar, fed by a RecommenderViewModel and a TitleBarModel.
 * setVariable and the observed values set bits in mDirtyFlags; executeBindings snapshots and
 * clears them and updates only the views whose masks match. The invite code and input-disabled
 * StateFlows and the title bar's show LiveData are local fields 0, 1 and 2, re-registered whenever
 * a rebind reads them. Text edits launch an InviteCodeChange coroutine, and the button listeners
 * call submitInviteCode and showSkipDialog. The included title bar shares this binding's lifecycle
 * owner, invalidation and binding pass.
 */
package app.ui.binding;

import jalvitro.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;

import app.core.TextViewExtensionsKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import callback.TextChangeListener;
import androidx.databinding.ViewDataBinding;
import callback.TextChangeWatcher;

import jalvitro.mobile.model.component.TitleBarModel;
import jalvitro.mobile.ui.component.common.HyperLinkItem;

import recommender.InviteCodeChange;
import recommender.RecommenderViewModel;

public final class ScreenTitleBarBinding extends DetailFormBinding implements ClickHandler, TextChangeListener {
    /**
     * Holds include data for eleven binding slots, filled in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;
    public final AppbarTitleBarBinding headerBinding;
    // listeners
    public final ClickListener mCallback12;
    /**
     * Source id 3 routes text edits to onTextChanged.
     */
    public final TextChangeWatcher mCallback13;
    /**
     * Source id 1; it is attached to submitButton, and handleClick maps id 1 to showSkipDialog.
     */
    public final ClickListener mCallback11;

    static {
        String[] layouts = {"appbar_title_bar"};
        // Declares the title bar include inside slot 1, with its binding stored in slot 6.
        sIncludes.setIncludes(1, layouts, new int[] {6}, new int[] {R.layout.appbar_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_message, 7);
        sViewsWithIds.put(R.id.exclamation_mark, 8);
        sViewsWithIds.put(R.id.sling_view, 9);
        sViewsWithIds.put(R.id.q_mark, 10);
    }

    public ScreenTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScreenTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 3 back button, 2 submit button, 1 content container, 5 input, 7 scroll
        // view, 4 message, 9 divider.
        super(bindingComponent, root
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextInputEditText) bindings[5]
            , (ScrollView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[9]
            );
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.contentContainer.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerBinding = (AppbarTitleBarBinding) bindings[6];
        // Registers the include as a child binding so this binding tracks it.
        if (this.headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 2);
        mCallback13 = new TextChangeWatcher(this, 3);
        mCallback11 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Local field 0 is the invite code flow and sets bit 1, field 1 is the input-disabled flow and
     * sets bit 2, field 2 is the show LiveData and sets bit 4. Only fieldId 0 marks anything
     * dirty; other ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData show = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            StateFlow inputDisabled = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        StateFlow inviteCode = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The include gets the same owner as this binding, which its LiveData and StateFlow
     * observation depend on.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the view model and sets bit 8; id 75 stores the title bar model and sets
        // bit 0x20; id 49 is accepted and returns true without being stored; other ids return
        // false.
        if (53 == variableId) {
            this.viewModel = (RecommenderViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else {
            if (75 != variableId) {
                return false;
            }
            this.titleBarModel = (TitleBarModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(75);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onTextChanged(int sourceId, int start, CharSequence text, int before, int count) {
        RecommenderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Each text change launches an InviteCodeChange for the new text in the view model's
            // scope; with no view model the edit is ignored.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new InviteCodeChange(viewModel, text, null), 3);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source 2, the back button listener, submits the invite code; source 1, the submit button
        // listener, opens the skip dialog; a null view model makes either click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RecommenderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitInviteCode();
                }
            }
        } else {
            RecommenderViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showSkipDialog();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecommenderViewModel viewModel = this.viewModel;
        TitleBarModel titleBarModel = this.titleBarModel;
        String viewModelInviteCode;
        boolean inputEnabled;
        HyperLinkItem viewModelHyperLinkItem;
        // Mask 0x4b is bits 1, 2, 8 and 0x40, any change to the view model or its two flows.
        // Example: after setVariable(53) the flags are 8, so 0x4b & 8 is nonzero while 0x64 & 8 is
        // zero and the header visibility is left alone.
        if ((0x4bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x49L) != 0L) {
                StateFlow inviteCodeFlow;
                if (viewModel != null) {
                    inviteCodeFlow = viewModel.getInviteCodeFlow();
                } else {
                    inviteCodeFlow = null;
                }
                // Moves local field 0 onto the current flow, so a new view model's flow is
                // observed and a null flow stops observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inviteCodeFlow);
                if (inviteCodeFlow != null) {
                    viewModelInviteCode = (String) inviteCodeFlow.getValue();
                } else {
                    viewModelInviteCode = null;
                }
            } else {
                viewModelInviteCode = null;
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
                StateFlow inputDisabledFlow;
                if (viewModel != null) {
                    // isEnabledState is true when a stored (URL-filled) code was used, so it is the disabled flag.
                    inputDisabledFlow = viewModel.isEnabledFlow();
                } else {
                    inputDisabledFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inputDisabledFlow);
                // Negated; a null flow or a null value unboxes to false, leaving the input
                // enabled. Example: a flow value of true gives setEnabled(false).
                inputEnabled = !ViewDataBinding.safeUnbox(inputDisabledFlow != null ? (Boolean) inputDisabledFlow.getValue() : null);
            } else {
                inputEnabled = false;
            }
            // Mask 0x48 limits the hyperlink to view model changes and full invalidations.
            viewModelHyperLinkItem = (dirtyFlags & 0x48L) != 0L && viewModel != null ? viewModel.getHyperLinkItem() : null;
        } else {
            viewModelHyperLinkItem = null;
            viewModelInviteCode = null;
            inputEnabled = false;
        }
        long titleBarDirty = dirtyFlags & 0x64L;
        int headerVisibility;
        if (titleBarDirty != 0L) {
            LiveData show;
            if (titleBarModel != null) {
                show = titleBarModel.getShow();
            } else {
                show = null;
            }
            updateLiveDataRegistration(2, show);
            boolean showHeader = ViewDataBinding.safeUnbox(show != null ? (Boolean) show.getValue() : null);
            if (titleBarDirty != 0L) {
                dirtyFlags |= showHeader ? 256L : 128L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE; a null model or a null show value hides the
            // header.
            if (!showHeader) {
                headerVisibility = 8;
            } else {
                headerVisibility = 0;
            }
        } else {
            headerVisibility = 0;
        }
        // Bit 0x40 is set only by invalidateAll, so the click listeners and the text watcher are
        // attached once per full invalidation.
        if ((0x40L & dirtyFlags) != 0L) {
            this.backButton.setOnClickListener(mCallback12);
            this.submitButton.setOnClickListener(mCallback11);
            TextViewExtensionsKt.setTextWatcher(this.inputField, mCallback13, null);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewExtensionsKt.setText(this.inputField, viewModelInviteCode);
        }
        if ((0x4aL & dirtyFlags) != 0L) {
            this.inputField.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            headerBinding.getRoot().setVisibility(headerVisibility);
        }
        // The model is handed to the include only when the variable itself changes or on full
        // invalidation, not when only its show value emits.
        if ((0x60L & dirtyFlags) != 0L) {
            headerBinding.setModel(titleBarModel);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            TextViewExtensionsKt.setHyperLink(this.messageText, viewModelHyperLinkItem);
        }
        // Runs the include's pending bindings right after this binding's own, in the same pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x40, so this single bit makes the next pass
            // rebind every view.
            mDirtyFlags = 64L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }
}
