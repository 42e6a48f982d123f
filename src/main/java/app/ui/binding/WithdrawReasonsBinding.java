/*
 * Binds a withdrawal reasons screen and an included app bar to a MyPageViewModel.
 * executeBindings() registers four LiveData sources as local fields 0 to 3: the points label,
 * coupons label, merged state and isRefreshing. Each change sets its own dirty bit, and only the
 * views that depend on that bit are updated. The merged state enables the continue card and sets
 * its text color, and isRefreshing drives the check box. Clicking the check box toggles
 * isRefreshing. Clicking the card posts the checked reasons as a move action.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.RecyclerViewUtils;
import app.collections.CollectionUtils;
import app.core.BundleFactory;
import app.binding.adapters.ViewExtensionsKt;
import app.dialog.EventBus;
import app.dialog.EventChannel;
import app.dialog.MoveAction;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.my.card.ByeCheckCell;
import app.mypage.MyPageViewModel;
import app.core.TextViewExtensionsKt;
import app.ui.AppViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.network.auth.Bye;
import jalvitro.mobile.domain.model.ui.codes.ReasonModel;
import jalvitro.mobile.model.component.TitleBarModel;

import java.util.ArrayList;

import kotlin.Pair;

public final class WithdrawReasonsBinding extends ReviewFilterBaseBinding implements ClickHandler {

  /**
   * Eighteen slots, with one include placed by the static block.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);

  /**
   * Maps nine view ids to slots 9 to 17 so they are found without tags; it is filled in the static
   * block.
   */
  public static final SparseIntArray VIEW_IDS;

  public final AppbarMyBinding appbarInclude;

  /** The screen's view model (variable 53). */
  public MyPageViewModel viewModel;

  public final TextView continueText;

  public final MaterialCardView continueCard;

  /**
   * Bits: 0x1 pointsLabel, 0x2 couponsLabel, 0x4 mergedState, 0x8 isRefreshing, 0x10 viewModel,
   * 0x80 full bind from invalidateAll(). All bits start set.
   */
  public long dirtyFlags = -1L;

  public final ClickListener submitClickListener;

  public final ClickListener withdrawClickListener;

  public WithdrawReasonsBinding(DataBindingComponent _bindingComponent, View _root) {
    // Slots 0 to 17; the included app bar lands in slot 8.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 18, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private WithdrawReasonsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The six views go to the base class from slots 1, 5, 12, 4, 3 and 2, in that order.
    super(_bindingComponent, _root,
        (FrameLayout) bindings[1], (AppCompatCheckBox) bindings[5], (RecyclerView) bindings[12],
        (RecyclerView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    // Views without bindings, only type-checked.
    ConstraintLayout reasonsContainer = (ConstraintLayout) bindings[13];
    AppCompatTextView noticeText = (AppCompatTextView) bindings[17];
    AppCompatTextView guideText = (AppCompatTextView) bindings[16];
    AppCompatTextView agreeText = (AppCompatTextView) bindings[14];
    AppCompatTextView agreeDescriptionText = (AppCompatTextView) bindings[15];
    AppCompatTextView reasonsTitleText = (AppCompatTextView) bindings[11];
    AppCompatTextView reasonsDescriptionText = (AppCompatTextView) bindings[10];
    AppCompatTextView headerText = (AppCompatTextView) bindings[9];
    this.container.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.appbarInclude = ((AppbarMyBinding) bindings[8]);
    if (this.appbarInclude != null) {
      // Linking the include makes its rebind requests go through this binding.
      setContainedBinding(appbarInclude);
    }
    this.continueCard = ((MaterialCardView) bindings[6]);
    this.continueCard.setTag(null);
    this.continueText = ((TextView) bindings[7]);
    this.continueText.setTag(null);
    this.checkBox.setTag(null);
    this.secondList.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(_root);
    // Ids 2 and 1 match the cases in handleClick().
    this.submitClickListener = new ClickListener(this, 2);
    this.withdrawClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean _isChanged = true;
    // Variable ids: 53 is the view model, while 49 and 67 are only type-checked; other ids return
    // false.
    if (53 == variableId) {
      viewModel = (MyPageViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(53);
      requestRebind();
    } else if (49 == variableId) {
      // Only type-checked; not bound in this layout.
      MainViewModel mainViewModel = (MainViewModel) variable;
    } else if (67 == variableId) {
      // Only type-checked; not bound in this layout.
      MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
    } else {
      _isChanged = false;
    }
    return _isChanged;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarding the owner lets the included binding observe its own LiveData with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    appbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int deprecatedInt) {
    // Field ids 0 to 3 must match the O(...) calls in executeBindings(): points label, coupons label, merged
    // state and isRefreshing.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelPointsLabel(((LiveData) obj), deprecatedInt);
      }
      case 1: {
        return onChangeViewModelCouponsLabel(((LiveData) obj), deprecatedInt);
      }
      case 2: {
        return onChangeViewModelMergedState(((MediatorLiveData) obj), deprecatedInt);
      }
      case 3: {
        return onChangeViewModelIsRefreshing(((LiveData) obj), deprecatedInt);
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelPointsLabel(LiveData viewmodelPointsLabel, int deprecatedInt) {
    // Each handler below reacts only to id 0, a whole-value change, and sets the bit for its
    // field: 0x1 here, then 0x2, 0x8 and 0x4.
    if (deprecatedInt == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCouponsLabel(LiveData viewmodelCouponsLabel,
      int deprecatedInt) {
    if (deprecatedInt == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsRefreshing(LiveData viewmodelIsRefreshing, int deprecatedInt) {
    if (deprecatedInt == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMergedState(MediatorLiveData viewmodelMergedState,
      int deprecatedInt) {
    if (deprecatedInt == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int _viewControlId, View _view) {
    switch (_viewControlId) {
      case 2: {
        MyPageViewModel _viewmodel = viewModel;
        if (_viewmodel != null) {
          EventChannel _this = EventBus.INSTANCE;
          // The checked cells are cast to ArrayList, and the result list is given an initial
          // capacity derived from them.
          ArrayList<ByeCheckCell> checkedItems = (ArrayList) _viewmodel.getCheckedItems();
          ArrayList<Bye.RQ.Reasons> reasons = new ArrayList<>(CollectionUtils.INSTANCE.sizeOrDefault(checkedItems));
          for (ByeCheckCell cell : checkedItems) {
            LiveData inputText = cell.getItem().getInputText();
            String text = null;
            ReasonModel reason = cell.getItem();
            String value;
            LiveData filledInput;
            // An empty input is sent as no text.
            if (inputText != null && (value = (String) inputText.getValue()) != null && value.length() == 0) {
              filledInput = null;
            } else {
              // Otherwise the reason's own input LiveData is read. Example: an input of "abc"
              // sends "abc", and a missing input LiveData sends null.
              filledInput = reason.getInputText();
            }
            String code = reason.getCode();
            if (filledInput != null) {
              text = (String) filledInput.getValue();
            }
            // Each checked cell yields one Reasons entry with its code, even when the text is
            // null.
            reasons.add(new Bye.RQ.Reasons(code, text));
          }
          // The list is passed under the key "reasons", together with the move action's
          // destination id.
          Bundle _param = BundleFactory.create(new Pair<>("reasons", reasons));
          _this.post(new MoveAction(2131361889, _param));
        }
        break;
      }
      case 1: {
        MyPageViewModel _viewmodel = viewModel;
        if (_viewmodel != null) {
          AppViewModel.logAttributionEvent(_viewmodel, AttributionKeys.WITHDRAW_DeleteTermsAgreeClick, null, null, false, false, 22);
          // Toggles the value: null or false becomes true, and true becomes false. The check box
          // then follows through the isRefreshing registration.
          androidx.lifecycle.MutableLiveData _viewmodel_isRefreshing = _viewmodel.isRefreshing();
          (_viewmodel_isRefreshing).setValue(!Boolean.TRUE.equals((_viewmodel_isRefreshing).getValue()));
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MyPageViewModel _viewModel = viewModel;
    int continueTextColor;
    boolean viewModelIsRefreshingBoolean;
    String viewModelCouponsLabelString;
    String viewModelPointsLabelString;
    TitleBarModel viewModelTitleBar;
    boolean viewModelMergedStateBoolean;
    // 0x9f is the union of every bit this method reads: 0x80, 0x10, 0x8, 0x4, 0x2 and 0x1.
    // Example: when only the points label changes, dirtyFlags is 0x1, so only the 0x91 branch runs
    // and only the subtitle is rewritten.
    if ((dirtyFlags & 0x9fL) != 0L) {
      if ((dirtyFlags & 0x91L) != 0L) {
        LiveData viewModelPointsLabel;
        if (_viewModel != null) {
          viewModelPointsLabel = _viewModel.getPointsLabel();
        } else {
          viewModelPointsLabel = null;
        }
        // Local field 0, matching onFieldChange(). Registering again moves the observation to the
        // current model's LiveData, or drops it for null.
        updateLiveDataRegistration(0, viewModelPointsLabel);
        if (viewModelPointsLabel != null) {
          viewModelPointsLabelString = (String) viewModelPointsLabel.getValue();
        } else {
          viewModelPointsLabelString = null;
        }
      } else {
        viewModelPointsLabelString = null;
      }
      // The title bar is not observed, so it is read only when the model is set or on a full bind.
      viewModelTitleBar = (dirtyFlags & 0x90L) != 0L && _viewModel != null ? _viewModel.getTitleBar() : null;
      if ((dirtyFlags & 0x92L) != 0L) {
        LiveData viewModelCouponsLabel;
        if (_viewModel != null) {
          viewModelCouponsLabel = _viewModel.getCouponsLabel();
        } else {
          viewModelCouponsLabel = null;
        }
        updateLiveDataRegistration(1, viewModelCouponsLabel);
        if (viewModelCouponsLabel != null) {
          viewModelCouponsLabelString = (String) viewModelCouponsLabel.getValue();
        } else {
          viewModelCouponsLabelString = null;
        }
      } else {
        viewModelCouponsLabelString = null;
      }
      long mergedStateFlags = dirtyFlags & 0x94L;
      if (mergedStateFlags != 0L) {
        LiveData viewModelMergedState;
        if (_viewModel != null) {
          viewModelMergedState = _viewModel.getMergedState();
        } else {
          viewModelMergedState = null;
        }
        updateLiveDataRegistration(2, viewModelMergedState);
        // safeUnbox() turns a null value into false, so an unset merged state disables the card.
        viewModelMergedStateBoolean = ViewDataBinding.safeUnbox(viewModelMergedState != null ? (Boolean) viewModelMergedState.getValue() : null);
        if (mergedStateFlags != 0L) {
          dirtyFlags |= viewModelMergedStateBoolean ? 0x200L : 0x100L;
        }
        // One of two color resources is chosen by the merged state, and it is looked up only when
        // this branch runs.
        continueTextColor = ViewDataBinding.getColorFromResource(continueText, viewModelMergedStateBoolean ? 2131100693 : 2131099762);
      } else {
        viewModelMergedStateBoolean = false;
        continueTextColor = 0;
      }
      if ((dirtyFlags & 0x98L) != 0L) {
        LiveData viewModelIsRefreshing;
        if (_viewModel != null) {
          viewModelIsRefreshing = _viewModel.isRefreshing();
        } else {
          viewModelIsRefreshing = null;
        }
        updateLiveDataRegistration(3, viewModelIsRefreshing);
        // A null isRefreshing value unboxes to false and leaves the box unchecked.
        viewModelIsRefreshingBoolean = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
      } else {
        viewModelIsRefreshingBoolean = false;
      }
    } else {
      viewModelIsRefreshingBoolean = false;
      viewModelCouponsLabelString = null;
      viewModelMergedStateBoolean = false;
      viewModelTitleBar = null;
      viewModelPointsLabelString = null;
      continueTextColor = 0;
    }
    if ((dirtyFlags & 0x90L) != 0L) {
      // Passes the model, possibly null, to the included binding.
      appbarInclude.setTitleBarModel(viewModelTitleBar);
    }
    if ((dirtyFlags & 0x94L) != 0L) {
      (this.continueCard).setEnabled(viewModelMergedStateBoolean);
      (this.continueText).setTextColor(continueTextColor);
    }
    // Listeners and list spacing are set only on a full bind; state changes do not reattach them.
    if ((dirtyFlags & 0x80L) != 0L) {
      this.continueCard.setOnClickListener(this.submitClickListener);
      this.checkBox.setOnClickListener(this.withdrawClickListener);
      RecyclerViewUtils.setItemSpacingAndPadding(this.secondList, CardPadding.Padding10, 1, 0, null, null);
    }
    if ((dirtyFlags & 0x98L) != 0L) {
      ViewExtensionsKt.setChecked(this.checkBox, viewModelIsRefreshingBoolean);
    }
    if ((dirtyFlags & 0x92L) != 0L) {
      TextViewExtensionsKt.setText(this.titleText, viewModelCouponsLabelString);
    }
    if ((dirtyFlags & 0x91L) != 0L) {
      TextViewExtensionsKt.setText(this.subtitleText, viewModelPointsLabelString);
    }
    // Runs the include's pending bindings after its title bar model has been set above.
    executeBindingsOn(appbarInclude);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // The include's pending work also counts, so a rebind covers it too.
    if (appbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x80L;
    }
    // The include is invalidated as well, so a full bind refreshes the app bar too.
    appbarInclude.invalidateAll();
    requestRebind();
  }

  static {
    final String[] _includes = {"appbar_my"};
    // The include sits inside the view at slot 1, is stored at slot 8 and uses the layout id given
    // here.
    INCLUDED_LAYOUTS.setIncludes(1, _includes, new int[] {8}, new int[] {2131558436});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363923, 9);
    VIEW_IDS.put(2131363848, 10);
    VIEW_IDS.put(2131363847, 11);
    VIEW_IDS.put(2131363347, 12);
    VIEW_IDS.put(2131362346, 13);
    VIEW_IDS.put(2131363763, 14);
    VIEW_IDS.put(2131363838, 15);
    VIEW_IDS.put(2131363714, 16);
    VIEW_IDS.put(2131363676, 17);
  }
}
