/*
 * Base binding whose fields are shared slots that several different item layouts fill with their
 * own widgets. Each constructor maps one layout's views into the same eight slots and passes its
 * own count of observed local fields (3, 3, 6 or 2) to ViewDataBinding. The slots are typed as
 * Object, View or TextView so that one field can hold different widgets; for example, badge takes
 * a TextView, a SwitchCompat or a SnapHelperRecyclerView depending on the constructor. The last
 * constructor chains to the first and then also fills reviewContent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.custom.SnapHelperRecyclerView;

public abstract class AbstractItemBinding extends ViewDataBinding {
   @Nullable
   public Object data;
   @Nullable
   public final View image;
   /**
    * Typed Object because some layouts put an included BadgeBinding here and others put a plain
    * widget, so callers must cast to the type their layout supplies.
    */
   @Nullable
   public final Object item;
   @Nullable
   public final Object header;
   public final View badge;
   @Nullable
   public final TextView title;
   @Nullable
   public final TextView subtitle;
   /**
    * Every constructor fills this from its price parameter, and the annotation means callers must
    * not pass null there.
    */
   @NonNull
   public final TextView price;
   @Nullable
   public final View footer;

   public AbstractItemBinding(DataBindingComponent component, View view, ShapeableImageView image, BadgeBinding item, EventContentBinding header, TextView badge, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView price, View footer) {
      super(component, view, 3);
      this.image = image;
      this.item = item;
      this.header = header;
      this.badge = badge;
      this.title = title;
      this.subtitle = subtitle;
      this.price = price;
      this.footer = footer;
   }

   /**
    * Takes the same slots as the first constructor, but price comes before title in the parameter
    * list. The assignments match by name, so callers must pass their arguments in this order.
    */
   public AbstractItemBinding(DataBindingComponent component, View view, ShapeableImageView image, BadgeBinding item, EventContentBinding header, TextView badge, TextView price, AppCompatTextView title, AppCompatTextView subtitle, View footer) {
      super(component, view, 3);
      this.image = image;
      this.item = item;
      this.header = header;
      this.badge = badge;
      this.price = price;
      this.title = title;
      this.subtitle = subtitle;
      this.footer = footer;
   }

   /**
    * Toggle layout: six switches fill the first six slots, and six local fields are declared for
    * observation.
    */
   public AbstractItemBinding(DataBindingComponent component, View view, SwitchCompat image, SwitchCompat item, SwitchCompat header, SwitchCompat badge, SwitchCompat title, SwitchCompat subtitle, TextView price, TextView footer) {
      super(component, view, 6);
      this.image = image;
      this.item = item;
      this.header = header;
      this.badge = badge;
      this.title = title;
      this.subtitle = subtitle;
      this.price = price;
      this.footer = footer;
   }

   /**
    * Image and carousel layout: a SnapHelperRecyclerView lands in the badge slot, which is why
    * badge is typed View.
    */
   public AbstractItemBinding(DataBindingComponent component, View view, AppCompatImageView image, AppCompatImageView item, AppCompatImageView header, SnapHelperRecyclerView badge, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView price, AppCompatTextView footer) {
      super(component, view, 2);
      this.image = image;
      this.item = item;
      this.header = header;
      this.badge = badge;
      this.title = title;
      this.subtitle = subtitle;
      this.price = price;
      this.footer = footer;
   }

   /** The event card's review line (cell_event_xl_horizontal); set by the constructor below only. */
   @Nullable
   public TextView reviewContent;

   /**
    * The extra-large event card (CellEventXlHorizontalBinding): the first constructor's slots plus its review
    * line, which comes before the footer in the parameter list.
    */
   public AbstractItemBinding(DataBindingComponent component, View view, ShapeableImageView image, BadgeBinding item, EventContentBinding header, TextView badge, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView price, TextView reviewContent, View footer) {
      // Chaining to the first constructor fills the eight shared slots and uses its count of 3
      // observed fields; reviewContent is assigned only after that returns.
      this(component, view, image, item, header, badge, title, subtitle, price, footer);
      this.reviewContent = reviewContent;
   }
}
