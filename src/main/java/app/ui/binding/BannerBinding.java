/*
 * Binds a BannerTemplate to a banner layout made of an image, a container and two text views.
 * setBanner, which setVariable with id 6 and setTemplate also reach, stores the template, sets
 * dirty bit 1 and asks for a rebind. executeBindings later takes and clears the flags under the
 * object's lock and pushes the template's image, texts, colour and showcase visibility into the
 * views. The constructor ends with invalidateAll(), so the views get a first bind even before any
 * banner is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.image.ImageLoader;
import jalvitro.mobile.domain.model.enums.BannerPosition;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import app.core.TextViewExtensionsKt;

public final class BannerBinding extends ViewDataBinding {
    /**
     * Read only by executeBindings(). A null template is allowed and binds null texts, colour 0
     * and showcase false.
     */
    public BannerTemplate banner;
    public final AppCompatImageView imageView;
    public final AppCompatTextView subContent;
    public final AppCompatTextView subTitle;
    /**
     * Bit 1 means the banner was set through variable id 6, and bit 2 is the full rebind from invalidateAll().
     */
    public long dirtyFlags;
    public final ConstraintLayout containerLayout;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with 0 local observable slots, so no field is ever registered and
        // there is nothing to react to.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public BannerBinding(DataBindingComponent component, View view) {
        // mapBindings collects 5 views by layout tag: index 0 is the root, 1 the image, 2 the
        // container, 3 the subtitle and 4 the sub content, matching the casts in the private
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private BannerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.imageView = (AppCompatImageView) bindings[1];
        this.subContent = (AppCompatTextView) bindings[4];
        this.subTitle = (AppCompatTextView) bindings[3];
        // -1 sets every bit, and invalidateAll() below narrows it to 2 and schedules the first
        // bind.
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.subContent.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setBanner((BannerTemplate) variable);
        return true;
    }

    /** Same as setBanner (BannerDelegate binds its page template so). */
    public final void setTemplate(BannerTemplate bannerTemplate) {
        setBanner(bannerTemplate);
    }

    public final void setBanner(BannerTemplate bannerTemplate) {
        this.banner = bannerTemplate;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings(), and ORing keeps a
            // pending full-rebind bit 2.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannerTemplate bannerTemplate = this.banner;
        // Mask 3 covers both the setBanner bit and the invalidateAll bit, so either one refreshes
        // every view.
        long changed = dirty & 3L;
        boolean showcase = false;
        String subContentText = null;
        BannerPosition position = null;
        int contentColor;
        String content;
        if (changed != 0L) {
            if (bannerTemplate != null) {
                position = bannerTemplate.getPosition();
                contentColor = bannerTemplate.getContentColor();
                subContentText = bannerTemplate.getSubContent();
                content = bannerTemplate.getContent();
            } else {
                contentColor = 0;
                subContentText = null;
                content = null;
            }
            // Only SHOWCASE sets showcase; any other position or a null template passes false to
            // setVisibleOrGone.
            if (position == BannerPosition.SHOWCASE) {
                showcase = true;
            }
        } else {
            contentColor = 0;
            content = null;
        }
        if (changed != 0L) {
            // The template goes to the loader even when it is null.
            ImageLoader.loadBannerImage(this.imageView, bannerTemplate);
            ViewExtensionsKt.setVisibleOrGone(this.containerLayout, showcase);
            TextViewExtensionsKt.setText(this.subContent, subContentText);
            // The single content colour tints both text views.
            this.subContent.setTextColor(contentColor);
            TextViewExtensionsKt.setText(this.subTitle, content);
            this.subTitle.setTextColor(contentColor);
        }
    }
}
