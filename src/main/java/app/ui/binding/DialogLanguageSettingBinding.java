/*
 * Ties a language dialog's radio group to the selected option of a LanguageSelectionViewModel. The
 * model arrives through setVariable id 81 or setViewModel, and its selectedLanguage flow is
 * watched through slot 0. Any dirty bit makes executeBindings check the radio whose id equals the
 * option's labelId. The user's choice comes back through checkedListener into selectOption, which
 * maps the checked id to one of four language singletons.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import app.language.Chinese;
import app.language.English;
import app.language.Japanese;
import app.language.Korean;
import app.language.LanguageOption;
import app.language.LanguageSelectionViewModel;
import listener.CheckChangeListener;
import listener.CheckedChangeCallback;

/**
 * Binds the language radio group to LanguageSelectionViewModel in both directions. executeBindings() checks the
 * button for the selected option, and selectOption() writes a checked button back into the state
 * flow.
 */
public final class DialogLanguageSettingBinding extends RadioGroupBinding implements CheckedChangeCallback {
    public static final SparseIntArray viewIds;
    /**
     * Built with this as callback and source id 1, and set on the radio group only on a full
     * rebind. It forwards the checked id to selectOption.
     */
    public final CheckChangeListener checkedListener;
    /**
     * Bit 1 means selectedLanguage changed, bit 2 means the view model was replaced, and bit 4
     * means invalidateAll() asked for a full rebind.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits 1 and 2 are dropped. That is harmless because
            // executeBindings() handles all three bits alike under mask 7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363923, 2);
        viewIds.put(2131363725, 3);
        viewIds.put(2131363302, 4);
        viewIds.put(2131363298, 5);
        viewIds.put(2131363297, 6);
        viewIds.put(2131363301, 7);
        viewIds.put(2131363728, 8);
        viewIds.put(2131363729, 9);
        viewIds.put(2131362064, 10);
    }

    public DialogLanguageSettingBinding(DataBindingComponent component, View view) {
        // 11 slots: the root and the radio group come from layout tags, and indexes 2 to 10 come
        // from viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIds));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 registers selectedLanguage, a StateFlow (updateStateFlowRegistration); no cast is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    private DialogLanguageSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (Button) bindings[10],
                (RadioGroup) bindings[1]);
        AppCompatRadioButton radioButton1 = (AppCompatRadioButton) bindings[6];
        AppCompatRadioButton radioButton2 = (AppCompatRadioButton) bindings[5];
        AppCompatRadioButton radioButton3 = (AppCompatRadioButton) bindings[7];
        AppCompatRadioButton radioButton4 = (AppCompatRadioButton) bindings[4];
        TextView textView1 = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[8];
        TextView textView3 = (TextView) bindings[9];
        TextView textView4 = (TextView) bindings[2];
        // invalidateAll() below overwrites this with 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(view);
        this.checkedListener = new CheckChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (81 == variableId) {
            setViewModel((LanguageSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageSelectionViewModel languageSelectionViewModel = this.viewModel;
        // Stays 0 when there is no model, no flow or no option.
        int checkedId = 0;
        if ((dirty & 7) != 0) {
            LanguageOption languageOption = null;
            StateFlow selectedLanguage = (languageSelectionViewModel != null ? languageSelectionViewModel.getSelectedLanguage() : null);
            // Moves the slot-0 observer to the current model's flow, so a later selection change
            // sets bit 1 through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedLanguage);
            if (selectedLanguage != null) {
                languageOption = (LanguageOption) selectedLanguage.getValue();
            }
            if (languageOption != null) {
                checkedId = languageOption.getLabelId();
            }
        }
        if ((dirty & 7) != 0) {
            RadioGroup radioGroup = this.radioGroup;
            // When the user checks a radio, selectOption stores the option, the flow change sets
            // bit 1, and this pass finds the same id already checked, so the round trip ends here.
            if (checkedId != radioGroup.getCheckedRadioButtonId()) {
                radioGroup.check(checkedId);
            }
        }
        if ((dirty & 4) != 0) {
            this.radioGroup.setOnCheckedChangeListener(this.checkedListener);
        }
    }

    @Override
    public final void setViewModel(LanguageSelectionViewModel languageSelectionViewModel) {
        this.viewModel = languageSelectionViewModel;
        synchronized (this) {
            // Bit 2 falls within mask 7, so the next pass re-reads the new model's flow and checks
            // its option.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void selectOption(int checkedId) {
        // Reads the current model, and with none set the user's choice is not stored.
        LanguageSelectionViewModel languageSelectionViewModel = this.viewModel;
        if (languageSelectionViewModel != null) {
            MutableStateFlow state;
            Object current;
            LanguageOption option;
            // Retry until the selected option is swapped in without a concurrent change
            do {
                state = languageSelectionViewModel.getSelectedLanguage();
                current = state.getValue();
                LanguageOption previous = (LanguageOption) current;
                switch (checkedId) {
                    case 2131363297:
                        option = Chinese.INSTANCE;
                        break;
                    // Each id is its option's labelId (the radio executeBindings checks for it).
                    case 2131363298:
                        option = English.INSTANCE;
                        break;
                    case 2131363301:
                        option = Japanese.INSTANCE;
                        break;
                    case 2131363302:
                        option = Korean.INSTANCE;
                        break;
                    // An id that matches none of the four radios also selects Japanese.
                    default:
                        option = Japanese.INSTANCE;
                        break;
                }
            } while (!state.compareAndSet(current, option));
        }
    }
}
