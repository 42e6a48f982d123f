/*
 * Binds a review-writing card from a WriteReviewContent (variable 38) and a submit callback
 * (variable 43). The content's required part supplies the event image, event name and hospital
 * name, and its optional part supplies the use date. Each view is shown or hidden by whether its
 * value is present, then filled. A tap on the image goes through a login-checked click binding
 * into handleClick, which passes the current content to the submit callback. The setters store
 * into fields of ReviewContentBinding, set dirty bits and request a rebind, and executeBindings
 * consumes those bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.domain.model.review.WriteReviewContent;
import jalvitro.mobile.domain.model.template.ImageTemplate;

import java.time.OffsetDateTime;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.core.TextViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WriteReviewContentBinding extends ReviewContentBinding implements ClickHandler {
    // bit 1: content, bit 2: onSubmit, bit 4: initial bind
    public long mDirtyFlags = -1L;
    /**
     * Created once with callback id 1; handleClick ignores the id because there is only one
     * clickable view.
     */
    public final ClickListener clickHandler;

    public WriteReviewContentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private WriteReviewContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base receives the image from slot 1 and four text views from slots 5 down to 2,
        // while slot 0 is the root layout.
        super(component, view, (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.useDateView.setTag(null);
        this.dateLabelView.setTag(null);
        this.eventNameView.setTag(null);
        this.hospitalNameView.setTag(null);
        setRootTag(view);
        this.clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Delegates to the public setters, so both paths set the same dirty bits and notify the same
     * property ids; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setContent((WriteReviewContent) variable);
        }
        else if (43 == variableId) {
            setOnSubmit((Function1) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setContent(WriteReviewContent content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setOnSubmit(Function1 onSubmit) {
        this.onSubmit = onSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    /**
     * The content is read at click time, so a tap sends whatever content was last set, which may
     * be null. With no callback set, the tap does nothing.
     */
    @Override
    public final void handleClick(int callbackId, View sourceView) {
        WriteReviewContent content = this.content;
        Function1 onSubmit = this.onSubmit;
        if (onSubmit != null) {
            Unit result = (Unit) onSubmit.invoke(content);
        }
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WriteReviewContent content = this.content;
        // Mask 0x5 covers the content bit and the initial-bind bit. The onSubmit bit 0x2 appears
        // in no mask, because the callback is read only when the image is tapped.
        long contentFlags = 0x5L & dirtyFlags;
        OffsetDateTime convertUseAtDate;
        ImageTemplate image;
        String nameText;
        String hospitalText;
        boolean dateVisible;
        boolean imageVisible;
        boolean nameVisible;
        boolean hospitalVisible;

        if (contentFlags != 0L) {
            WriteReviewContent.WriteReviewAdditionalContents option;
            WriteReviewContent.WriteReviewRequiredContents require;
            if (content != null) {
                option = content.getOption();
                require = content.getRequire();
            } else {
                require = null;
                option = null;
            }

            if (option != null) {
                convertUseAtDate = option.getConvertUseAtData();
            } else {
                convertUseAtDate = null;
            }
            if (require != null) {
                image = require.getEventImage();
                nameText = require.getEventName();
                hospitalText = require.getHospitalName();
            } else {
                hospitalText = null;
                image = null;
                nameText = null;
            }

            // The date and image are shown only when non-null. The name and hospital are hidden
            // only when the string is empty, and null does not count as empty. For example, a null
            // hospital name leaves that view visible with null text.
            dateVisible = convertUseAtDate != null;
            imageVisible = image != null;
            boolean nameEmpty = nameText != null ? nameText.isEmpty() : false;
            boolean hospitalEmpty = hospitalText != null ? hospitalText.isEmpty() : false;
            nameVisible = !nameEmpty;
            hospitalVisible = !hospitalEmpty;
        } else {
            hospitalVisible = false;
            dateVisible = false;
            imageVisible = false;
            nameVisible = false;
            hospitalText = null;
            convertUseAtDate = null;
            image = null;
            nameText = null;
        }
        if (contentFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.imageView, imageVisible);
            ImageViewsKt.loadImageWithDefaults(this.imageView, image, null, null, false);
            // The date label uses the same flag as the date, so the label never shows without a
            // date.
            ViewExtensionsKt.setVisibleOrGone(this.useDateView, dateVisible);
            TextViewExtensionsKt.setFormattedDate(this.useDateView, convertUseAtDate);
            ViewExtensionsKt.setVisibleOrGone(this.dateLabelView, dateVisible);
            ViewExtensionsKt.setVisibleOrGone(this.eventNameView, nameVisible);
            TextViewExtensionsKt.setText(this.eventNameView, nameText);
            ViewExtensionsKt.setVisibleOrGone(this.hospitalNameView, hospitalVisible);
            TextViewExtensionsKt.setText(this.hospitalNameView, hospitalText);
        }
        // The image tap is wired once, on the initial bind, through bindClickWithLoginCheck rather
        // than a plain listener.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.imageView, this.clickHandler, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x4, which the content mask 0x5 includes, so the next pass
     * rebinds every view and the click wiring.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
