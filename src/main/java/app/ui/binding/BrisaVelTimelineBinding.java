/*
 * Binds one face-analysis timeline row from a TimelineItem. Its FaceAnalysesTimelineUiModel
 * supplies the face image, the analyses and member ages and a report date, and tapping the root
 * layout calls the item's onItemClick with that model. setVariable stores data and sets bit 0, and
 * invalidateAll sets bit 1. executeBindings reads the model once, pushes the image and texts when
 * either bit is set, and wires the click only on a full rebind. The three text views live in
 * ReviewHeaderBindingBase; this class adds the root layout, the image and the click callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel;

import java.time.OffsetDateTime;

import app.analyses.TimelineItem;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.core.TextViewExtensionsKt;

public final class BrisaVelTimelineBinding extends ReviewHeaderBindingBase implements ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // This id fills slot 5. Slots 0 to 4 are tagged views that the constructor unpacks and untags.
    sViewsWithIds.put(2131363646, 5);
  }

  public final ConstraintLayout rootLayout;

  public final ShapeableImageView faceImage;

  /**
   * Created once in the constructor with this binding as its handler and reused on every rebind.
   */
  public final ClickListener clickCallback;

  // bit 0: data set, bit 1: full rebind
  public long dirtyFlags = -1L;

  public BrisaVelTimelineBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns six slots for this layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private BrisaVelTimelineBinding(DataBindingComponent bindingComponent,
      View root0, Object[] bindings) {
    // Slots 1, 3 and 2 are handed to ReviewHeaderBindingBase in that order, which decides which of
    // its text fields each view becomes.
    super(bindingComponent, root0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
          );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.faceImage = (ShapeableImageView) bindings[4];
    this.faceImage.setTag(null);
    ((AppCompatTextView) analysesAgeText).setTag(null);
    ((AppCompatTextView) reportDateText).setTag(null);
    ((AppCompatTextView) memberAgeText).setTag(null);
    setRootTag(root0);
    // The callback is created after the views are set and before invalidateAll, so the first pass
    // has a non-null listener to attach.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Writing 0x2 drops any pending data bit. 0x2 alone already passes the 0x3 mask in executeBindings(), so
        // every value is still rebound.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // A TimelineItem arriving here sets only bit 0; the click binding already attached stays as it
    // is.
    if (53 == variableId) {
      this.data = (TimelineItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // data is read once into a local, so the whole pass works from one item reference.
    TimelineItem data = (TimelineItem) this.data;
    OffsetDateTime androidxDatabindingExt0 = null;
    ImageTemplate dataItemFaceImageCommonJalvitroDomainModelImageTemplate = null;
    String dataItemAnalysesAgeJavaLangString = null;
    String dataItemMemberAgeJavaLangString = null;
    FaceAnalysesTimelineUiModel dataItem = null;

    // Example: setVariable alone leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so every field
    // of item is re-read. If data or data.item is null, all four values stay null and the views
    // receive nulls.
    if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataItem = data.item;
            }
            if (dataItem != null) {
                // read item.reportAtToOffsetDateTime()
                androidxDatabindingExt0 = dataItem.reportAtToOffsetDateTime();
                // read item.faceImage
                dataItemFaceImageCommonJalvitroDomainModelImageTemplate = dataItem.getFaceImage();
                // read item.analysesAge
                dataItemAnalysesAgeJavaLangString = dataItem.getAnalysesAge();
                // read item.memberAge
                dataItemMemberAgeJavaLangString = dataItem.getMemberAge();
            }
    }
    // Only bit 1, the full rebind, re-attaches the click binding, with null for its two optional
    // arguments.
    if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.rootLayout, this.clickCallback, null, null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            ImageViewsKt.loadImageWithDefaults(this.faceImage, dataItemFaceImageCommonJalvitroDomainModelImageTemplate, null, null, false);
            TextViewExtensionsKt.setText((AppCompatTextView) this.analysesAgeText, dataItemAnalysesAgeJavaLangString);
            AppCompatTextView reportDateView = (AppCompatTextView) this.reportDateText;
            // The third argument is a string resource resolved through the view's own Resources on
            // every pass.
            app.core.TextViewExtensionsKtKt.setDateTextOrDefault(reportDateView, androidxDatabindingExt0, reportDateView.getResources().getString(2132017247));
            TextViewExtensionsKt.setText((AppCompatTextView) this.memberAgeText, dataItemMemberAgeJavaLangString);
    }
  }

  @Override
  public final void handleClick(int id, View view) {
    TimelineItem data = (TimelineItem) this.data;
    // A tap before any TimelineItem is set does nothing. Otherwise onItemClick receives data.item,
    // which is passed without a null check.
    if (data != null) {
        data.onItemClick.invoke(data.item);
    }
  }
}
