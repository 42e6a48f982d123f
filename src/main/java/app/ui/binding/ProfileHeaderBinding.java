/*
 * Abstract data-binding holder shared by several layouts: its fields are typed Object or View so
 * each of four constructors can store different view and binding types under the same names. The
 * constructors also pass different counts of observable local fields to the base class, three,
 * three, six and zero. Which concrete type a field holds depends on the constructor used, so code
 * reading these fields has to cast accordingly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public Object viewModel;

    /** The view model ListSectionBinding binds (an app.section.ListViewModel). */
    public Object bindingData;

    /**
     * Holds a ShapeableImageView, an AppBarBinding or a RecyclerView, depending on the
     * constructor.
     */
    public final Object avatarImage;

    /**
     * Holds a BadgeBinding from the first two constructors and a RecyclerView from the last two.
     */
    public final Object nameBinding;

    /**
     * Holds an EventContentBinding, an AppCompatTextView or a RecyclerView, depending on the
     * constructor.
     */
    public final Object statsBinding;

    public final View nameText;

    public final View bioText;

    public final View locationText;

    public final View followButton;

    /**
     * Receives a TextView, a ShapeableImageView, a Button or a RecyclerView, one per constructor
     * in order.
     */
    public final View coverImage;

    public final View divider;

    /**
     * Badge and event-content nested bindings together with plain text views; three local fields.
     */
    public ProfileHeaderBinding(DataBindingComponent component, View view
        , ShapeableImageView avatarImage
        , BadgeBinding nameBinding
        , EventContentBinding statsBinding
        , TextView nameText
        , AppCompatTextView bioText
        , AppCompatTextView locationText
        , AppCompatTextView followButton
        , TextView coverImage
        , View divider
    ) {
        super(component, view, 3);
        this.avatarImage = avatarImage;
        this.nameBinding = nameBinding;
        this.statsBinding = statsBinding;
        this.nameText = nameText;
        this.bioText = bioText;
        this.locationText = locationText;
        this.followButton = followButton;
        this.coverImage = coverImage;
        this.divider = divider;
    }

    /**
     * Same kinds of values as the first constructor, but the cover is an image view and the
     * parameters come in another order; also three local fields.
     */
    public ProfileHeaderBinding(DataBindingComponent component, View view
        , ShapeableImageView avatarImage
        , ShapeableImageView coverImage
        , BadgeBinding nameBinding
        , EventContentBinding statsBinding
        , TextView nameText
        , AppCompatTextView bioText
        , AppCompatTextView locationText
        , AppCompatTextView followButton
        , View divider
    ) {
        super(component, view, 3);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.nameBinding = nameBinding;
        this.statsBinding = statsBinding;
        this.nameText = nameText;
        this.bioText = bioText;
        this.locationText = locationText;
        this.followButton = followButton;
        this.divider = divider;
    }

    public ProfileHeaderBinding(DataBindingComponent component, View view
        , AppBarBinding avatarImage
        , AppCompatTextView bioText
        , Button coverImage
        , RecyclerView nameBinding
        , AppCompatTextView locationText
        , AppCompatTextView followButton
        , AppCompatTextView statsBinding
        , AppCompatTextView nameText
        , View divider
    ) {
        // Six local fields. Parameters come in a different order from the other constructors, and
        // each is assigned to the field of the same name.
        super(component, view, 6);
        this.avatarImage = avatarImage;
        this.bioText = bioText;
        this.coverImage = coverImage;
        this.nameBinding = nameBinding;
        this.locationText = locationText;
        this.followButton = followButton;
        this.statsBinding = statsBinding;
        this.nameText = nameText;
        this.divider = divider;
    }

    public ProfileHeaderBinding(DataBindingComponent component, View view
        , RecyclerView avatarImage
        , RecyclerView coverImage
        , RecyclerView nameBinding
        , RecyclerView statsBinding
        , RecyclerView nameText
        , RecyclerView bioText
        , RecyclerView locationText
        , RecyclerView followButton
        , RecyclerView divider
    ) {
        // Every slot is a RecyclerView and no local fields are observed.
        super(component, view, 0);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.nameBinding = nameBinding;
        this.statsBinding = statsBinding;
        this.nameText = nameText;
        this.bioText = bioText;
        this.locationText = locationText;
        this.followButton = followButton;
        this.divider = divider;
    }

}
