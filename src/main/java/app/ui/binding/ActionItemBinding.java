/*
 * Connects a banner item to a layout through the AndroidX Data Binding library. setVariable stores
 * the item in cachedTag and asks for a rebind. executeBindings attaches the click listener to the
 * root, and handleClick forwards root clicks to the item's banner callback. The dirty-flag word is
 * read and written only while synchronized on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.lorvora.IxviNixBannerItem;
import callback.ClickHandler;
import callback.ClickListener;

/**
 * Binds a IxviNixBannerItem held in cachedTag. The only binding is a click listener on the root.
 */
public final class ActionItemBinding extends BaseDataBinding implements ClickHandler {
  /**
   * Maps four view ids to slots 1 to 4 of the five-slot array that mapBindings fills; slot 0 holds
   * the root layout and slot 1 is handed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout root;
  public final ClickListener mCallback12;
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131364007, 1);
    sViewsWithIds.put(2131362828, 2);
    sViewsWithIds.put(2131363884, 3);
    sViewsWithIds.put(2131363885, 4);
  }
  public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
      null, sViewsWithIds));
  }
  private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root
      , (View) bindings[1]
      );
    // All bits start set so the binding reports pending work; invalidateAll then narrows the word
    // to 0x2.
    this.mDirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to handleClick, which ignores it because this binding has only one
    // click source.
    this.mCallback12 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
        // executeBindings tests only 0x2.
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
    // Only variable id 38 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (38 == variableId) {
        this.cachedTag = (IxviNixBannerItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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

    // Only a full rebind attaches the listener; a new item needs no view update because
    // handleClick reads cachedTag at click time.
    if ((dirtyFlags & 0x2L) != 0) {
        this.root.setOnClickListener(mCallback12);
    }
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    IxviNixBannerItem data = (IxviNixBannerItem) this.cachedTag;

    // Clicks that arrive before any item is set do nothing.
    if ((data) != (null)) {
      data.getOnBannerClick().invoke();
    }
  }
}
