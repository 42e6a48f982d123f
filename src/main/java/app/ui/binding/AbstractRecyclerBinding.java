/*
 * Shared base for several unrelated layouts. Each constructor takes the five views of one layout,
 * stores them in the untyped slots firstView, secondView, thirdView, fourthView and rootView, and
 * passes ViewDataBinding its own local-field count, from 0 to 5. Slots are filled by parameter
 * name, not position, so two constructors that list the third and fourth views in swapped order
 * still fill the same fields. Subclasses read data and the slot values and must cast them back to
 * the type their constructor received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jalvitro.mobile.custom.BoxGroup;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    /**
     * Typed Object because the constructors pass view classes and bindings that share no common
     * type other than Object. Only rootView always receives a View.
     */
    public final Object fourthView;

    public final View rootView;

    public final Object firstView;

    public final Object secondView;

    public final Object thirdView;

    /**
     * Not final and untyped. No constructor sets it, so it stays null until a subclass assigns it.
     */
    public Object data;

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, BoxGroup firstView, BoxGroup rootView, BoxGroup secondView, BoxGroup thirdView, BoxGroup fourthView) {
        // All five slots take BoxGroup views here, and two observable local fields are declared,
        // so a subclass may register observables at index 0 and 1.
        super(_bindingComponent, _root, 2);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, Button firstView, AppCompatEditText rootView, TitleBarBinding secondView, TextView thirdView, TextView fourthView) {
        // Four local fields. secondView holds a TitleBarBinding, not a view, so readers must cast
        // it to the binding type.
        super(_bindingComponent, _root, 4);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstView, RecyclerView rootView, TextView secondView, TextView thirdView, TextView fourthView) {
        // No local fields are declared for this variant.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView firstView, RecyclerView rootView, RecyclerView secondView, AppCompatTextView thirdView, AppCompatTextView fourthView) {
        // One local field. rootView and secondView both hold RecyclerViews.
        super(_bindingComponent, _root, 1);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, InputFieldBinding firstView, InputFieldBinding secondView, InputFieldBinding thirdView, LinearLayout fourthView, RecyclerView rootView) {
        // Five local fields. The three input fields arrive as bindings in firstView to thirdView.
        // rootView is assigned last from the final parameter; the assignment order has no effect
        // because the fields are independent.
        super(_bindingComponent, _root, 5);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.rootView = rootView;
    }

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout firstView, RecyclerView rootView, SwipeRefreshLayout secondView, TitleBarBinding fourthView, AppCompatTextView thirdView) {
        // Four local fields. The fourth parameter is the title bar binding and the fifth the text
        // view; each lands in the field named for it, not in parameter order.
        super(_bindingComponent, _root, 4);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
    }

    /**
     * The same slots with the app bar include bound by AppbarTitleBarBinding (account result screen).
     * No evidence beyond TitleBarContentBinding.
     */
    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, AppbarTitleBarBinding firstView, Button rootView, Group secondView, AppCompatTextView thirdView, View fourthView) {
        // Three local fields, the same count as the TitleBarBinding variant below, which differs
        // only in the type stored in firstView.
        super(_bindingComponent, _root, 3);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, TitleBarBinding firstView, Button rootView, Group secondView, AppCompatTextView thirdView, View fourthView) {
        // Three local fields. firstView holds the title bar binding, rootView a Button and
        // secondView a constraint Group.
        super(_bindingComponent, _root, 3);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * The input-field layout whose title bar include is bound by AppbarTitleBarBinding (the mapper's
     * binding for appbar_title_bar). No evidence beyond EditFieldBinding.
     */
    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, Button firstView, AppCompatEditText rootView, AppbarTitleBarBinding secondView, TextView thirdView, TextView fourthView) {
        // Four local fields, matching the TitleBarBinding input variant except that secondView
        // holds an AppbarTitleBarBinding.
        super(_bindingComponent, _root, 4);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /** Tags the root view with this binding (ViewDataBinding.setRootTag), as CardMakeReservationStep2Binding names it. */
    protected final void setRootView(View root) {
        // Exposes the protected setRootTag to subclasses under this name. Because it is final,
        // every subclass shares this behaviour.
        setRootTag(root);
    }

    /**
     * The swipe-list layout whose title bar include is bound by AppbarTitleBarBinding (the mapper's
     * binding for appbar_title_bar); slots as the TitleBarBinding constructor above. No evidence
     * beyond SwipeListBinding.
     */
    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout firstView, RecyclerView rootView, SwipeRefreshLayout secondView, AppbarTitleBarBinding fourthView, AppCompatTextView thirdView) {
        // Four local fields, the same as the TitleBarBinding swipe variant. Callers cannot tell
        // which title bar type fourthView holds without a type check.
        super(_bindingComponent, _root, 4);
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
    }
}
