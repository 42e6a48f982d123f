/*
 * Connects a form layout to a FindViewModel in both directions. setViewModel, or setVariable with
 * id 25, stores the model, sets a dirty bit and requests a rebind. executeBindings then reads each
 * StateFlow whose bit is set, registers it in the slot with the same number, and writes its value
 * into button, input and label text, hints, enabled state and visibility. When a registered flow
 * emits, onFieldChange sets that slot's bit, so the next pass rewrites only the views that flow
 * feeds. Eleven listener objects built in the constructor carry user input back through
 * onFocusChange, onTextChanged or handleClick, each with its own id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import jalvitro.mobile.domain.model.ui.members.PhoneCountry;

import app.binding.adapters.ViewExtensionsKt;
import app.core.CountryCodeAdapter;
import app.core.TextViewExtensionsKt;
import app.explore.TitleBarViewModel;
import app.listsheet.LambdaDispatcher;
import app.login.find.EmailCheckAction;
import app.login.find.EmailSendAction;
import app.login.find.EmitUnitCollector;
import app.login.find.FindViewModel;
import app.login.find.SmsCheckAction;
import app.login.find.SmsSendAction;
import app.main.MainViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import callback.FocusBinding;
import callback.FocusListener;
import callback.TextChangeListener;
import app.form.FormState;
import callback.TextChangeWatcher;

/**
 * Binds one layout to a FindViewModel. Each observed value owns one bit of mDirtyFlags, and executeBindings()
 * only rewrites views whose bits are set.
 */
public final class PhoneSignupBinding extends FragmentLoginFindBinding implements TextChangeListener, ClickHandler, FocusBinding {
    /**
     * Maps the view ids of the four untagged views to their slots, 20 to 23, in the array that
     * mapBindings returns. mapBindings fills the remaining slots, 0 to 19, from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewIdIndexes;
    /**
     * Id 3. A full rebind attaches it to firstLabel, and handleClick turns it into an
     * EmitUnitCollector launch.
     */
    public final ClickListener cancelClickListener;
    /**
     * View slot 8. It shows the phoneErrorFlow text and takes its enabled state from
     * phoneSubmitFlow.
     */
    public final AppCompatTextView countryCodeText;
    /**
     * Id 8, attached to firstButton. With an empty id input it calls updateSubmitLabel; otherwise
     * it launches EmailSendAction.
     */
    public final ClickListener countryClickListener;
    /**
     * View slot 10. It is shown while the phone input is not valid, and also whenever phoneInput
     * is null.
     */
    public final View separatorView;
    public final TextChangeWatcher secondFieldTextWatcher;
    /**
     * Id 11, attached to secondButton. It launches SmsCheckAction on tab 0 and EmailCheckAction on
     * any other tab.
     */
    public final ClickListener submitClickListener;
    /**
     * Id 4, attached to fourthInput. Like the other three focus listeners (ids 9, 6 and 1), it
     * ends in viewModel.onFocusChanged.
     */
    public final FocusListener fourthFieldFocusListener;
    public final FocusListener firstFieldFocusListener;
    /**
     * Id 10, attached to firstInput. It forwards the changed text to the model.
     */
    public final TextChangeWatcher firstFieldTextWatcher;
    public final FocusListener secondFieldFocusListener;
    public final TextChangeWatcher thirdFieldTextWatcher;
    /**
     * View slot 17. Its visibility follows the emailSubmitEnabled flow.
     */
    public final AppCompatImageView phoneIcon;
    /**
     * View slot 9, always the opposite of separatorView: it is shown only while phoneInput reports
     * valid.
     */
    public final View underline;

    /**
     * Id 5, attached to formCard. It makes the same empty-input check as id 8 but launches
     * SmsSendAction.
     */
    public final ClickListener nextClickListener;
    public final FocusListener thirdFieldFocusListener;
    /**
     * Bits 0 to 15 are observed fields 0 to 15, bit 18 (262144) is a new view model, and bit 19
     * (524288) is a full rebind. Bits 16 and 17 are never set. The initial -1 is replaced by invalidateAll()
     * before the constructor returns.
     */
    public long mDirtyFlags = -1;

    public PhoneSignupBinding(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree once and returns 24 views indexed 0 to 23, using
        // sViewIdIndexes for the untagged ones. The private constructor then unpacks that array by
        // index.
        this(component,view,mapBindings(component,view, 24, null,sViewIdIndexes));
    }

