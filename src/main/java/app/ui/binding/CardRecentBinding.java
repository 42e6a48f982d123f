/*
 * Binds a recent-items card model to a title text, a "more" image and a nested RecyclerView, and
 * routes image clicks to the model's more callback. setVariable stores the model and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears both bits under the lock.
 * Either bit reapplies every model-driven property, but the click wiring and the item-animator
 * removal run only on a full rebind. The private constructor fills the superclass slots firstView,
 * secondView and thirdView from the mapped array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.HomeActionHandler;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.home.cards.HomeRecentCard;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.CardPaddingModel;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;

public final class CardRecentBinding extends GenericItemBinding implements ClickHandler {
  /**
   * One view id is mapped, into slot 4 of the five-slot array; this class reads only slots 0 to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout root;
  public final ClickListener mCallback8;
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362968, 4);
  }
  public CardRecentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
      null, sViewsWithIds));
  }
  private CardRecentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root
      , (AppCompatTextView) bindings[1]
      , (AppCompatImageView) bindings[2]
      , (RecyclerView) bindings[3]
      );
    // All bits start set, then invalidateAll resets the word to 0x2 so the first bind does the
    // full setup.
    this.mDirtyFlags = -1L;
    ((AppCompatTextView) this.firstView).setTag(null);
    ((AppCompatImageView) this.secondView).setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    ((RecyclerView) this.thirdView).setTag(null);
    setRootTag(root);
    // Source id 1 is reported back to handleClick, which does not inspect it.
    this.mCallback8 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (53 == variableId) {
        this.data = (HomeRecentCard) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every model value starts as null, so an unbound model sends null to each setter below
    // instead of leaving old arguments in place.
    CardPadding dataPadding = null;
    java.lang.String dataTitle = null;
    HomeRecentCard data = (HomeRecentCard) this.data;
    Object dataSubmittable = null;
    CardPaddingModel dataCardPaddingModel = null;
    androidx.recyclerview.widget.RecyclerView.RecycledViewPool dataRecycledViewPool = null;

    // Mask 0x3 matches either a newly set model (0x1) or a full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        if (data != null) {
            dataPadding = data.getPadding();
            dataTitle = data.getTitle();
            dataSubmittable = data.getSubmittable();
            dataCardPaddingModel = data.getCardPaddingModel();
            dataRecycledViewPool = data.getRecycledViewPool();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewExtensionsKt.setText((AppCompatTextView) this.firstView, dataTitle);
        ViewExtensionsKt.applyCardPadding(this.root, dataCardPaddingModel);
        RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.thirdView, dataRecycledViewPool);
        // The 0, 0 and two nulls are fixed arguments to the spacing helper; only the padding value
        // changes with the model.
        RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.thirdView, dataPadding, 0, 0, null, null);
        // Items are submitted after the pool, spacing and padding are applied within the same
        // pass.
        RecyclerViewUtils.submitItems((RecyclerView) this.thirdView, dataSubmittable);
    }
    // These two steps read no model value, so they run only on a full rebind and not on every new
    // model.
    if ((dirtyFlags & 0x2L) != 0) {
        // The image click goes through the login-check helper with the shared callback; the two
        // trailing nulls are fixed arguments.
        ViewExtensionsKt.bindClickWithLoginCheck((AppCompatImageView) this.secondView, this.mCallback8, null, null);
        RecyclerViewUtils.removeItemAnimator((RecyclerView) this.thirdView);
    }
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    HomeRecentCard data = (HomeRecentCard) this.data;
    // The model and its callback are both checked, so a click on an unbound card, or on one
    // without a more action, does nothing.
    kotlin.jvm.functions.Function1<Object, kotlin.Unit> dataOnClickMore = null;

    if ((data) != (null)) {
      dataOnClickMore = data.getOnClickMore();

      if ((dataOnClickMore) != (null)) {
        // The callback takes one argument and always receives null from this click.
        dataOnClickMore.invoke(null);
      }
    }
  }
}
