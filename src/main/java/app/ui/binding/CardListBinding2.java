/*
 * Generic binding shell that several layouts reuse: six slot fields receive each layout's views in
 * a different order. The constructor chosen fixes which view lands in which slot and how many
 * observable fields the superclass tracks, which is the integer passed to super and ranges from 0
 * to 4. Two constructors also fill named aliases, so one view object is reachable both through a
 * slot and through a descriptive field. Callers must know which constructor built an instance
 * before casting a slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardListBinding2 extends androidx.databinding.ViewDataBinding {

    public Object firstTag;
    /**
     * secondTag takes the final argument in the first five constructors; the sixth constructor
     * never assigns it, so it stays null there.
     */
    public Object secondTag;
    /**
     * Slots are typed Object, or View or TextView for the last three, because their content
     * varies: firstView may hold a ConstraintLayout, an image view, a card or a nested binding
     * depending on the constructor.
     */
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final View fourthView;
    public final TextView fifthView;
    public final View sixthView;

    /** ReservationCardBinding's bound card. */
    public Object mCard;

    /** ReservationCardBinding's names for the views of the fourth constructor, in its parameter order. */
    public MaterialCardView contentCard;
    public ImageView iconImageView;
    public ShapeableImageView imageView;
    public TextView textView1;
    public TextView textView2;
    public TextView timeCountText;
    public TextView titleText;

    /**
     * Lists-and-headers form tracking three observable fields; the second RecyclerView goes to
     * thirdView while the first goes to fourthView, and the second text view is stored in the
     * View-typed sixthView.
     */
    public CardListBinding2(DataBindingComponent component, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(component, view, 3);
        this.firstView = constraintLayout;
        this.secondView = constraintLayout2;
        this.fourthView = recyclerView;
        this.thirdView = recyclerView2;
        this.fifthView = appCompatTextView;
        this.sixthView = appCompatTextView2;
        this.secondTag = view2;
    }

    /**
     * Form with a nested HospitalStatBinding in thirdView and a LinearLayoutCompat in sixthView;
     * two observable fields are tracked.
     */
    public CardListBinding2(DataBindingComponent component, View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, HospitalStatBinding hospitalStatBinding, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, View view2) {
        super(component, view, 2);
        this.fifthView = appCompatTextView;
        this.firstView = constraintLayout;
        this.secondView = constraintLayout2;
        this.thirdView = hospitalStatBinding;
        this.sixthView = linearLayoutCompat;
        this.fourthView = recyclerView;
        this.secondTag = view2;
    }

    /**
     * Card form whose second and third slots hold nested bindings rather than views; three
     * observable fields are tracked.
     */
    public CardListBinding2(DataBindingComponent component, View view, ShapeableImageView shapeableImageView, androidx.databinding.ViewDataBinding cardBadgeBinding, androidx.databinding.ViewDataBinding cardInfoBinding, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(component, view, 3);
        this.firstView = shapeableImageView;
        this.secondView = cardBadgeBinding;
        this.thirdView = cardInfoBinding;
        this.fourthView = textView;
        this.fifthView = appCompatTextView;
        this.sixthView = appCompatTextView2;
        this.secondTag = view2;
    }

    /**
     * Zero observable fields are tracked. Each view is stored twice, once in a slot and once under
     * its alias, and the fourth text view lands in both secondTag and titleText.
     */
    public CardListBinding2(DataBindingComponent component, View view, MaterialCardView materialCardView, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(component, view, 0);
        this.firstView = materialCardView;
        this.secondView = imageView;
        this.thirdView = shapeableImageView;
        this.fourthView = textView;
        this.fifthView = textView2;
        this.sixthView = textView3;
        this.secondTag = textView4;
        this.contentCard = materialCardView;
        this.iconImageView = imageView;
        this.imageView = shapeableImageView;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.timeCountText = textView3;
        this.titleText = textView4;
    }

    /**
     * The nested ReviewContentBinding goes to firstView and six text views follow: the first two
     * into fifthView and sixthView, the rest into secondView, thirdView, fourthView and secondTag.
     * One observable field is tracked.
     */
    public CardListBinding2(DataBindingComponent component, View view, ReviewContentBinding reviewContentBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        super(component, view, 1);
        this.firstView = reviewContentBinding;
        this.fifthView = appCompatTextView;
        this.sixthView = appCompatTextView2;
        this.secondView = appCompatTextView3;
        this.thirdView = appCompatTextView4;
        this.fourthView = appCompatTextView5;
        this.secondTag = appCompatTextView6;
    }

    /**
     * Form with three nested bindings and four observable fields; list, titleLarge and titleSmall
     * alias the fourth, fifth and sixth slots, assigned here although their declarations sit below
     * the constructors, which Java allows.
     */
    public CardListBinding2(DataBindingComponent component, View view, androidx.databinding.ViewDataBinding listSectionBinding, androidx.databinding.ViewDataBinding listSectionBinding2, androidx.databinding.ViewDataBinding listSectionBinding3, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(component, view, 4);
        this.firstView = listSectionBinding;
        this.secondView = listSectionBinding2;
        this.thirdView = listSectionBinding3;
        this.fourthView = recyclerView;
        this.fifthView = appCompatTextView;
        this.sixthView = appCompatTextView2;
        this.list = recyclerView;
        this.titleLarge = appCompatTextView;
        this.titleSmall = appCompatTextView2;
    }

    /*
     * The views and variables of the (three rows, list, two texts) form under the names
     * ReviewInfoBinding (the review point info sheet) reads: the review list, the link title, the
     * point text, and its bottom-sheet item (variable 38) and view model (variable 81).
     */
    public Object list;
    public Object titleLarge;
    public Object titleSmall;
    public Object bottomSheetItem;
    public Object viewModel;
}
