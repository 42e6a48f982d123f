/*
 * Binds one review card's treatment event to a row of sixteen views. A ReviewContentCard passed
 * through setVariable supplies the texts, image, date, visibilities and hospital name colour, and
 * its expanded StateFlow decides whether the whole row shows. Changes are recorded as bits in
 * dirtyFlags under the object's lock, and executeBindings applies them later, clearing the bits
 * and rewriting only the views those bits cover. Three ClickListener instances send taps on the
 * event card, the hospital row and the hospital comment row into handleClick by id, which forwards
 * them to the card's ItemClickListener when the needed content is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.review.listener.ItemClickListener;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.domain.model.review.ReviewContent;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.event.ReviewEvent;
import jalvitro.mobile.ui.component.review.ReviewContentCard;

import java.time.OffsetDateTime;

public final class CellReviewTreatmentEventBinding extends ViewDataBinding implements ClickHandler {
   /**
    * Current card; null until setVariable receives id 15, and both handleClick and executeBindings
    * copy it to a local and check it for null before use.
    */
   public ReviewContentCard card;
   public final ShapeableImageView treatmentImageView;
   public final ImageView productIconView;
   public final LinearLayout hospitalLayout;
   public final TextView treatmentDateLabel;
   public final TextView treatmentTitleText;
   public final TextView hospitalNameText;
   public final View imageDivider;
   /**
    * Pending-change bits: 1 means the expanded StateFlow emitted, 2 means a new card was set, 4
    * means a full rebind; every read and write is done inside synchronized(this).
    */
   public long dirtyFlags;
   public final LinearLayout rootLayout;
   public final MaterialCardView treatmentEventCard;
   public final TextView productNameText;
   public final LinearLayout hospitalCommentLayout;
   public final TextView commentHospitalNameText;
   public final TextView hospitalCommentText;
   public final TextView modifiedCommentText;
   public final ImageView hospitalArrowView;
   public final TextView treatmentDateText;
   public final ClickListener hospitalClickListener;
   public final ClickListener hospitalCommentClickListener;
   public final ClickListener cardClickListener;

   /**
    * Looks up the layout's sixteen tagged views by index and clears their binding tags; the 1
    * passed to super reserves one observed local field, slot 0, for the expanded StateFlow.
    */
   public CellReviewTreatmentEventBinding(DataBindingComponent component, View view) {
      super(component, view, 1);
      Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, null);
      // Indices follow the layout's tag order, not field order: index 0 is the root row, 1 the
      // event card, and 2 the treatment image.
      this.treatmentImageView = (ShapeableImageView)bindings[2];
      this.productIconView = (ImageView)bindings[10];
      this.hospitalLayout = (LinearLayout)bindings[4];
      this.treatmentDateLabel = (TextView)bindings[8];
      this.treatmentTitleText = (TextView)bindings[7];
      this.hospitalNameText = (TextView)bindings[5];
      this.imageDivider = (View)bindings[3];
      // Starts with all bits set, then invalidateAll at the end of the constructor narrows it to
      // the full-rebind bit.
      this.dirtyFlags = -1L;
      this.treatmentImageView.setTag(null);
      this.productIconView.setTag(null);
      this.hospitalLayout.setTag(null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.treatmentEventCard = (MaterialCardView)bindings[1];
      this.treatmentEventCard.setTag(null);
      this.productNameText = (TextView)bindings[11];
      this.productNameText.setTag(null);
      this.hospitalCommentLayout = (LinearLayout)bindings[12];
      this.hospitalCommentLayout.setTag(null);
      this.commentHospitalNameText = (TextView)bindings[13];
      this.commentHospitalNameText.setTag(null);
      this.hospitalCommentText = (TextView)bindings[14];
      this.hospitalCommentText.setTag(null);
      this.modifiedCommentText = (TextView)bindings[15];
      this.modifiedCommentText.setTag(null);
      this.hospitalArrowView = (ImageView)bindings[6];
      this.hospitalArrowView.setTag(null);
      this.treatmentDateText = (TextView)bindings[9];
      this.treatmentDateText.setTag(null);
      this.treatmentDateLabel.setTag(null);
      this.treatmentTitleText.setTag(null);
      this.hospitalNameText.setTag(null);
      this.imageDivider.setTag(null);
      this.setRootTag(view);
      // The ids 1, 2 and 3 given here are the sourceId values that handleClick branches on.
      this.hospitalClickListener = new ClickListener(this, 2);
      this.hospitalCommentClickListener = new ClickListener(this, 3);
      this.cardClickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }
      kotlinx.coroutines.flow.StateFlow expanded = (kotlinx.coroutines.flow.StateFlow)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(15 == variableId) {
         this.card = (ReviewContentCard)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(15);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      if(sourceId != 1) {
         if(sourceId != 2) {
            if(sourceId == 3) {
               ReviewContentCard card = this.card;
               if(card != null) {
                  ReviewContent reviewContent = card.getReviewContent();
                  if(reviewContent != null && reviewContent.getHospital() != null) {
                     ItemClickListener click = card.getClick();
                     if(click != null) {
                        click.onItemClick(card);
                     }
                  }
               }
            }
         } else {
            ReviewContentCard card = this.card;
            if(card != null) {
               ReviewContent reviewContent = card.getReviewContent();
               if(reviewContent != null && reviewContent.getHospital() != null) {
                  ItemClickListener click = card.getClick();
                  if(click != null) {
                     click.onItemClick(card);
                  }
               }
            }
         }
      } else {
         ReviewContentCard card = this.card;
         if(card != null) {
            ReviewContent reviewContent = card.getReviewContent();
            if(reviewContent != null && reviewContent.getSalesEvent() != null) {
               ItemClickListener click = card.getClick();
               if(click != null) {
                  click.onSalesEventClick(card);
               }
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ReviewContentCard card = this.card;
      boolean clickableHospital;
      boolean showModifiedHospitalComment;
      boolean showTreatmentEvent;
      int hospitalNameColor;
      String treatmentTitle;
      boolean hospitalCommentVisible;
      String hospitalName;
      boolean hasTreatmentImage;
      boolean showTreatmentTitle;
      boolean showProductName;
      boolean notHidden;
      OffsetDateTime treatmentDate;
      String hospitalComment;
      ImageTemplate treatmentImage;
      String treatmentProductName;
      int visibilityTreatmentDate;
      // Mask 7 covers any pending change; mask 6 covers a new card or a full rebind, the only
      // cases in which card-derived values are read. Example: after setVariable alone flags is 2,
      // so 2 & 6 rewrites the texts, while 2 & 4 is zero and the click bindings below stay as they
      // are.
      if((flags & 7L) != 0L) {
         long cardFlags = flags & 6L;
         if(cardFlags != 0L) {
            ReviewContent reviewContent;
            if(card != null) {
               reviewContent = card.getReviewContent();
               clickableHospital = card.isClickableHospital();
               showModifiedHospitalComment = card.isShowModifiedHospitalComment();
               showTreatmentEvent = card.isShowTreatmentEvent();
            } else {
               clickableHospital = false;
               showModifiedHospitalComment = false;
               showTreatmentEvent = false;
               reviewContent = null;
            }
            if(cardFlags != 0L) {
               flags |= clickableHospital ? 64L : 32L;
            }
            ReviewEvent reviewEvent;
            if(reviewContent != null) {
               reviewEvent = reviewContent.getReviewEvent();
            } else {
               reviewEvent = null;
            }
            // The hospital name takes one of two colour resources chosen by clickableHospital, the
            // same flag that shows or hides the hospital arrow below.
            hospitalNameColor = clickableHospital ? ViewDataBinding.getColorFromResource(this.hospitalNameText, 2131099766)
                    : ViewDataBinding.getColorFromResource(this.hospitalNameText, 2131099762);
            if(reviewEvent != null) {
               treatmentTitle = reviewEvent.getTreatmentTitle();
               treatmentDate = reviewEvent.getTreatmentDate();
               hospitalComment = reviewEvent.getHospitalComment();
               treatmentImage = reviewEvent.getTreatmentImage();
               hospitalCommentVisible = reviewEvent.isHospitalCommentVisible();
               visibilityTreatmentDate = reviewEvent.getVisibilityTreatmentDate();
               treatmentProductName = reviewEvent.getTreatmentProductName();
               hospitalName = reviewEvent.getHospitalName();
            } else {
               // Without a review event every text, image and date is null, and
               // visibilityTreatmentDate is 0, which as a View visibility value is VISIBLE.
               hospitalCommentVisible = false;
               visibilityTreatmentDate = 0;
               hospitalName = null;
               treatmentTitle = null;
               treatmentDate = null;
               hospitalComment = null;
               treatmentImage = null;
               treatmentProductName = null;
            }
            // A null title counts as not empty, so showTreatmentTitle is true and the title view
            // stays visible with null text; only an empty string hides it. The product name
            // follows the same rule.
            boolean titleEmpty = treatmentTitle != null ? treatmentTitle.isEmpty() : false;
            if(treatmentImage != null) {
               hasTreatmentImage = true;
            } else {
               hasTreatmentImage = false;
            }
            boolean productNameEmpty = treatmentProductName != null ? treatmentProductName.isEmpty() : false;
            showTreatmentTitle = !titleEmpty;
            showProductName = !productNameEmpty;
         } else {
            // When only bit 1 is set these defaults are never written to the views, because the
            // view block below runs only for bits 2 or 4.
            hospitalNameColor = 0;
            clickableHospital = false;
            showModifiedHospitalComment = false;
            showTreatmentEvent = false;
            hospitalCommentVisible = false;
            visibilityTreatmentDate = 0;
            showTreatmentTitle = false;
            showProductName = false;
            hasTreatmentImage = false;
            hospitalName = null;
            treatmentTitle = null;
            treatmentDate = null;
            hospitalComment = null;
            treatmentImage = null;
            treatmentProductName = null;
         }
         // The hidden flag is read on every pass, expanded-only changes included, because it gates
         // the root row's visibility.
         boolean hideReportedReview;
         if(card != null) {
            hideReportedReview = card.isHideReportedReview();
         } else {
            hideReportedReview = false;
         }
         notHidden = !hideReportedReview;
         if((flags & 7L) != 0L) {
            // the expanded state is only read for reviews that are not hidden
            if(!hideReportedReview) {
               // Bit 0x10 asks the block below to register and read the expanded flow; bit 8 marks
               // the hidden case, in which that block is skipped.
               flags |= 0x10L;
            } else {
               flags |= 8L;
            }
         }
      } else {
         hospitalNameColor = 0;
         clickableHospital = false;
         showModifiedHospitalComment = false;
         showTreatmentEvent = false;
         hospitalCommentVisible = false;
         showTreatmentTitle = false;
         showProductName = false;
         hasTreatmentImage = false;
         notHidden = false;
         visibilityTreatmentDate = 0;
         hospitalName = null;
         treatmentTitle = null;
         treatmentImage = null;
         treatmentDate = null;
         hospitalComment = null;
         treatmentProductName = null;
      }
      boolean rootVisible;
      if((0x10L & flags) != 0L) {
         kotlinx.coroutines.flow.StateFlow expanded;
         if(card != null) {
            expanded = card.isExpanded();
         } else {
            expanded = null;
         }
         // Registering on each pass keeps slot 0 observing whichever flow the current card
         // returns, so the new card's flow triggers onFieldChange; a null flow gives a null value,
         // which safeUnbox turns into false.
         androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, expanded);
         rootVisible = ViewDataBinding.safeUnbox(expanded != null ? (Boolean)expanded.getValue() : null);
      } else {
         rootVisible = false;
      }
      long rootFlags = 7L & flags;
      // A hidden review keeps the root row gone even when its flow reports expanded.
      if(rootFlags == 0L || !notHidden) {
         rootVisible = false;
      }
      // Inner views are written only when a card was set or a full rebind ran.
      if((flags & 6L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.treatmentImageView, hasTreatmentImage);
         ImageViewsKt.loadImageWithDefaults(this.treatmentImageView, treatmentImage, null, null, false);
         ViewExtensionsKt.setVisibleOrGone(this.productIconView, showProductName);
         ViewExtensionsKt.setVisibleOrGone(this.treatmentEventCard, showTreatmentEvent);
         ViewExtensionsKt.setVisibleOrGone(this.productNameText, showProductName);
         TextViewExtensionsKt.setText(this.productNameText, treatmentProductName);
         // The clinic's reply row goes with its texts, so a review without a reply keeps no empty tappable row.
         ViewExtensionsKt.setVisibleOrGone(this.hospitalCommentLayout, hospitalCommentVisible);
         ViewExtensionsKt.setVisibleOrGone(this.commentHospitalNameText, hospitalCommentVisible);
         TextViewExtensionsKt.setText(this.commentHospitalNameText, hospitalName);
         ViewExtensionsKt.setVisibleOrGone(this.hospitalCommentText, hospitalCommentVisible);
         TextViewExtensionsKt.setText(this.hospitalCommentText, hospitalComment);
         ViewExtensionsKt.setVisibleOrGone(this.modifiedCommentText, showModifiedHospitalComment);
         ViewExtensionsKt.setVisibleOrGone(this.hospitalArrowView, clickableHospital);
         TextViewExtensionsKt.setFormattedDate(this.treatmentDateText, treatmentDate);
         // The raw visibility value goes to both the date and its label, so the two appear and
         // vanish together.
         this.treatmentDateText.setVisibility(visibilityTreatmentDate);
         this.treatmentDateLabel.setVisibility(visibilityTreatmentDate);
         ViewExtensionsKt.setVisibleOrGone(this.treatmentTitleText, showTreatmentTitle);
         TextViewExtensionsKt.setText(this.treatmentTitleText, treatmentTitle);
         TextViewExtensionsKt.setText(this.hospitalNameText, hospitalName);
         this.hospitalNameText.setTextColor(hospitalNameColor);
         ViewExtensionsKt.setVisibleOrGone(this.imageDivider, hasTreatmentImage);
      }
      // These bindings use only this binding's own listeners, which read the card at tap time, so
      // they are attached on full rebinds (bit 4) alone.
      if((flags & 4L) != 0L) {
         ViewExtensionsKt.bindClickWithLoginCheck(this.hospitalLayout, this.hospitalClickListener, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck(this.treatmentEventCard, this.cardClickListener, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck(this.hospitalCommentLayout, this.hospitalCommentClickListener, null, null);
      }
      // Runs whenever any bit was set, so an expanded-only change reaches the root row without
      // touching the inner views.
      if(rootFlags != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.rootLayout, rootVisible);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any non-zero bit counts as pending work.
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }
}
