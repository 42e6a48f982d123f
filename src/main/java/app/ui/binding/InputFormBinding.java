/*
 * Binds a change-password screen to a ChangePasswordViewModel. Three InputViews show the state and
 * message of the current, new and confirmation password InputModels, the card and title follow
 * isSubmitEnabled, and an included app bar gets the model's TitleBarModel. Each password is
 * observed twice, once as the LiveData holding an InputModel and once as the InputModel itself, so
 * both a replaced value and a property change set a dirty bit. executeBindings snapshots those
 * bits, refreshes only the views whose masks match, then runs the app bar's bindings. A card click
 * launches password verification in the model's viewModelScope.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ViewUtilsKt;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import app.core.InputViewBindingsKt;
import app.coroutines.CoroutineLauncher;
import app.explore.MainRootViewModel;
import app.input.ObservableLiveData;
import app.main.MainViewModel;
import app.mypage.ChangePasswordViewModel;
import app.mypage.InputChangeHandler;
import app.mypage.VerifyPasswordSuspend;
import app.ui.actions.CallbackDispatcher;
import jalvitro.mobile.custom.InputView;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.model.component.InputModel;
import jalvitro.mobile.model.component.TitleBarModel;

public final class InputFormBinding extends InputCardBindingBase implements ClickHandler {

    /**
     * Declares that the view in slot 1 includes an appbar_my layout, whose binding goes into slot
     * 7 of the 8-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
                new String[]{"appbar_my"},
                new int[]{7},
                new int[]{2131558436});
    }

    /**
     * Included binding. hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings
     * all forward to it, so the app bar stays in step with this binding.
     */
    public final AppbarMyBinding appBar;
    public final TextView titleText;
    /**
     * Single listener with id 1, attached only to cardView; handleClick does not look at the id.
     */
    public final ClickListener clickListener;

    /**
     * Bits 0 to 6 follow the local field ids, bit 7 marks a new model, bits 10 to 15 hold two
     * property ids per InputModel, and bit 16 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, null));
    }

    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become firstInput, secondInput and thirdInput, which executeBindings
        // fills from the current, new and confirmation passwords respectively.
        super(bindingComponent, root,
                (MaterialCardView) bindings[5],
                (InputView) bindings[2],
                (InputView) bindings[3],
                (InputView) bindings[4]);

        this.cardView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);

        // setContainedBinding links the app bar's binding to this one as its parent.
        this.appBar = (AppbarMyBinding) bindings[7];
        if (appBar != null) {
            setContainedBinding(appBar);
        }
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        setRootTag(root);

        this.clickListener = new ClickListener(this, 1);

        // Sets bit 16, so the first pass runs every block, including the one that attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding has unconsumed bits or if the included app bar
            // has.
            if (mDirtyFlags != 0) return true;
        }
        return appBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 (0x10000) is inside every mask in executeBindings, so a full rebind touches
            // all views. Any earlier bits are overwritten, not kept.
            mDirtyFlags = 1L << 16L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations in executeBindings: 0, 4 and 6 are the current,
        // confirmation and new InputModels, 1, 2 and 5 are the LiveData holding them, and 3 is
        // isSubmitEnabled. For an InputModel, fieldId 0 means the whole object, while ids 52 and
        // 70 each get their own bit, so a single property change selects only that input's block.
        switch (localFieldId) {
            case 0:
                InputModel currentModel = (InputModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 0);
                    }
                    return true;
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 10);
                    }
                    return true;
                } else if (fieldId == 70) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 11);
                    }
                    return true;
                }
                break;
            case 1:
                ObservableLiveData confirmInput = (ObservableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 1);
                    }
                    return true;
                }
                break;
            case 2:
                ObservableLiveData currentInput = (ObservableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 2);
                    }
                    return true;
                }
                break;
            case 3:
                LiveData submitEnabled = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 3);
                    }
                    return true;
                }
                break;
            case 4:
                InputModel confirmModel = (InputModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 4);
                    }
                    return true;
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 12);
                    }
                    return true;
                } else if (fieldId == 70) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 13);
                    }
                    return true;
                }
                break;
            case 5:
                ObservableLiveData newInput = (ObservableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 5);
                    }
                    return true;
                }
                break;
            case 6:
                InputModel newModel = (InputModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 6);
                    }
                    return true;
                } else if (fieldId == 52) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 14);
                    }
                    return true;
                } else if (fieldId == 70) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 15);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe only when a lifecycle owner is set, so the owner is
        // passed on to the included app bar as well.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 53 stores a value. It sets bit 7, which lies in all five per-view masks, so a
        // new model refreshes every input as well as the watcher, the title bar and the submit
        // state.
        if (53 == variableId) {
            ChangePasswordViewModel m = (ChangePasswordViewModel) variable;

            this.model = m;
            synchronized (this) {
                mDirtyFlags |= (1L << 7);
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else if (49 == variableId) {
            MainViewModel mvm = (MainViewModel) variable;
        } else if (67 == variableId) {
            MainRootViewModel mrvm = (MainRootViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // The model is read at click time, so a click before setVariable(53) does nothing. A new
        // InputChangeHandler is built for each click and handed, with the model, to
        // VerifyPasswordSuspend.
        ChangePasswordViewModel m = this.model;
        if (m != null) {
            InputChangeHandler cb = new InputChangeHandler(m, 0);
            CoroutineLauncher.launch(
                    ViewModelKt.getViewModelScope(m),
                    null, null,
                    new VerifyPasswordSuspend(m, cb, null),
                    3
            );
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so bits set during this pass schedule a
        // new pass instead of vanishing.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChangePasswordViewModel m = this.model;

        boolean submitEnabled = false;
        CallbackDispatcher passwordWatcher = null;
        TitleBarModel titleBar = null;
        Constants.FilterState confirmState = null;
        String confirmMessage = null;
        Constants.FilterState currentState = null;
        String currentMessage = null;
        Constants.FilterState newState = null;
        String newMessage = null;
        InputModel confirmValue = null;
        InputModel currentValue = null;
        InputModel newValue = null;
        LiveData confirmLiveData = null;
        LiveData currentLiveData = null;
        LiveData submitLiveData = null;
        LiveData newLiveData = null;

        // 0x1fcff is the union of every bit in use (0 to 7 and 10 to 16), so a pass with no dirty
        // bits reads nothing from the model.
        if ((0x1fcffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x10080L) != 0) {
                if (m != null) {
                    CallbackDispatcher d = m.passwordWatcher;
                    TitleBarModel tb = m.titleBar;
                    passwordWatcher = d;
                    titleBar = tb;
                }
            }
            // Confirmation chain, covering bits 1, 4, 7, 12, 13 and 16. The LiveData is registered
            // before its value is read, and then the current InputModel is registered at id 4,
            // which moves observation off any InputModel held there before.
            if ((dirtyFlags & 0x13092L) != 0) {
                if (m != null) {
                    confirmLiveData = m.confirmPasswordInput;
                }
                updateLiveDataRegistration(1, confirmLiveData);
                if (confirmLiveData != null) {
                    confirmValue = (InputModel) confirmLiveData.getValue();
                }
                updateRegistration(4, confirmValue);
                if (confirmValue != null) {
                    confirmState = confirmValue.getState();
                    confirmMessage = confirmValue.getMessage();
                }
            }
            // Current-password chain, covering bits 0, 2, 7, 10, 11 and 16. It registers at ids 2
            // and 0 in the same order as the confirmation chain.
            if ((dirtyFlags & 0x10c85L) != 0) {
                if (m != null) {
                    currentLiveData = m.currentPasswordInput;
                }
                updateLiveDataRegistration(2, currentLiveData);
                if (currentLiveData != null) {
                    currentValue = (InputModel) currentLiveData.getValue();
                }
                updateRegistration(0, currentValue);
                if (currentValue != null) {
                    currentMessage = currentValue.getMessage();
                    currentState = currentValue.getState();
                }
            }
            // Covers bits 3, 7 and 16. safeUnbox maps a null model, LiveData or value to false,
            // which disables the card and the title.
            if ((dirtyFlags & 0x10088L) != 0) {
                if (m != null) {
                    submitLiveData = m.isSubmitEnabled;
                }
                updateLiveDataRegistration(3, submitLiveData);
                submitEnabled = ViewDataBinding.safeUnbox(
                        submitLiveData != null ? (Boolean) submitLiveData.getValue() : null
                );
            }
            // New-password chain, covering bits 5, 6, 7, 14, 15 and 16. It registers at ids 5 and
            // 6.
            if ((dirtyFlags & 0x1c0e0L) != 0) {
                if (m != null) {
                    newLiveData = m.newPasswordInput;
                }
                updateLiveDataRegistration(5, newLiveData);
                if (newLiveData != null) {
                    newValue = (InputModel) newLiveData.getValue();
                }
                updateRegistration(6, newValue);
                if (newValue != null) {
                    newState = newValue.getState();
                    newMessage = newValue.getMessage();
                }
            }
        }

        // Uses the same mask as the read above, so submitEnabled is never applied without first
        // being computed.
        if ((0x10088L & dirtyFlags) != 0) {
            this.cardView.setEnabled(submitEnabled);
            this.titleText.setEnabled(submitEnabled);
        }

        // Bit 16 only, so the listener is attached on full rebinds and not when the model changes.
        if ((0x10000L & dirtyFlags) != 0) {
            ViewExtensionsKt.setOnClick(this.cardView, this.clickListener, null, null);
        }

        if ((0x10c85L & dirtyFlags) != 0) {
            // With a null model or value, the state and message stay null and are passed to
            // applyInputState as null.
            ViewUtilsKt.applyInputState(this.firstInput, currentState, currentMessage);
        }

        // The watcher and the title bar change only with the model, so they use the
        // model-or-full-rebind mask. The same watcher instance is bound to all three inputs.
        if ((0x10080L & dirtyFlags) != 0) {
            InputViewBindingsKt.bindTextListener(this.firstInput, null, passwordWatcher);
            InputViewBindingsKt.bindTextListener(this.secondInput, null, passwordWatcher);
            InputViewBindingsKt.bindTextListener(this.thirdInput, null, passwordWatcher);
            this.appBar.setTitleBarModel(titleBar);
        }

        if ((0x1c0e0L & dirtyFlags) != 0) {
            ViewUtilsKt.applyInputState(this.secondInput, newState, newMessage);
        }

        if ((0x13092L & dirtyFlags) != 0) {
            ViewUtilsKt.applyInputState(this.thirdInput, confirmState, confirmMessage);
        }

        // Runs after this binding's own updates, so the app bar sees the title bar model set
        // above.
        executeBindingsOn(this.appBar);
    }
}
