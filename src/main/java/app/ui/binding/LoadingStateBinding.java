/*
 * Drives a loading screen from an AnalysesLoadingViewModel. Three StateFlow<String> messages fill
 * the title, subtitle and price texts, and a StateFlow of LoadingState shows one of two containers
 * for the empty and error cases. Setting the view model marks bit 0x10. executeBindings then reads
 * each flow and registers it under local field ids 0 to 3, so later emissions return through
 * onFieldChange as bits 0x1 to 0x8. Each text or visibility is written only when its own bit, 0x10
 * or 0x80 is set, so one flow's emission updates just its own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.airbnb.lottie.LottieAnimationView;

import jalvitro.mobile.designsystem.button.DesignButton;

import app.analyses.loading.AnalysesLoadingViewModel;
import app.analyses.loading.EmptyAnalysisState;
import app.analyses.loading.ErrorState;
import app.analyses.loading.LoadingState;
import app.binding.adapters.ViewExtensionsKt;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import app.core.TextViewExtensionsKt;

public final class LoadingStateBinding extends FragmentAnalysesLoadingBinding
{
    /**
     * Maps view ids to array indices 6 to 13, letting mapBindings place views that are found by id
     * into the 14-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mean errorMessage, dialogMessage, currentMessage or analysisState
     * changed. Bit 0x10 means the view model was set, and 0x80 means an initial full rebind from
     * invalidateAll().
     */
    public long mDirtyFlags;
    /**
     * Binding index 1, shown only while the analysis state is an EmptyAnalysisState.
     */
    public final ConstraintLayout mboundView7;
    /**
     * Binding index 3, shown only while the analysis state is an ErrorState.
     */
    public final ConstraintLayout mboundView6;
    
    static {
        LoadingStateBinding.sViewsWithIds.put(2131362803, 6);
        LoadingStateBinding.sViewsWithIds.put(2131361998, 7);
        LoadingStateBinding.sViewsWithIds.put(2131362689, 8);
        LoadingStateBinding.sViewsWithIds.put(2131363803, 9);
        LoadingStateBinding.sViewsWithIds.put(2131363802, 10);
        LoadingStateBinding.sViewsWithIds.put(2131362975, 11);
        LoadingStateBinding.sViewsWithIds.put(2131362818, 12);
        LoadingStateBinding.sViewsWithIds.put(2131362149, 13);
    }
    
    public LoadingStateBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, LoadingStateBinding.sViewsWithIds));
    }

    private LoadingStateBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The superclass receives bindings 13, 6, 5, 4 and 2. The constructor then clears the tags
        // on the root, on both containers and on the three text views before invalidateAll
        // schedules the first full bind.
        super(dataBindingComponent, view, (DesignButton)bindings[13], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[2]);
        final Guideline guideline = (Guideline)bindings[7];
        final DesignButton designButton = (DesignButton)bindings[13];
        final Guideline guideline2 = (Guideline)bindings[8];
        final AppCompatImageView appCompatImageView = (AppCompatImageView)bindings[6];
        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)bindings[12];
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)bindings[11];
        final AppCompatTextView appCompatTextView = (AppCompatTextView)bindings[5];
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)bindings[4];
        final AppCompatTextView appCompatTextView3 = (AppCompatTextView)bindings[2];
        final AppCompatTextView appCompatTextView4 = (AppCompatTextView)bindings[10];
        final AppCompatTextView appCompatTextView5 = (AppCompatTextView)bindings[9];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.mboundView7 = (ConstraintLayout)bindings[1];
        this.mboundView7.setTag(null);
        this.mboundView6 = (ConstraintLayout)bindings[3];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Each local field id matches the index given to updateStateFlowRegistration in
     * executeBindings: 0 errorMessage, 1 dialogMessage, 2 currentMessage and 3 analysisState. Only
     * fieldId 0 sets the bit and returns true. Any other fieldId or local id returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                final StateFlow errorMessage = (StateFlow)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final StateFlow dialogMessage = (StateFlow)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final StateFlow currentMessage = (StateFlow)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                final StateFlow analysisState = (StateFlow)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 53 stores the view model, sets bit 0x10 and requests a rebind. Ids other than 53, 49
        // and 67 return false.
        if (53 == variableId) {
            this.viewModel = (AnalysesLoadingViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
        }
        else if (49 == variableId) {
            final MainViewModel mainViewModel = (MainViewModel)o;
        }
        else {
            if (67 != variableId) {
                return false;
            }
            final MainRootViewModel rootViewModel = (MainRootViewModel)o;
        }
        return true;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AnalysesLoadingViewModel viewModel = this.viewModel;
        String errorMessage;
        String dialogMessage;
        String currentMessage;
        boolean isError;
        boolean isEmpty;
        // 0x9F is the union of the four per-flow masks below. Each of those is 0x90 plus one flow
        // bit, so a view-model change or invalidation refreshes every flow, while a single
        // emission refreshes only its own. Example: analysisState emits, onFieldChange sets 0x8,
        // and only the 0x98 branch runs, leaving the three message strings null and unwritten.
        if ((0x9FL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x91L) != 0L) {
                StateFlow errorFlow;
                if (viewModel != null) {
                    errorFlow = viewModel.getErrorMessage();
                }
                else {
                    errorFlow = null;
                }
                // Registering under id 0 ties this flow's future emissions to case 0 of
                // onFieldChange. Redoing it after each view-model change points the registration
                // at the new view model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, errorFlow);
                if (errorFlow != null) {
                    errorMessage = (String)errorFlow.getValue();
                }
                else {
                    errorMessage = null;
                }
            }
            else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0x92L) != 0L) {
                StateFlow dialogFlow;
                if (viewModel != null) {
                    dialogFlow = viewModel.getDialogMessage();
                }
                else {
                    dialogFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, dialogFlow);
                if (dialogFlow != null) {
                    dialogMessage = (String)dialogFlow.getValue();
                }
                else {
                    dialogMessage = null;
                }
            }
            else {
                dialogMessage = null;
            }
            if ((dirtyFlags & 0x94L) != 0L) {
                StateFlow currentHolder;
                if (viewModel != null) {
                    currentHolder = viewModel.getCurrentMessage();
                }
                else {
                    currentHolder = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, currentHolder);
                if (currentHolder != null) {
                    currentMessage = (String)currentHolder.getValue();
                }
                else {
                    currentMessage = null;
                }
            }
            else {
                currentMessage = null;
            }
            if ((dirtyFlags & 0x98L) != 0L) {
                StateFlow stateFlow;
                if (viewModel != null) {
                    stateFlow = viewModel.getAnalysisState();
                }
                else {
                    stateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stateFlow);
                // A null view model or flow gives a null state. Both instanceof tests are then
                // false, which hides both containers.
                final LoadingState loadingState = stateFlow != null ? (LoadingState)stateFlow.getValue() : null;
                isError = loadingState instanceof ErrorState;
                isEmpty = loadingState instanceof EmptyAnalysisState;
            }
            else {
                isEmpty = false;
                isError = false;
            }
        }
        else {
            errorMessage = null;
            dialogMessage = null;
            currentMessage = null;
            isEmpty = false;
            isError = false;
        }
        // Visibility is written only on a state emission, a view-model change or a full rebind.
        // Message emissions leave the containers alone.
        if ((0x98L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView7, isEmpty);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView6, isError);
        }
        // dialogMessage goes to titleText, errorMessage to subtitleText and currentMessage to
        // priceText. Each is passed even when it is null, which is the case while no view model is
        // set.
        if ((dirtyFlags & 0x92L) != 0L) {
            TextViewExtensionsKt.setText(this.titleText, dialogMessage);
        }
        if ((0x91L & dirtyFlags) != 0L) {
            TextViewExtensionsKt.setText(this.subtitleText, errorMessage);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            TextViewExtensionsKt.setText(this.priceText, currentMessage);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the 0x80 that invalidateAll leaves until
        // the first executeBindings.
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
            // This assigns rather than ORs, so earlier bits are dropped. 0x80 passes every mask in
            // executeBindings(), forcing a full rebind.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
}
