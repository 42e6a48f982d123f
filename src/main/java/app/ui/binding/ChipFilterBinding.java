/*
 * Binds a filter card made of several parts: a chip group built from an item list, a header
 * showing a counter, title, subtitle, hint and footer texts, a list fed from the state's
 * trouble-selection LiveData, and enabled and disabled layouts. Each setter stores its value, sets
 * one dirty bit (0x2 items, 0x4 label, 0x8 count, 0x10 title, 0x20 onSelect, 0x40 enabled, 0x80
 * subtitle, 0x100 state) and requests a rebind. The LiveData reports through onFieldChange() as
 * 0x1. executeBindings() snapshots and clears the bits, derives 0x400 or 0x800 from the count, and
 * updates only the views whose masks match. A click on the content layout hands the current count
 * to onSelect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import jalvitro.mobile.domain.model.enums.CardPadding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChipFilterBinding extends FilterPanelBinding implements callback.ClickHandler {
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    // Slot 10 is found by view id; slots 0 to 9 come from tags.
    viewIdToIndex.put(2131362954, 10);
  }
  // views
  public final AppCompatTextView headerText;
  // listeners
  public final callback.ClickListener callback;

  public ChipFilterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 11, null, viewIdToIndex));
  }
  private ChipFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is not passed to the base class and is kept here as headerText.
    super(bindingComponent, root, (ChipGroup) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.chipGroup.setTag(null);
    this.headerLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.headerText = (AppCompatTextView) bindings[6];
    this.headerText.setTag(null);
    this.list.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.hintText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // listeners
    callback = new callback.ClickListener(this, 1);
    // Runs after callback is assigned, because the 0x200 pass in executeBindings() hands callback to
    // contentLayout.
    invalidateAll();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field: the state's trouble-selection LiveData registered in
        // executeBindings().
        return onChangeStateTroubleSelection((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateTroubleSelection(androidx.lifecycle.LiveData stateTroubleSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (55 == variableId) {
      // Each known id goes through its setter, so the dirty bit and the notification happen
      // exactly as they would on a direct call.
      setItems((List) variable);
    }
    else if (64 == variableId) {
      setLabel((String) variable);
    }
    else if (31 == variableId) {
      setCount((Integer) variable);
    }
    else if (54 == variableId) {
      setTitle((String) variable);
    }
    else if (57 == variableId) {
      setOnSelect((Function1) variable);
    }
    else if (80 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (56 == variableId) {
      setSubtitle((String) variable);
    }
    else if (78 == variableId) {
      setState((app.status.InterestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCount(@Nullable Integer count) {
    this.count = count;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }
  @Override
  public final void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(54);
    requestRebind();
  }
  @Override
  public final void setItems(@Nullable List items) {
    this.items = items;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }
  @Override
  public final void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(56);
    requestRebind();
  }
  @Override
  public final void setOnSelect(@Nullable Function1 onSelect) {
    // Bit 0x20 appears in no mask of executeBindings(); the callback is only read in
    // handleClick().
    this.onSelect = onSelect;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }
  @Override
  public final void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(64);
    requestRebind();
  }
  @Override
  public final void setState(@Nullable app.status.InterestViewModel state) {
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }
  @Override
  public final void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(80);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    List items = this.items;
    String label = this.label;
    Integer count = this.count;
    String title = this.title;
    Boolean enabled = this.enabled;
    String subtitle = this.subtitle;
    app.status.InterestViewModel state = this.state;
    boolean itemsEmpty;
    boolean hasItems;
    // 0x202 is items or a full rebind, and hasItems is simply the opposite of itemsEmpty.
    if ((dirtyFlags & 0x202L) != 0L) {
      if (items != null) {
        itemsEmpty = items.isEmpty();
      } else {
        itemsEmpty = false;
      }
      hasItems = !itemsEmpty;
    } else {
      itemsEmpty = false;
      hasItems = false;
    }
    long countFlags = dirtyFlags & 0x308L;
    boolean countIsZero;
    String countText;
    if (countFlags != 0L) {
      // safeUnbox turns a null count into 0, so a null count follows the zero path.
      int countValue = androidx.databinding.ViewDataBinding.safeUnbox(count);
      countIsZero = countValue == 0;
      if (countFlags != 0L) {
        // 0x800: count is zero, 0x400: the place title is needed
        if (countIsZero) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      // The header shows count plus one. For example, count 2 is written as 3, and a null count as
      // 1.
      if ((dirtyFlags & 0x208L) != 0L) {
        countValue++;
        countText = String.valueOf(countValue);
      } else {
        countText = null;
      }
    } else {
      countIsZero = false;
      countText = null;
    }
    long titleFlags = dirtyFlags & 0x210L;
    long enabledFlags = dirtyFlags & 0x240L;
    // disabled is computed only when enabled or a full rebind is dirty. A null enabled unboxes to
    // false, which makes disabled true.
    boolean disabled = enabledFlags != 0L ? !androidx.databinding.ViewDataBinding.safeUnbox(enabled) : false;
    long subtitleFlags = dirtyFlags & 0x280L;
    long stateDataFlags = dirtyFlags & 0x301L;
    app.list.DiffListManager stateData;
    if (stateDataFlags != 0L) {
      androidx.lifecycle.LiveData stateTroubleSelection;
      if (state != null) {
        stateTroubleSelection = state.getTroubleSelection();
      } else {
        stateTroubleSelection = null;
      }
      // Re-registering slot 0 whenever state changes moves the observer to the new state's
      // LiveData. A null state passes null and unregisters it.
      updateLiveDataRegistration(0, stateTroubleSelection);
      if (stateTroubleSelection != null) {
        stateData = (app.list.DiffListManager) stateTroubleSelection.getValue();
      } else {
        stateData = null;
      }
    } else {
      stateData = null;
    }
    // 0x400 is set above only when the count is non-zero, so the place title is fetched only then.
    String subtitleValue = (dirtyFlags & 0x400L) != 0L && state != null ? state.getPlaceTitle() : null;
    long subtitleValueFlags = dirtyFlags & 0x308L;
    if (subtitleValueFlags != 0L) {
      // For example, count 0 sets 0x800, skips the place title and uses the string resource. Count
      // 3 with a state uses its place title, and count 3 with no state leaves the text null.
      if (countIsZero) {
        subtitleValue = subtitleText.getResources().getString(2132017994);
      }
    } else {
      // 0x308 is count, state or a full rebind; outside those passes the subtitle text is left
      // alone.
      subtitleValue = null;
    }
    if ((dirtyFlags & 0x202L) != 0L) {
      app.binding.adapters.CardBindingAdapters.setVisibleOrGone(chipGroup, hasItems);
      app.binding.adapters.CardBindingAdapters.setInterestChips(chipGroup, items, null, null);
      app.binding.adapters.CardBindingAdapters.setVisibleOrGone(footerText, itemsEmpty);
    }
    if (enabledFlags != 0L) {
      // footerLayout follows the derived disabled value, while contentLayout gets the raw enabled
      // value.
      app.binding.adapters.CardBindingAdapters.setVisibleOrGone(footerLayout, disabled);
      app.binding.adapters.CardBindingAdapters.setVisibleOrGone(contentLayout, enabled);
    }
    // Bit 0x200 is set only by invalidateAll(), so click wiring, item-animator removal and list spacing run
    // once per full rebind.
    if ((0x200L & dirtyFlags) != 0L) {
      app.binding.adapters.CardBindingAdapters.bindClickWithLoginCheck(contentLayout, callback, null, null);
      app.binding.adapters.RecyclerViewUtils.removeItemAnimator(list);
      app.binding.adapters.RecyclerViewUtils.setItemSpacingAndPadding(list, CardPadding.Padding16, 1, 0, null, null);
    }
    if ((dirtyFlags & 0x208L) != 0L) {
      app.core.TextViewExtensionsKt.setText(headerText, countText);
    }
    if (stateDataFlags != 0L) {
      // stateData is null when the state or its LiveData is null, and that null reaches bindItems.
      app.binding.adapters.RecyclerViewUtils.bindItems(list, stateData);
    }
    if ((dirtyFlags & 0x204L) != 0L) {
      app.core.TextViewExtensionsKt.setText(titleText, label);
    }
    if (subtitleValueFlags != 0L) {
      app.core.TextViewExtensionsKt.setText(subtitleText, subtitleValue);
    }
    if (subtitleFlags != 0L) {
      app.core.TextViewExtensionsKt.setText(hintText, subtitle);
    }
    if (titleFlags != 0L) {
      app.core.TextViewExtensionsKt.setText(footerText, title);
    }
  }
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // count is read at click time and may be null. With no onSelect the click is ignored.
    Integer count = this.count;
    Function1 onSelect = this.onSelect;
    if (onSelect != null) {
      onSelect.invoke(count);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // This layout has no included bindings, so only its own flags count.
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 512 is 0x200, a bit every mask in executeBindings() includes, so the next pass rebinds every view.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }
  // dirty flag: one bit per observed field or variable that needs rebinding
  public long mDirtyFlags = 0xffffffffffffffffL;
}
