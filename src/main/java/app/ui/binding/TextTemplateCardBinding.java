/*
 * Drives a title card from a CommonTitleCard model. executeBindings reads the subtitle, the title
 * template, the more-button flag, the horizontal padding and the bottom-padding flag. It writes
 * them into the subtitle text, the description text, the more icon and the root layout's padding.
 * handleClick sends clicks on the more icon to the model's onClick callback. setVariable and
 * invalidateAll share the dirty-flag word with executeBindings, always under the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.home.cards.CommonTitleCard;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.template.TextTemplate;
import app.core.TextViewExtensionsKt;

import kotlin.jvm.functions.Function0;

/**
 * Binds a CommonTitleCard to a subtitle, a title description, a "more" icon and the root's
 * padding. Bit 0x1 marks a new model and bit 0x2 a full rebind; either bit reapplies every
 * model-driven view.
 */
public final class TextTemplateCardBinding extends GenericItemBinding implements ClickHandler {
  /**
   * Maps one view id into slot 4, which this class never reads; slots 0 to 3 hold the root, the
   * description, the subtitle and the more icon.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout root;
  public final ClickListener mCallback1;
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362367, 4);
  }
  public TextTemplateCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
      null, sViewsWithIds));
  }
  private TextTemplateCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order is not the slot order: firstView gets slot 2 (subtitle), secondView
    // gets slot 1 (description) and thirdView gets slot 3 (icon).
    super(bindingComponent, root
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[1]
      , (AppCompatImageView) bindings[3]
      );
    // All bits start set; invalidateAll then sets the word to 0x2 so the first pass does the full
    // setup, including the icon listener.
    this.mDirtyFlags = -1L;
    ((AppCompatTextView) this.firstView).setTag(null);
    ((AppCompatTextView) this.secondView).setTag(null);
    ((AppCompatImageView) this.thirdView).setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Source id 1 goes back to handleClick, which does not inspect it.
    this.mCallback1 = new ClickListener(this, 1);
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
    // Only variable id 53 is accepted; other ids return false without touching the flags.
    if (53 == variableId) {
        this.data = (CommonTitleCard) variable;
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
    java.lang.String dataTitleDescription = null;
    // These defaults apply when the model is null: both visibility flags false, both texts null,
    // and the non-bottom dimension chosen below.
    boolean dataIsMoreBtn = false;
    float rootPaddingBottomRootResourcesGetDimensionDataIsBottomPaddingBoolean0R1dimenDoublePadding = 0;
    boolean dataSubTitleNull = false;
    CommonTitleCard data = (CommonTitleCard) this.data;
    CardPadding dataPadding = null;
    TextTemplate dataTitle = null;
    java.lang.String dataSubTitle = null;
    boolean dataIsBottomPadding = false;

    if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataIsMoreBtn = data.isMoreBtn();
                dataPadding = data.getPadding();
                dataIsBottomPadding = data.isBottomPadding();
                dataTitle = data.getTitle();
                dataSubTitle = data.getSubTitle();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsBottomPadding) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Picks one of two dimension resources by the bottom-padding flag; getDimension
            // returns a float already converted to pixels for the display.
            rootPaddingBottomRootResourcesGetDimensionDataIsBottomPaddingBoolean0R1dimenDoublePadding = this.root.getResources().getDimension(dataIsBottomPadding ? 2131165446 : 2131165453);
            // read data.subTitle != null
            dataSubTitleNull = (dataSubTitle) != (null);
            if (dataTitle != null) {
                dataTitleDescription = dataTitle.getDescription();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Visibility follows only the null check above, so the subtitle view is shown whenever the
        // model supplies any subtitle object.
        ViewExtensionsKt.setVisibleOrGone((AppCompatTextView) this.firstView, dataSubTitleNull);
        TextViewExtensionsKt.setText((AppCompatTextView) this.firstView, dataSubTitle);
        TextViewExtensionsKt.setText((AppCompatTextView) this.secondView, dataTitleDescription);
        ViewExtensionsKt.setVisibleOrGone((AppCompatImageView) this.thirdView, dataIsMoreBtn);
        // Only the horizontal padding comes from the model here; the bottom is set separately
        // below.
        ViewExtensionsKt.setHorizontalPadding(this.root, dataPadding);
        View rootView = this.root;
        // round to whole pixels; a non-zero size never rounds down to zero
        int roundedPadding = (int) (0.5F + rootPaddingBottomRootResourcesGetDimensionDataIsBottomPaddingBoolean0R1dimenDoublePadding);
        // Example: 24.6F gives (int) 25.1 = 25. For 0.3F, (int) 0.8 = 0, so the fallback gives 1.
        // An exact 0 stays 0, and a small negative such as -0.3F gives -1.
        int paddingBottom = roundedPadding != 0 ? roundedPadding
            : rootPaddingBottomRootResourcesGetDimensionDataIsBottomPaddingBoolean0R1dimenDoublePadding == 0.0F ? 0
            : rootPaddingBottomRootResourcesGetDimensionDataIsBottomPaddingBoolean0R1dimenDoublePadding > 0.0F ? 1 : -1;
        // Left, top and right are read back from the view, so the horizontal padding set just
        // above is kept and only the bottom changes.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), paddingBottom);
    }
    // The icon listener reads no model value, so only a full rebind attaches it.
    if ((dirtyFlags & 0x2L) != 0) {
        ((AppCompatImageView) this.thirdView).setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    Function0 dataOnClick = null;
    CommonTitleCard data = (CommonTitleCard) this.data;

    // A click with no bound model, or with a model whose onClick is null, does nothing.
    if ((data) != (null)) {
      dataOnClick = data.getOnClick();

      if ((dataOnClick) != (null)) {
        dataOnClick.invoke();
      }
    }
  }
}
