package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Shared base for layouts with a header and a content view. header is an Object because one
 * subclass passes an included binding, not a View.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final View contentList;
    public final Object header;
    public Object data;
    /**
     * The two mapped views under the names the subclasses read: the header (when it is a View) and
     * the content list, in the order the chosen constructor takes them.
     */
    public final View primaryView;
    public final View secondaryView;

    public ContentBinding(DataBindingComponent _bindingComponent, View _root, View header, View contentList) {
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.contentList = contentList;
        this.primaryView = header;
        this.secondaryView = contentList;
    }

    /**
     * The overloads differ in the int passed to ViewDataBinding and in parameter order. The static argument
     * types pick the overload, so changing a cast at a call site changes that int.
     * LoginRequiredBinding casts to Object to reach this one.
     */
    public ContentBinding(DataBindingComponent _bindingComponent, View _root, Object header, View contentList) {
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.contentList = contentList;
        this.primaryView = header instanceof View ? (View) header : null;
        this.secondaryView = contentList;
    }

    public ContentBinding(View _root, AppCompatTextView header, DataBindingComponent _bindingComponent, RecyclerView contentList) {
        super(_bindingComponent, _root, 1);
        this.contentList = contentList;
        this.header = header;
        this.primaryView = header;
        this.secondaryView = contentList;
    }

    public ContentBinding(DataBindingComponent _bindingComponent, View _root, TextView header, View contentList) {
        super(_bindingComponent, _root, 2);
        this.header = header;
        this.contentList = contentList;
        this.primaryView = header;
        this.secondaryView = contentList;
    }

    public ContentBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView contentList, AppCompatTextView header) {
        super(_bindingComponent, _root, 0);
        this.contentList = contentList;
        this.header = header;
        this.primaryView = contentList;
        this.secondaryView = header;
    }
}
