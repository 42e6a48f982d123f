/*
 * Binds a scrollable panel whose included action panel and Lottie animation reflect four Boolean
 * StateFlows on a PanelViewModel: loading, visible, clickable and enabled. Each flow is registered
 * on its own slot in executeBindings, and onFieldChange maps an emission on slots 1 to 4 to bits
 * 0x2, 0x4, 0x8 and 0x10. Slot 0 tracks the included panel binding, 0x20 marks a new view model
 * and 0x100 a full invalidation. executeBindings snapshots the bits and updates only the outputs
 * whose masks they hit. Toggle clicks from the panel call onToggleClick, which flips the visible
 * flow and so feeds back through slot 2 into the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import app.ui.actions.TaskRunner;
import app.ui.developer.PanelViewModel;
import app.binding.adapters.ImageViewsKt;
import androidx.databinding.ViewDataBinding;
import callback.ActionHandler;

public final class ScrapDetailBinding
extends AnimatedPanelBinding
implements ActionHandler {
    /**
     * Nine binding slots; index 3 receives the included panel binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewIdMap;
    public TaskRunner mViewModelHolder;
    public long mDirtyFlags = -1L;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> mCallback;

    static {
        String[] layouts = {"layout_scrap_lottie_small"};
        // The include is placed under the view at index 1, and its binding is stored at index 3.
        sIncludes.setIncludes(1, layouts, new int[]{3}, new int[]{2131559482});
        // Maps view ids to slots 4 to 8, so mapBindings can find views that carry no binding tag.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(2131363774, 4);
        sViewIdMap.put(2131362955, 5);
        sViewIdMap.put(2131363775, 6);
        sViewIdMap.put(2131362956, 7);
        sViewIdMap.put(2131363773, 8);
    }

    public ScrapDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewIdMap));
    }

    private ScrapDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the container, 3 the included panel, 2 the Lottie loading animation, and 5 and
        // 7 two LinearLayouts; slot 0 is the root NestedScrollView.
        super(component, view, (ConstraintLayout) bindings[1], (ActionPanelBinding) bindings[3], (LottieAnimationView) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[7]);
        // views only looked up by id, not bound
        AppCompatTextView firstTextView = (AppCompatTextView) bindings[8];
        AppCompatTextView secondTextView = (AppCompatTextView) bindings[4];
        AppCompatTextView thirdTextView = (AppCompatTextView) bindings[6];
        this.container.setTag(null);
        ViewDataBinding panel = this.includedPanel;
        // Links the include to this binding as its parent.
        if (panel != null) {
            setContainedBinding(panel);
        }
        this.loadingAnimation.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.setRootTag(view);
        // Wraps onToggleClick as a Kotlin Function0 so it can be handed to the panel's
        // setOnClickAction.
        this.mCallback = () -> { onToggleClick(); return kotlin.Unit.INSTANCE; };
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the included panel (bit 0x1); slots 1 to 4 are the loading, visible, clickable
        // and enabled flows. Only fieldId 0, a whole-value change, sets a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        StateFlow field = (StateFlow) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    StateFlow field = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                StateFlow field = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            StateFlow field = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ActionPanelBinding panel = (ActionPanelBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included panel is given the same owner, so its observers follow this screen's
        // lifecycle.
        this.includedPanel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the PanelViewModel and sets 0x20, which every output mask includes. Ids 49
        // and 67 return true without marking anything dirty. Any other id returns false.
        if (53 == variableId) {
            this.mViewModel = (PanelViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else {
            if (67 != variableId) {
                return false;
            }
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override
    public final void onToggleClick() {
        // With a null model the click is ignored.
        PanelViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // Writing the negated value emits on the visible flow. Slot 2 sees it and sets 0x4,
            // and the next pass pushes the new visibility into the panel.
            StateFlow visible = viewModel.visible;
            ((kotlinx.coroutines.flow.MutableStateFlow) visible).setValue(!(Boolean) visible.getValue());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PanelViewModel viewModel = this.mViewModel;
        boolean loading;
        TaskRunner clickAction;
        boolean clickable;
        boolean enabled;
        boolean visible;
        // 0x13e covers every bit except 0x1, so a change reported by the included panel alone
        // recomputes nothing here and only reaches executeBindingsOn at the end.
        if ((0x13eL & dirtyFlags) != 0L) {
            // 0x122 is invalidate (0x100) | model (0x20) | loading (0x2).
            if ((dirtyFlags & 0x122L) != 0L) {
                StateFlow loadingFlow;
                if (viewModel != null) {
                    loadingFlow = viewModel.loading;
                } else {
                    loadingFlow = null;
                }
                // Registering on slot 1 moves the observer to the current model's flow, or drops
                // it for a null model; a null value unboxes to false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingFlow);
                loading = ViewDataBinding.safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
            } else {
                loading = false;
            }
            // 0x124 is invalidate | model | visible (0x4).
            if ((dirtyFlags & 0x124L) != 0L) {
                StateFlow visibleFlow;
                if (viewModel != null) {
                    visibleFlow = viewModel.visible;
                } else {
                    visibleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, visibleFlow);
                visible = ViewDataBinding.safeUnbox(visibleFlow != null ? (Boolean) visibleFlow.getValue() : null);
            } else {
                visible = false;
            }
            // 0x138 is invalidate | model | clickable (0x8) | enabled (0x10). Both flows are
            // re-read on either change because they feed one setClickAction call.
            if ((dirtyFlags & 0x138L) != 0L) {
                StateFlow clickableFlow;
                StateFlow enabledFlow;
                if (viewModel != null) {
                    clickableFlow = viewModel.clickable;
                    clickAction = this.mViewModelHolder;
                    // The TaskRunner is created once and kept; each pass only points its target at
                    // the current model.
                    if (clickAction == null) {
                        clickAction = new TaskRunner(5);
                        this.mViewModelHolder = clickAction;
                    }
                    clickAction.target = viewModel;
                    enabledFlow = viewModel.enabled;
                } else {
                    enabledFlow = null;
                    clickAction = null;
                    clickableFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, clickableFlow);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, enabledFlow);
                Boolean clickableValue = clickableFlow != null ? (Boolean) clickableFlow.getValue() : null;
                Boolean enabledValue = enabledFlow != null ? (Boolean) enabledFlow.getValue() : null;
                clickable = ViewDataBinding.safeUnbox(clickableValue);
                enabled = ViewDataBinding.safeUnbox(enabledValue);
            } else {
                clickable = false;
                enabled = false;
                clickAction = null;
            }
        } else {
            visible = false;
            loading = false;
            clickable = false;
            enabled = false;
            clickAction = null;
        }
        // Example: enabled emits, giving flags 0x10, so the panel's enabled state and the click
        // action update while loading and visibility stay as they are. A clickable-only change
        // (0x8) misses 0x130 and updates only the click action.
        if ((0x130L & dirtyFlags) != 0L) {
            this.includedPanel.setEnabled(enabled);
        }
        if ((0x122L & dirtyFlags) != 0L) {
            this.includedPanel.setLoading(loading);
            // The same loading value drives both the panel and the Lottie progress state.
            ImageViewsKt.setProgressState(this.loadingAnimation, loading);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            this.includedPanel.setVisible(visible);
        }
        // The toggle callback never changes, so it is attached only on full invalidation.
        if ((0x100L & dirtyFlags) != 0L) {
            this.includedPanel.setOnClickAction(this.mCallback);
        }
        if ((dirtyFlags & 0x138L) != 0L) {
            ImageViewsKt.setClickAction(this.loadingAnimation, clickable, enabled, (kotlin.jvm.functions.Function0) clickAction);
        }
        // Runs the included panel's pending bindings inside this pass, so the values set above are
        // applied now.
        executeBindingsOn(this.includedPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included panel also counts.
        if (this.includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every output mask, so this forces a complete pass; the included panel is
            // invalidated as well.
            this.mDirtyFlags = 256L;
        }
        this.includedPanel.invalidateAll();
        this.requestRebind();
    }
}
