/*
 * Keeps an indicator image, a pager and a design button in step with an InterestViewModel.
 * setVariable stores the model and sets a dirty bit, and requestRebind later runs executeBindings.
 * That pass reads the selected summary, enabled state and description LiveData, registers each in
 * its own slot so onFieldChange can mark just that part dirty, and updates only the views whose
 * bits are set. Taps on the image and the button come back through ClickListener objects into
 * handleClick, which launches previous or next navigation in the view model's scope. mDirtyFlags
 * is read and written only inside synchronized(this).
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.status.EmitNavNextSuspend;
import app.status.EmitNavPreviousSuspend;
import app.status.InterestViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import app.coroutines.CoroutineLauncher;
import jalvitro.mobile.R;
import jalvitro.mobile.designsystem.button.DesignButton;
import androidx.databinding.ViewDataBinding;
import app.core.TextViewExtensionsKt;

/**
 * Binds a pager screen to InterestViewModel. Dirty bits: 1 = selectedSummary, 2 = enabledState, 4
 * = descriptionText, 8 = viewModel, 64 = full rebind from invalidateAll().
 */
public final class BannerButtonBinding extends BannerPagerBinding implements ClickHandler {

    /**
     * The button's enabled state follows the selected summary and its text follows the
     * description; a tap asks for the next page.
     */
    public final DesignButton button;

    /**
     * Maps untagged view ids to their index in the mapBindings array; only the spacer at index 4
     * is listed, and the constructor casts it without keeping a reference.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 in the constructor, then replaced with 64 by invalidateAll() before the first
     * executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Built with source id 2 and attached to the button, so button taps reach handleClick as 2.
     */
    public final ClickListener mCallback1;

    /**
     * Built with source id 1 and attached to the image, so image taps reach handleClick as 1.
     */
    public final ClickListener mCallback2;

    public BannerButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a five-slot array: 0 root layout, 1 image, 2 pager, 3 button, 4
        // spacer; the private constructor casts by these indexes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private BannerButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (ViewPager2) objArr[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        this.imageView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        DesignButton button = (DesignButton) objArr[3];
        this.button = button;
        button.setTag(null);
        this.pager.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            LiveData liveData2 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        MediatorLiveData liveData3 = (MediatorLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the InterestViewModel and sets bit 8, which is in every mask
        // executeBindings reads, so all three LiveData are fetched again and re-registered from
        // the new model.
        if (53 == variableId) {
            this.viewModel = (InterestViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            // Declared in the layout but not used by this binding.
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else {
            // Any id other than 53, 49 and 67 returns false, telling the caller this binding took
            // no such variable.
            if (67 != variableId) {
                return false;
            }
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override // callback.ClickHandler
    public final void handleClick(int sourceId, View view) {
        // Source 1 (the image) launches EmitNavPreviousSuspend and source 2 (the button) launches
        // EmitNavNextSuspend in the view model's scope; with no view model or with another id the
        // tap does nothing.
        if (sourceId == 1) {
            InterestViewModel interestViewModel = this.viewModel;
            if (interestViewModel != null) {
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(interestViewModel), null, null, new EmitNavPreviousSuspend(interestViewModel, null), 3);
                return;
            }
            return;
        }
        if (sourceId != 2) {
            return;
        }
        InterestViewModel interestViewModel2 = this.viewModel;
        if (interestViewModel2 != null) {
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(interestViewModel2), null, null, new EmitNavNextSuspend(interestViewModel2, null), 3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InterestViewModel interestViewModel = this.viewModel;
        Drawable drawable;
        boolean buttonEnabled;
        String text;
        // 0x4f is 64|8|4|2|1, covering every bit that executeBindings() reads.
        if ((0x4fL & dirtyFlags) != 0) {
            // 0x49 is 64|8|1. The summary LiveData is re-registered in slot 0 so updates follow
            // the current model; the button is enabled only when the summary value reports
            // isNotEmpty(), and a missing model, LiveData or value unboxes to false.
            if ((dirtyFlags & 0x49L) != 0) {
                LiveData summaryData = interestViewModel != null ? interestViewModel.getSelectedSummary() : null;
                updateLiveDataRegistration(0, summaryData);
                Boolean bool = summaryData != null && summaryData.getValue() != null ? ((jalvitro.mobile.domain.model.network.my.Interesting.RQ) summaryData.getValue()).isNotEmpty() : null;
                buttonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(bool);
            } else {
                buttonEnabled = false;
            }
            // 0x4a is 64|8|2: the enabled state is read, re-registered in slot 1 and turned into
            // the selected or normal indicator drawable.
            long enabledFlags = dirtyFlags & 0x4aL;
            if (enabledFlags != 0) {
                LiveData enabledData = interestViewModel != null ? interestViewModel.getEnabledState() : null;
                updateLiveDataRegistration(1, enabledData);
                boolean enabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
                if (enabledFlags != 0) {
                    dirtyFlags |= enabled ? 256L : 128L;
                }
                if (enabled) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_indicator_selected);
                } else {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_indicator_normal);
                }
            } else {
                drawable = null;
            }
            // 0x4c is 64|8|4: the description is read and re-registered in slot 2, staying null
            // when there is no LiveData.
            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData descriptionData = interestViewModel != null ? interestViewModel.getDescriptionText() : null;
                updateLiveDataRegistration(2, descriptionData);
                if (descriptionData != null) {
                    text = (String) descriptionData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
        } else {
            // These defaults are never applied, because each view update below tests a mask that
            // is also zero here.
            text = null;
            drawable = null;
            buttonEnabled = false;
        }
        // Bit 64 is set only by invalidateAll(), so listeners are attached and swiping is turned off once per
        // full rebind. After that, pages change only from code.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(this.mCallback2);
            this.button.setOnClickListener(this.mCallback1);
            this.pager.setUserInputEnabled(false);
        }
        // With dirtyFlags 2 only the image changes; with 64 the listeners and all three views are
        // set.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.imageView.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewExtensionsKt.setText(this.button, text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.space, 4);
    }
}