    private PhoneSignupBinding(DataBindingComponent component, View view, Object[] objects) {
        // The argument order must match the FragmentLoginFindBinding constructor exactly. Views 8, 9,
        // 10, 17 and 23 are kept here instead.
        super(component, view, (Button)objects[14], (Button)objects[19], (ConstraintLayout)objects[11], (ConstraintLayout)objects[3], (ConstraintLayout)objects[0], (AppCompatEditText)objects[16], (AppCompatEditText)objects[13], (AppCompatEditText)objects[2], (AppCompatEditText)objects[6], (MaterialCardView)objects[7], (ScrollView)objects[22], (TabLayout)objects[21], (AppCompatTextView)objects[5], (AppCompatTextView)objects[4], (AppCompatTextView)objects[18], (AppCompatTextView)objects[12], (AppCompatTextView)objects[15], (AppCompatTextView)objects[1], (View)objects[20]);
        Barrier barrier = (Barrier)objects[23];
        // Each view's binding tag was only needed by mapBindings to find it, so the tag is cleared
        // once the view is held in a field.
        super.firstButton.setTag(null);
        super.secondButton.setTag(null);
        super.firstContainer.setTag(null);
        super.secondContainer.setTag(null);
        super.thirdContainer.setTag(null);
        super.firstInput.setTag(null);
        super.secondInput.setTag(null);
        super.thirdInput.setTag(null);
        super.fourthInput.setTag(null);
        this.separatorView = (View)objects[10];
        this.separatorView.setTag(null);
        this.phoneIcon = (AppCompatImageView)objects[17];
        this.phoneIcon.setTag(null);
        this.countryCodeText = (AppCompatTextView)objects[8];
        this.countryCodeText.setTag(null);
        this.underline = (View)objects[9];
        this.underline.setTag(null);
        super.formCard.setTag(null);
        super.firstLabel.setTag(null);
        super.secondLabel.setTag(null);
        super.thirdLabel.setTag(null);
        super.fourthLabel.setTag(null);
        super.fifthLabel.setTag(null);
        super.sixthLabel.setTag(null);
        // Stores this binding on the root view, so a lookup from the root returns it.
        setRootTag(view);
        // Each listener gets an id from 1 to 11, each id used once, and calls back into this
        // binding with that id. The switches in onFocusChange, onTextChanged and handleClick
        // depend on these exact numbers, so changing one here means changing it there too.
        this.secondFieldTextWatcher = new TextChangeWatcher(this, 7);
        this.cancelClickListener = new ClickListener(this, 3);
        this.submitClickListener = new ClickListener(this, 11);
        this.countryClickListener = new ClickListener(this, 8);
        this.fourthFieldFocusListener = new FocusListener(this, 4);


        this.firstFieldFocusListener = new FocusListener(this, 9);
        this.nextClickListener = new ClickListener(this, 5);
        this.thirdFieldFocusListener = new FocusListener(this, 1);
        this.firstFieldTextWatcher = new TextChangeWatcher(this, 10);
        this.secondFieldFocusListener = new FocusListener(this, 6);
        this.thirdFieldTextWatcher = new TextChangeWatcher(this, 2);
        // Marks a full rebind, so the first executeBindings() pass reads every value and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        kotlinx.coroutines.flow.StateFlow observableField;
        switch(n) {
        case 0: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            return false;
        }
        case 1: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            return false;
        }
        case 2: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            }

            return false;
        }
        case 3: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            }

            return false;
        }
        case 4: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            }

            return false;
        }
        case 5: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            }

            return false;
        }
        case 6: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }

                return true;
            }

            return false;
        }
        case 7: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }

                return true;
            }

            return false;
        }
        case 8: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                }

                return true;
            }

            return false;
        }
        case 9: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 512L;
                }

                return true;
            }

            return false;
        }
        case 10: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1024L;
                }

                return true;
            }

            return false;
        }
        case 11: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 2048L;
                }

                return true;
            }

            return false;
        }
        case 12: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 4096L;
                }

                return true;
            }

            return false;
        }
        case 13: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 8192L;
                }

                return true;
            }

            return false;
        }
        case 14: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 16384L;
                }

                return true;
            }

            return false;
        }
        case 15: {
            observableField = (kotlinx.coroutines.flow.StateFlow)object;
            if(n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 32768L;
                }

                return true;
            }

            return false;
        }
        }

        // Slots 16 and above are never registered, so any other n is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for ids 53, 49 and 25, and false for any other id. A value of the wrong
        // type throws ClassCastException at the cast.
        if(53 != variableId) {
            if(49 != variableId) {
                if(25 != variableId) {
                    return false;
                }
            }
            else {
                // Only the type is checked; this layout does not use the variable.
                MainViewModel mainViewModel = (MainViewModel)value;
                return true;
            }
        }
        else {
            // Only the type is checked; this layout does not use the variable.
            TitleBarViewModel titleBarViewModel = (TitleBarViewModel)value;
            return true;
        }

        // Reached only when variableId is 25.
        setViewModel(((FindViewModel)value));
        return true;
    }



    /**
     * Bit 262144 is part of every block mask in executeBindings(), so a new view model makes the next pass
     * re-read every flow from it.
     */
    @Override // app.ui.binding.FragmentLoginFindBinding
    public final void setViewModel(FindViewModel viewModel) {
        // The reference is set before the bit, so the pass requested below reads the new model.
        // The listeners read this field at call time, so they need no reattaching.
        this.viewModelHolder = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 262144L;
        }

        // Uses the same id 25 that setVariable maps to this model. requestRebind schedules
        // executeBindings rather than running it here.
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void onFocusChange(View view, int field, boolean focused) {
        if(field != 1) {
            if(field != 4) {
                if(field != 6) {
                    if(field != 9) {
                        return;
                    }

                    FindViewModel viewModel = this.viewModelHolder;
                    if(viewModel != null) {
                        viewModel.onFocusChanged(view, focused);
                        return;
                    }

                    return;
                }

                FindViewModel viewModel = this.viewModelHolder;
                if(viewModel != null) {
                    viewModel.onFocusChanged(view, focused);
                    return;
                }

                return;
            }

            FindViewModel viewModel = this.viewModelHolder;
            if(viewModel != null) {
                viewModel.onFocusChanged(view, focused);
                return;
            }

            return;
        }

        FindViewModel viewModel = this.viewModelHolder;
        if(viewModel != null) {
            viewModel.onFocusChanged(view, focused);
            return;
        }

    }

    @Override
    public final void onTextChanged(int index, int start, CharSequence s, int before, int count) {
        if(index != 2) {
            if(index == 7) {
                FindViewModel viewModel = this.viewModelHolder;
                if(viewModel != null) {
                    viewModel.onTextChanged(2131362610, s);
                }

                return;
            }
            if(index == 10) {
                FindViewModel viewModel = this.viewModelHolder;
                if(viewModel != null) {
                    viewModel.onTextChanged(2131362609, s);
                }

                return;
            }

            return;
        }
        FindViewModel viewModel = this.viewModelHolder;
        if(viewModel != null) {
            viewModel.onTextChanged(2131362614, s);
        }

    }

    @Override
    public final void handleClick(int index, View v) {
        if(index != 3) {
            if(index != 5) {
                if(index != 8) {
                    if(index == 11) {
                        FindViewModel viewModel = this.viewModelHolder;
                        if(viewModel != null) {
                            // Reads the tab at click time, not the value from the last bind. Tab 0
                            // gives SmsCheckAction; any other value, such as 1, falls through to
                            // EmailCheckAction.
                            boolean isPhoneTab = ((Number)viewModel.tabIndexFlow.getValue()).intValue() == 0;
                            if(isPhoneTab) {
                                app.login.find.FindActionLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SmsCheckAction(viewModel, null), 3);
                                return;
                            }

                            app.login.find.FindActionLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new EmailCheckAction(viewModel, null), 3);
                        }
                    }
                }
                else {
                    FindViewModel viewModel = this.viewModelHolder;
                    if(viewModel != null) {
                        // Id 8 checks the current text of idInputFlow. With "" the length is 0, so
                        // updateSubmitLabel runs and nothing is launched; with "a",
                        // EmailSendAction is launched.
                        if(viewModel.idInputFlow.getValue().getText().length() == 0) {
                            viewModel.updateSubmitLabel();
                        }
                        else {
                            app.login.find.FindActionLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new EmailSendAction(viewModel, null), 3);
                        }

                        return;
                    }

                }

                return;
            }
            FindViewModel viewModel = this.viewModelHolder;
            if(viewModel != null) {
                // Same check as id 8: empty text calls updateSubmitLabel, otherwise SmsSendAction
                // is launched.
                if(viewModel.idInputFlow.getValue().getText().length() == 0) {
                    viewModel.updateSubmitLabel();
                }
                else {
                    app.login.find.FindActionLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SmsSendAction(viewModel, null), 3);
                }

                return;
            }

            return;
        }
        FindViewModel viewModel = this.viewModelHolder;
        if(viewModel != null) {
            app.login.find.FindActionLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new EmitUnitCollector(viewModel, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        LambdaDispatcher countryListener = null;
        FormState phoneInputAlt;
        Boolean isLoading;
        String idHint;
        String codeInput;
        boolean formEnabled;
        boolean phoneSubmitEnabled;
        String passwordHint;
        FormState idInput;
        FormState emailInput;
        boolean emailSubmitEnabled;
        boolean isTabZero;
        String currentCountryCode;
        Boolean iconVisible;
        boolean isTabOne;
        long flags;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A flow that emits during this pass
            // sets its bit again in the cleared word, so hasPendingBindings turns true and the
            // change is applied in the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults reach the views only when the model or a flow is null, because a skipped
        // block also skips its view writes.
        String labelText = null;
        isLoading = null;
        phoneInputAlt = null;
        phoneSubmitEnabled = false;
        formEnabled = false;
        passwordHint = null;
        codeInput = null;
        idHint = null;
        isTabZero = false;
        currentCountryCode = null;
        isTabOne = false;
        iconVisible = null;
        emailSubmitEnabled = false;
        idInput = null;
        String error = null;
        FormState phoneInput = null;
        boolean separatorVisible = false;
        emailInput = null;
        PhoneCountry currentCountry = null;
        FindViewModel viewModel = this.viewModelHolder;
        // 851967 is bits 0 to 15 plus bits 18 and 19. When none of them is set, no flow is read.
        if((flags & 851967L) != 0L) {
            // Each block mask is 786432 (bits 18 and 19) plus one field bit. For example, 786433
            // adds bit 0, 786434 adds bit 1, 802816 adds bit 14 and 819200 adds bit 15.
            if((flags & 786433L) != 0L) {
                kotlinx.coroutines.flow.StateFlow loadingFlow = null;
                if(viewModel != null) {
                    loadingFlow = viewModel.isLoadingFlow;
                }

                // With a null flow, the slot's earlier registration is dropped, so a removed model
                // stops triggering rebinds through this slot.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow);
                if(loadingFlow != null) {
                    isLoading = (Boolean)loadingFlow.getValue();
                }
            }

            if((flags & 786434L) != 0L) {
                kotlinx.coroutines.flow.StateFlow idHintFlow = null;
                if(viewModel != null) {
                    idHintFlow = viewModel.idHintFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, idHintFlow);
                if(idHintFlow != null) {
                    idHint = (String)idHintFlow.getValue();
                }
            }

            if((flags & 786436L) != 0L) {
                kotlinx.coroutines.flow.StateFlow codeInputFlow = null;
                if(viewModel != null) {
                    codeInputFlow = viewModel.codeInputFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, codeInputFlow);
                if(codeInputFlow != null) {
                    codeInput = (String)codeInputFlow.getValue();
                }
            }

            if((flags & 786440L) != 0L) {
                kotlinx.coroutines.flow.StateFlow phoneSubmitFlow = null;
                if(viewModel != null) {
                    phoneSubmitFlow = viewModel.phoneSubmitFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, phoneSubmitFlow);
                // safeUnbox turns a null value into false, so a missing flow leaves
                // countryCodeText and formCard disabled.
                formEnabled = safeUnbox(phoneSubmitFlow != null ? (Boolean)phoneSubmitFlow.getValue() : null);
            }

            if((flags & 819200L) != 0L) {
                kotlinx.coroutines.flow.StateFlow countryFlow = null;
                if(viewModel != null) {
                    // The listener is created only when the model is non-null; otherwise
                    // CountryCodeAdapter.setCountry receives null.
                    countryListener = new LambdaDispatcher(viewModel, 15);
                    countryFlow = viewModel.countryFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 15, countryFlow);
                if(countryFlow != null) {
                    currentCountry = (PhoneCountry)countryFlow.getValue();
                }

                if(currentCountry != null) {
                    // With no country, the firstLabel text stays null.
                    currentCountryCode = currentCountry.countryCodeForView();
                }
            }

            if((flags & 786448L) != 0L) {
                kotlinx.coroutines.flow.StateFlow phoneInputAltFlow = null;
                if(viewModel != null) {
                    phoneInputAltFlow = viewModel.phoneInputFlowAlt;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, phoneInputAltFlow);
                if(phoneInputAltFlow != null) {
                    phoneInputAlt = (FormState)phoneInputAltFlow.getValue();
                }
            }

            if((flags & 786464L) != 0L) {
                kotlinx.coroutines.flow.StateFlow emailErrorFlow = null;
                if(viewModel != null) {
                    emailErrorFlow = viewModel.emailErrorFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, emailErrorFlow);
                if(emailErrorFlow != null) {
                    labelText = (String)emailErrorFlow.getValue();
                }
            }

            if((flags & 786496L) != 0L) {
                kotlinx.coroutines.flow.StateFlow phoneErrorFlow = null;
                if(viewModel != null) {
                    phoneErrorFlow = viewModel.phoneErrorFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, phoneErrorFlow);
                if(phoneErrorFlow != null) {
                    error = (String)phoneErrorFlow.getValue();
                }
            }

            if((flags & 786560L) != 0L) {
                kotlinx.coroutines.flow.StateFlow emailSubmitEnabledFlow = null;
                if(viewModel != null) {
                    emailSubmitEnabledFlow = viewModel.emailSubmitEnabled;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, emailSubmitEnabledFlow);
                if(emailSubmitEnabledFlow != null) {
                    iconVisible = (Boolean)emailSubmitEnabledFlow.getValue();
                }
            }

            if((flags & 786688L) != 0L) {
                kotlinx.coroutines.flow.StateFlow emailInputFlow = null;
                if(viewModel != null) {
                    emailInputFlow = viewModel.emailInputFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, emailInputFlow);
                if(emailInputFlow != null) {
                    emailInput = (FormState)emailInputFlow.getValue();
                }
            }

            if((flags & 786944L) != 0L) {
                kotlinx.coroutines.flow.StateFlow emailSubmitFlow = null;
                if(viewModel != null) {
                    emailSubmitFlow = viewModel.emailSubmitFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, emailSubmitFlow);
                emailSubmitEnabled = safeUnbox(emailSubmitFlow != null ? (Boolean)emailSubmitFlow.getValue() : null);
            }

            if((flags & 787456L) != 0L) {
                kotlinx.coroutines.flow.StateFlow idInputFlow = null;
                if(viewModel != null) {
                    idInputFlow = viewModel.idInputFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, idInputFlow);
                if(idInputFlow != null) {
                    idInput = (FormState)idInputFlow.getValue();
                }
            }

            if((flags & 788480L) != 0L) {
                kotlinx.coroutines.flow.StateFlow tabIndexFlow = null;
                if(viewModel != null) {
                    tabIndexFlow = viewModel.tabIndexFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 11, tabIndexFlow);
                // A null flow unboxes to 0. Tab 1 gives isTabOne true and shows firstContainer,
                // tab 0 shows secondContainer, and tab 2 hides both.
                int tabIndex = safeUnbox(tabIndexFlow != null ? (Integer)tabIndexFlow.getValue() : null);
                isTabOne = tabIndex == 1;
                isTabZero = tabIndex == 0;
            }

            if((flags & 790528L) != 0L) {
                kotlinx.coroutines.flow.StateFlow passwordHintFlow = null;
                if(viewModel != null) {
                    passwordHintFlow = viewModel.passwordHintFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, passwordHintFlow);
                if(passwordHintFlow != null) {
                    passwordHint = (String)passwordHintFlow.getValue();
                }
            }

            if((flags & 794624L) != 0L) {
                kotlinx.coroutines.flow.StateFlow phoneSubmitEnabledFlow = null;
                if(viewModel != null) {
                    phoneSubmitEnabledFlow = viewModel.phoneSubmitEnabled;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, phoneSubmitEnabledFlow);
                phoneSubmitEnabled = safeUnbox(phoneSubmitEnabledFlow != null ? (Boolean)phoneSubmitEnabledFlow.getValue() : null);
            }

            if((flags & 802816L) != 0L) {
                kotlinx.coroutines.flow.StateFlow phoneInputFlow = null;
                if(viewModel != null) {
                    phoneInputFlow = viewModel.phoneInputFlow;
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, phoneInputFlow);
                if(phoneInputFlow != null) {
                    phoneInput = (FormState)phoneInputFlow.getValue();
                }

                if(phoneInput != null) {
                    // A null phoneInput leaves this false.
                    separatorVisible = phoneInput.isValid();
                }

            }
        }

        // Always computed, but used only by the bit 14 block below.
        boolean underlineVisible = !separatorVisible;
        if((flags & 786944L) != 0L) {
            this.firstButton.setEnabled(emailSubmitEnabled);
        }

        if((flags & 786464L) != 0L) {
            TextViewExtensionsKt.setText(this.firstButton, labelText);
        }

        // Only bit 19, which invalidateAll sets, attaches the listeners. They are attached once
        // per full rebind, not on each view model change.
        if((flags & 524288L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.firstButton, this.countryClickListener, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.secondButton, this.submitClickListener, null, null);
            this.firstInput.setOnFocusChangeListener(this.firstFieldFocusListener);
            TextViewExtensionsKt.setTextWatcher(this.firstInput, this.firstFieldTextWatcher, null);
            this.secondInput.setOnFocusChangeListener(this.secondFieldFocusListener);
            TextViewExtensionsKt.setTextWatcher(this.secondInput, this.secondFieldTextWatcher, null);
            this.thirdInput.setOnFocusChangeListener(this.thirdFieldFocusListener);
            TextViewExtensionsKt.setTextWatcher(this.thirdInput, this.thirdFieldTextWatcher, null);
            this.fourthInput.setOnFocusChangeListener(this.fourthFieldFocusListener);
            ViewExtensionsKt.bindClickWithLoginCheck(this.formCard, this.nextClickListener, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.firstLabel, this.cancelClickListener, null, null);
        }

        if((flags & 794624L) != 0L) {
            this.secondButton.setEnabled(phoneSubmitEnabled);
        }

        if((flags & 790528L) != 0L) {
            TextViewExtensionsKt.setText(this.secondButton, passwordHint);
        }

        if((flags & 788480L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.firstContainer, isTabOne);
            ViewExtensionsKt.setVisibleOrGone(this.secondContainer, isTabZero);
        }

        if((flags & 786433L) != 0L) {
            // The same loading value drives the visibility of firstInput, thirdLabel and
            // fifthLabel.
            ViewExtensionsKt.setVisibleOrGone(this.firstInput, isLoading);
            ViewExtensionsKt.setVisibleOrGone(this.thirdLabel, isLoading);
            ViewExtensionsKt.setVisibleOrGone(this.fifthLabel, isLoading);
        }

        if((flags & 786434L) != 0L) {
            this.thirdInput.setHint(idHint);
        }

        if((flags & 819200L) != 0L) {
            // The country and its listener go to fourthInput, while the code text goes to
            // firstLabel, the view that also carries the id 3 click listener.
            CountryCodeAdapter.setCountry(this.fourthInput, currentCountry, countryListener);
            TextViewExtensionsKt.setText(this.firstLabel, currentCountryCode);
        }

        if((flags & 802816L) != 0L) {
            // These two views are always opposite. Valid phone input shows underline and hides
            // separatorView; invalid or null input does the reverse.
            ViewExtensionsKt.setVisibleOrGone(this.separatorView, underlineVisible);
            ViewExtensionsKt.setVisibleOrGone(this.underline, separatorVisible);
            TextViewExtensionsKt.setComponentText(this.secondLabel, phoneInput);
        }

        if((flags & 786560L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.phoneIcon, iconVisible);
        }

        if((flags & 786440L) != 0L) {
            // Both views take the phoneSubmitFlow value, not phoneSubmitEnabled, which drives
            // secondButton above.
            this.countryCodeText.setEnabled(formEnabled);
            this.formCard.setEnabled(formEnabled);
        }

        if((flags & 786496L) != 0L) {
            TextViewExtensionsKt.setText(this.countryCodeText, error);
        }

        if((flags & 786436L) != 0L) {
            TextViewExtensionsKt.setText(this.thirdLabel, codeInput);
        }

        if((flags & 786688L) != 0L) {
            TextViewExtensionsKt.setComponentText(this.fourthLabel, emailInput);
        }

        if((flags & 786448L) != 0L) {
            TextViewExtensionsKt.setComponentText(this.fifthLabel, phoneInputAlt);
        }

        if((flags & 787456L) != 0L) {
            TextViewExtensionsKt.setComponentText(this.sixthLabel, idInput);
        }

    }

    /**
     * Stays true while any dirty bit is set, including bits added after executeBindings() took its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because
            // bit 19 is in every block mask and is the only bit that attaches listeners.
            this.mDirtyFlags = 524288L;
        }

        this.requestRebind();
    }

    static {
        // Filled once when the class loads, before any constructor calls mapBindings.
        sViewIdIndexes = new SparseIntArray();
        PhoneSignupBinding.sViewIdIndexes.put(2131364010, 20);
        PhoneSignupBinding.sViewIdIndexes.put(2131363608, 21);
        PhoneSignupBinding.sViewIdIndexes.put(2131363545, 22);
        PhoneSignupBinding.sViewIdIndexes.put(2131362032, 23);
    }
}
