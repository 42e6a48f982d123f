/*
 * Holds up to six views, or a nested binding, for several layouts that share one superclass. Each
 * constructor overload takes a different set of view types and stores them in the common slot
 * fields firstView to sixthView. Some overloads also copy them into layout-specific alias fields,
 * and aliases an overload does not assign stay null. The last argument each overload passes to
 * ViewDataBinding is the number of observable local fields the subclass tracks, from 0 to 5. The
 * getters expose the slots under list-container names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
                /**
                 * The six slot fields are final, so every overload must assign each of them
                 * exactly once; the type behind each slot depends on which overload ran.
                 */
                public final View firstView;
                public final View secondView;
                public final View fourthView;
                public final View thirdView;
                /**
                 * Typed as Object because one overload stores a nested HospitalStatBinding here,
                 * which is not a View.
                 */
                public final Object fifthView;
                public final View sixthView;
                
                public Object mDirtyFlags;
                /**
                 * The views of the (ConstraintLayout, image, image, text, text, View) overload under
                 * the names HospitalCardBinding reads; null for the other overloads.
                 */
                public View mainView;
                public View mediaView;
                public View extraView;
                public View labelView;
                public View detailTextView;
                /** The bound view model of the (Button, texts, FrameLayout, View) overload (FragmentReceiptReveiwBinding's variable 53). */
                public Object model;
                /**
                 * The views of the (image, text, text, LinearLayout, HospitalStatBinding,
                 * LinearLayoutCompat) overload under the names LocationEventHospitalCellBinding reads.
                 */
                public View thumbnailView;
                public View briefIntroText;
                public View nameText;
                public View contentLayout;
                public Object hospitalStatBinding;
                public View innerLayout;
                /**
                 * The views of the (ConstraintLayout, RecyclerView, four texts) overload under the
                 * names AnalysisCardBinding reads.
                 */
                public View analysesCard;
                public View recyclerView;
                public View textView1;
                public View textView2;
                public Object textView3;
                public View textView5;

                /**
                 * The bound container (variable 53) of the list-container bindings
                 * (ReviewListBinding, ContainerSearchVerticalRecylclerviewBinding); each casts it to its container type.
                 */
                public Object container;

                /*
                 * The views under the names the list-container bindings read: primary, secondary
                 * and tertiary are the first three slots, then the header list, the main list and
                 * the swipe refresh layout.
                 */
                public View getPrimaryView() {
                    return firstView;
                }

                public View getSecondaryView() {
                    return secondView;
                }

                public View getTertiaryView() {
                    return thirdView;
                }

                public View getHeaderRecyclerView() {
                    return fourthView;
                }

                public View getListRecyclerView() {
                    // Valid only for overloads that store a View in the fifth slot; for the
                    // overload that stores a HospitalStatBinding, this cast throws
                    // ClassCastException.
                    return (View) fifthView;
                }

                /**
                 * A SwipeRefreshLayout sits here only for the two list-container overloads; other
                 * overloads return whatever View they stored in the sixth slot.
                 */
                public View getSwipeRefreshLayout() {
                    return sixthView;
                }
                
                public ViewBindingBase(DataBindingComponent bindingComponent, View root,
		                          AppCompatImageView firstView,  TextView fourthView,
		                          AppCompatTextView secondView,  LinearLayout thirdView,
		                          HospitalStatBinding fifthView,  LinearLayoutCompat sixthView) {
	        // Declares one observable local field for the hospital-cell layout.
	        super(bindingComponent, root, 1);

	        this.firstView = firstView;this.fourthView = fourthView;
	        this.secondView = secondView;this.thirdView = thirdView;
	        this.fifthView = fifthView;this.sixthView = sixthView;
	        // Each alias refers to the same object as its slot, so the nested HospitalStatBinding
	        // is reachable both as fifthView and as hospitalStatBinding.
	        this.thumbnailView = firstView;this.briefIntroText = fourthView;this.nameText = secondView;
	        this.contentLayout = thirdView;this.hospitalStatBinding = fifthView;this.innerLayout = sixthView;
        }
        public ViewBindingBase(DataBindingComponent bindingComponent, View root,
                ConstraintLayout firstView,  RecyclerView fourthView,
                AppCompatTextView secondView,  AppCompatTextView thirdView,
                AppCompatTextView fifthView,  AppCompatTextView sixthView) {
            // Declares no observable local fields for the analyses layout.
            super(bindingComponent, root, 0);
            
            this.firstView = firstView;this.fourthView = fourthView;
            this.secondView = secondView;this.thirdView = thirdView;
            this.fifthView = fifthView;this.sixthView = sixthView;
            this.analysesCard = firstView;this.recyclerView = fourthView;this.textView1 = secondView;
            // textView3 is typed Object because it mirrors the fifth slot's declared type.
            this.textView2 = thirdView;this.textView3 = fifthView;this.textView5 = sixthView;
        }
		public ViewBindingBase(DataBindingComponent bindingComponent, View root,
		                AppBarLayout firstView,  CoordinatorLayout secondView,
		                RecyclerView fourthView,  RecyclerView thirdView,
		                RecyclerView fifthView,  SwipeRefreshLayout sixthView) {
		        // Declares three observable local fields. The RecyclerViews arrive in the order
		        // fourthView, thirdView, fifthView, and each goes to the slot of the same name. So
		        // getHeaderRecyclerView returns the third parameter and getTertiaryView the
		        // fourth.
		        super(bindingComponent, root, 3);
		        this.firstView = firstView;this.secondView = secondView;
                this.fourthView = fourthView;this.thirdView = thirdView;
                this.fifthView = fifthView;this.sixthView = sixthView;
		        
        }
		public ViewBindingBase(DataBindingComponent bindingComponent, View root,
		                AppBarLayout thirdView,  AppCompatTextView secondView,
		                ConstraintLayout firstView,  RecyclerView fourthView,
		                RecyclerView fifthView,  SwipeRefreshLayout sixthView) {
		        // Declares five observable local fields. The first parameter is stored as
		        // thirdView and the third as firstView, so getPrimaryView returns the
		        // ConstraintLayout and getTertiaryView the AppBarLayout.
		        super(bindingComponent, root, 5);
		        
		        this.thirdView = thirdView; this.secondView = secondView;
		        this.firstView = firstView; this.fourthView = fourthView;
		        this.fifthView = fifthView; this.sixthView = sixthView;
        }
		public ViewBindingBase(DataBindingComponent bindingComponent, View root,
		                AppCompatImageView firstView,  AppCompatTextView secondView,
		                LinearLayout fourthView,  LinearLayout fifthView,
		                AppCompatTextView thirdView,  View sixthView) {
		        // Declares one observable local field. The fifth parameter, a text view, goes to
		        // thirdView, while the two LinearLayouts fill the fourth and fifth slots.
		        super(bindingComponent, root, 1);
		
		        this.firstView = firstView;this.secondView = secondView;
		        this.fourthView = fourthView;this.fifthView = fifthView;
		        this.thirdView = thirdView;this.sixthView = sixthView;
        }
		public ViewBindingBase(DataBindingComponent bindingComponent, View root,
		                ConstraintLayout firstView,  AppCompatImageView thirdView,
		                AppCompatImageView fifthView,  AppCompatTextView secondView,
		                AppCompatTextView fourthView,  View sixthView) {
		        // Declares one observable local field for the hospital-card layout, whose aliases
		        // are assigned below.
		        super(bindingComponent, root, 1);
		
		        this.firstView = firstView;this.secondView = secondView;
		        // Parameter names and slots cross here. The thirdView parameter (first image) goes
		        // to the fourth slot and the fourthView parameter (second text) to the third slot.
		        // So getHeaderRecyclerView returns the first image and getTertiaryView the second
		        // text.
		        this.fourthView = thirdView;this.fifthView = fifthView;
		        this.thirdView = fourthView;this.sixthView = sixthView;
		        // mediaView takes the first image, extraView the second image, labelView the first
		        // text and detailTextView the second text; mainView is the ConstraintLayout.
		        this.mainView = firstView;this.mediaView = thirdView;this.extraView = fifthView;
		        this.labelView = secondView;this.detailTextView = fourthView;
        }
		public ViewBindingBase(DataBindingComponent bindingComponent, View root,
		                Button firstView,  AppCompatTextView secondView,
		                FrameLayout fourthView,  AppCompatTextView thirdView,
		                AppCompatTextView fifthView,  View sixthView) {
		        // Declares one observable local field. The FrameLayout arrives third but is stored
		        // in the fourth slot, and the third text view arrives fourth but is stored as
		        // thirdView.
		        super(bindingComponent, root, 1);
		
		        this.firstView = firstView;this.fourthView = fourthView;
		        this.secondView = secondView;this.thirdView = thirdView;
		        this.fifthView = fifthView;this.sixthView = sixthView;
		        // The names FragmentReceiptReveiwBinding reads: the upload button, the text-review link, the app bar's frame, the two point texts.
		        this.mainView = firstView;this.labelView = secondView;this.mediaView = fourthView;
		        this.detailTextView = thirdView;this.extraView = fifthView;
        }
    }
