/*
 * Binds a consultation review card to one ConsultationReviewCell, the only variable it accepts.
 * Setting the cell marks bit 1 and requests a rebind. executeBindings then reads the cell's
 * ConsultationUiModel and its product, event, doctor, consultation, review and hospital parts,
 * substituting false, 0 or null for any that are missing. It writes text, visibility, image and
 * enabled state onto the views held by ShapeImageTextBindingBase. Two click sources, the
 * write-review button and the event area, route through handleClick to callbacks the cell carries,
 * and those click bindings are installed only on a full bind from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import callback.ClickHandler;
import callback.ClickListener;
import app.consultation.viewmodel.ConsultationEventClickHandler;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel;
import app.binding.adapters.ImageViewsKt;
import app.review.listener.ConsultationReviewCell;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ViewExtensionsKt;

public final class ConsultationInfoBinding extends ShapeImageTextBindingBase implements ClickHandler {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 marks a new cell and bit 2 a full bind. The initial -1 is replaced by invalidateAll in
    * the constructor.
    */
   public long mDirtyFlags = -1L;
   public final ClickListener reviewClickCallback;
   public final ClickListener eventClickCallback;

   static {
      // One view id is mapped to slot 18. That view has no bound values but still gets a slot so
      // it can be passed to the superclass constructor.
      sViewsWithIds.put(2131363989, 18);
   }

   public ConsultationInfoBinding(DataBindingComponent component, View view) {
      // There are 19 slots: 0 is the card root, 1 to 17 are the bound views and 18 is the id-only
      // view.
      this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
   }

   private ConsultationInfoBinding(DataBindingComponent component, View view, Object[] views) {
      // The superclass takes the views by position, so the argument order decides which named
      // field holds which slot's view.
      super(component, view, (AppCompatTextView)views[2], (ShapeableImageView)views[3], (AppCompatTextView)views[1],
            (AppCompatTextView)views[10], (AppCompatTextView)views[11], (AppCompatTextView)views[5],
            (AppCompatTextView)views[8], (AppCompatTextView)views[4], (AppCompatTextView)views[14],
            (AppCompatTextView)views[15], (AppCompatTextView)views[16], (AppCompatTextView)views[17],
            (AppCompatTextView)views[12], (AppCompatTextView)views[13], (AppCompatTextView)views[9],
            (AppCompatTextView)views[6], (View)views[18], (View)views[7]);
      this.writeReviewButton.setTag(null);
      this.eventImageView.setTag(null);
      ((MaterialCardView)views[0]).setTag(null);
      this.createdAtText.setTag(null);
      this.doctorLabel.setTag(null);
      this.doctorText.setTag(null);
      this.eventNameText.setTag(null);
      this.productLabel.setTag(null);
      this.hospitalText.setTag(null);
      this.languageLabel.setTag(null);
      this.languageText.setTag(null);
      this.contentLabel.setTag(null);
      this.contentText.setTag(null);
      this.messengerLabel.setTag(null);
      this.messengerText.setTag(null);
      this.productText.setTag(null);
      this.priceText.setTag(null);
      this.eventClickArea.setTag(null);
      this.setRootTag(view);
      // Source id 1 is the review callback and 2 the event callback, matching the branches in
      // handleClick.
      this.reviewClickCallback = new ClickListener(this, 1);
      this.eventClickCallback = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Any other id returns false, so this layout ignores variables it does not declare.
      if(53 == variableId) {
         this.item = (ConsultationReviewCell)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(53);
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
         if(sourceId == 2) {
            // For the event area, the click is forwarded only when both the cell and its ui model
            // are non-null, and it passes that model's event.
            ConsultationReviewCell cell = this.item;
            if(cell != null) {
               ConsultationEventClickHandler onClickEvent = cell.getOnClickEvent();
               ConsultationUiModel uiModel = cell.getUiModel();
               if(uiModel != null) {
                  onClickEvent.invoke(uiModel.getEvent());
               }
            }
         }
      } else {
         // For the review button, the ui model is passed even when it is null. Only a null cell
         // suppresses the call.
         ConsultationReviewCell cell = this.item;
         if(cell != null) {
            cell.getOnClickReview().invoke(cell.getUiModel());
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ConsultationReviewCell cell = this.item;
      // 3 is 1 plus 2, so the cell's data is re-read after a new cell or on a full bind.
      long itemDirty = 3L & dirtyFlags;
      String displayProductName;
      boolean visibleProduct;
      int price;
      boolean order;
      boolean visibleName;
      boolean visibleContent;
      boolean visibleLanguage;
      boolean visibleMessenger;
      String content;
      boolean writable;
      String hospitalName;
      boolean visibleEventName;
      boolean visibleHospital;
      ImageTemplate image;
      String eventName;
      String joinToNames;
      String createAt;
      String displayMessenger;
      int displayLanguage;
      String landmark;
      if(itemDirty != 0L) {
         ConsultationUiModel uiModel;
         if(cell != null) {
            // A null cell leaves uiModel null, which then turns every part below into its default.
            uiModel = cell.getUiModel();
         } else {
            uiModel = null;
         }

         ConsultationUiModel.Product product;
         ConsultationUiModel.Event event;
         ConsultationUiModel.Doctor doctor;
         ConsultationUiModel.Consultation consultation;
         ConsultationUiModel.Review review;
         ConsultationUiModel.Hospital hospital;
         if(uiModel != null) {
            product = uiModel.getProduct();
            event = uiModel.getEvent();
            doctor = uiModel.getDoctor();
            consultation = uiModel.getConsultation();
            review = uiModel.getReview();
            hospital = uiModel.getHospital();
         } else {
            hospital = null;
            product = null;
            event = null;
            doctor = null;
            consultation = null;
            review = null;
         }

         if(product != null) {
            displayProductName = product.getDisplayProductName();
            visibleProduct = product.getVisibleProduct();
            price = product.getPrice();
         } else {
            price = 0;
            visibleProduct = false;
            displayProductName = null;
         }

         if(event != null) {
            image = event.getImage();
            eventName = event.getName();
            order = event.getOrder();
         } else {
            order = false;
            image = null;
            eventName = null;
         }

         if(doctor != null) {
            joinToNames = doctor.getJoinToNames();
            visibleName = doctor.getVisibleName();
         } else {
            visibleName = false;
            joinToNames = null;
         }

         if(consultation != null) {
            createAt = consultation.getCreateAt();
            visibleContent = consultation.getVisibleContent();
            visibleLanguage = consultation.getVisibleLanguage();
            visibleMessenger = consultation.getVisibleMessenger();
            displayMessenger = consultation.getDisplayMessenger();
            displayLanguage = consultation.getDisplayLanguage();
            content = consultation.getContent();
         } else {
            visibleContent = false;
            visibleLanguage = false;
            visibleMessenger = false;
            displayLanguage = 0;
            content = null;
            createAt = null;
            displayMessenger = null;
         }

         writable = review != null ? review.isWritable() : false;
         if(hospital != null) {
            landmark = hospital.getLandmark();
            hospitalName = hospital.getName();
         } else {
            hospitalName = null;
            landmark = null;
         }

         // A null name counts as not empty, so visibleEventName and visibleHospital are true both
         // for a null name and for a non-empty name. Only "" hides them.
         boolean eventNameEmpty = eventName != null ? eventName.isEmpty() : false;
         boolean hospitalNameEmpty = hospitalName != null ? hospitalName.isEmpty() : false;
         visibleEventName = !eventNameEmpty;
         visibleHospital = !hospitalNameEmpty;
      } else {
         // When neither bit is set, these defaults are never written to the views, since the block
         // below uses the same test.
         price = 0;
         order = false;
         visibleName = false;
         writable = false;
         visibleProduct = false;
         visibleContent = false;
         visibleLanguage = false;
         visibleMessenger = false;
         visibleEventName = false;
         visibleHospital = false;
         displayLanguage = 0;
         hospitalName = null;
         image = null;
         eventName = null;
         content = null;
         displayProductName = null;
         joinToNames = null;
         createAt = null;
         displayMessenger = null;
         landmark = null;
      }

      if(itemDirty != 0L) {
         // The write-review button is shown when the event's order flag is set and is enabled only
         // when the review is writable. With no review it stays disabled.
         ViewExtensionsKt.setVisibleOrGone(this.writeReviewButton, order);
         this.writeReviewButton.setEnabled(writable);
         ImageViewsKt.loadImageWithDefaults(this.eventImageView, image, 2131231670, null, false);
         TextViewExtensionsKt.setTextValue(this.createdAtText, createAt);
         // Each label and its value view share one visibility flag, so a section hides as a pair.
         // The same holds for language, content and messenger below.
         ViewExtensionsKt.setVisibleOrGone(this.doctorLabel, visibleName);
         ViewExtensionsKt.setVisibleOrGone(this.doctorText, visibleName);
         TextViewExtensionsKt.setTextValue(this.doctorText, joinToNames);
         ViewExtensionsKt.setVisibleOrGone(this.eventNameText, visibleEventName);
         TextViewExtensionsKt.setTextValue(this.eventNameText, eventName);
         ViewExtensionsKt.setVisibleOrGone(this.productLabel, visibleProduct);
         ViewExtensionsKt.setVisibleOrGone(this.hospitalText, visibleHospital);
         // Hospital name and landmark go to the view together, but visibility depends on the name
         // alone.
         TextViewExtensionsKt.setHospitalLandmarkText(this.hospitalText, hospitalName, landmark);
         ViewExtensionsKt.setVisibleOrGone(this.languageLabel, visibleLanguage);
         ViewExtensionsKt.setVisibleOrGone(this.languageText, visibleLanguage);
         // displayLanguage is an int passed to setText, so it is used as a string resource id.
         this.languageText.setText(displayLanguage);
         ViewExtensionsKt.setVisibleOrGone(this.contentLabel, visibleContent);
         ViewExtensionsKt.setVisibleOrGone(this.contentText, visibleContent);
         TextViewExtensionsKt.setTextValue(this.contentText, content);
         ViewExtensionsKt.setVisibleOrGone(this.messengerLabel, visibleMessenger);
         ViewExtensionsKt.setVisibleOrGone(this.messengerText, visibleMessenger);
         TextViewExtensionsKt.setTextValue(this.messengerText, displayMessenger);
         ViewExtensionsKt.setVisibleOrGone(this.productText, visibleProduct);
         TextViewExtensionsKt.setTextValue(this.productText, displayProductName);
         TextViewExtensionsKt.setTextFromResource(this.priceText, price);
      }

      // Bit 2 is set only by invalidateAll, so the click bindings are installed on a full bind.
      // Since handleClick reads item at click time, a new cell needs no rebinding of clicks.
      if((dirtyFlags & 2L) != 0L) {
         ViewExtensionsKt.bindClickWithLoginCheck(this.writeReviewButton, this.reviewClickCallback, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck(this.eventClickArea, this.eventClickCallback, null, null);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // The flags cover only this binding, as it holds no included child binding to check.
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 2 matches both masks in executeBindings, so the cell data and the click bindings are
         // all applied.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
