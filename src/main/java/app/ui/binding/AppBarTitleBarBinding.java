/*
 * Binds a title-bar layout that embeds an appbar_my include. The four text views go to
 * AbstractFourTextBinding, and the included AppbarMyBinding receives the TitleBarModel read from
 * the WebviewTitleBarViewModel held in state. setVariable stores state and sets dirty bit 0;
 * invalidateAll sets bit 3 and also invalidates the include. executeBindings takes and clears the
 * flags under the lock, pushes the title to the include when either bit is set, then runs the
 * include's own pending bindings. Lifecycle owner and pending-work checks are forwarded to the
 * include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jalvitro.mobile.model.component.TitleBarModel;

import app.explore.MainRootViewModel;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.mypage.WebviewTitleBarViewModel;

public final class AppBarTitleBarBinding extends AbstractFourTextBinding {

  /**
   * Sized for the seven slots that mapBindings fills; only the include table is set on it, in the
   * static block.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

  public static final SparseIntArray sViewsWithIds;

  static {
    final String[] includeLayouts = {
      "appbar_my"
    };
    final int[] includeIds = {
      2131558436
    };
    // The appbar_my include sits inside the view in slot 1 (the FrameLayout). Its binding is
    // placed in slot 2, which the constructor casts to AppbarMyBinding.
    sIncludes.setIncludes(1, includeLayouts,
      new int[]{2}, includeIds);
    // Keys are view ids and values are slots. These four ids land in slots 3 to 6, which the
    // constructor hands to the superclass as the text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362167, 3);
    sViewsWithIds.put(2131362136, 4);
    sViewsWithIds.put(2131362120, 5);
    sViewsWithIds.put(2131362119, 6);
  }

  // bit 0: state set, bit 3: full rebind
  public long dirtyFlags = -1L;

  public final AppbarMyBinding includedBar;

  public AppBarTitleBarBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root once and returns a seven-element array; the private constructor casts
    // each slot to its known type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AppBarTitleBarBinding(DataBindingComponent bindingComponent, View root0,
      Object[] bindings) {
    // Slots are passed in reverse: slot 6 becomes firstText and slot 3 becomes fourthText.
    super(bindingComponent, root0
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    ((FrameLayout) bindings[1]).setTag(null);
    // Registration happens only when slot 2 is non-null. It makes the include's rebind requests go
    // through this binding.
    this.includedBar = (AppbarMyBinding) bindings[2];
    if (this.includedBar != null) {
        setContainedBinding(includedBar);
    }
    // Tagging root lets the binding be looked up from its view; invalidateAll then schedules the
    // first pass.
    setRootTag(root0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 3 alone passes the 0x9 mask in executeBindings(), so a full rebind re-applies the title.
        dirtyFlags = 0x8L;
    }
    includedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A true hasPendingBindings() from the included binding also makes this binding report pending work.
    if (includedBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Storing state and setting bit 0 is enough for the next pass to re-read the title.
    // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules the
    // pass.
    if (53 == variableId) {
      this.state = (WebviewTitleBarViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(53);
      requestRebind();
    }
    else if (49 == variableId) {
      // accepted, but not bound by this layout
      MainViewModel mainViewModel = (MainViewModel) variable;
    }
    else if (67 == variableId) {
      // accepted, but not bound by this layout
      MainRootViewModel rootViewModel = (MainRootViewModel) variable;
    }
    else {
      variableSet = false;
    }
      // True for ids 53, 49 and 67, false otherwise. The other two values are still cast, so a
      // value of the wrong type throws ClassCastException even though it is then discarded.
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered as a local field, so there is no field change to react to.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The flags are copied and zeroed inside the lock. A setVariable that arrives during the
        // pass therefore marks a fresh bit and triggers another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    WebviewTitleBarViewModel state = this.state;
    TitleBarModel stateTitle = null;

    // Example: after construction the flags are 0x8, and 0x8 & 0x9 is 0x8, so the title is read.
    // While state is still null, stateTitle stays null.
    if ((dirtyFlags & 0x9L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitleBarModel();
                }
    }
    // When state is null, a null stateTitle is passed on as is.
    if ((dirtyFlags & 0x9L) != 0) {
            this.includedBar.setTitleBarModel(stateTitle);
    }
    // Runs the include's pending bindings in the same pass, after its title has been set, so it
    // renders the new model without waiting for its own frame.
    executeBindingsOn(includedBar);
  }
}
