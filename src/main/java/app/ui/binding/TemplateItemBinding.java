/*
 * Abstract base for a template item layout: it keeps the image view, title view and two divider
 * views as final fields, holds the image and count variables, reserves no observed local fields,
 * and leaves setImage and setCount to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.domain.model.template.ImageTemplate;

public abstract class TemplateItemBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final AppCompatImageView imageView;
    public ImageTemplate image;
    public Integer count;
    public final View leftDivider;
    public final View rightDivider;
    public final AppCompatTextView titleView;

    public abstract void setImage(ImageTemplate image);

    public abstract void setCount(Integer count);

    public TemplateItemBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView imageView, AppCompatTextView titleView, View leftDivider, View rightDivider) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }
}
