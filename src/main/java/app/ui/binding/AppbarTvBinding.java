/*
 * Binds a title bar layout with back and search icons to a TitleBarModel held in a plain field.
 * The constructor maps three views, creates one ClickListener per icon and calls invalidateAll(),
 * so the first executeBindings() attaches both listeners. setTitleBarModel() only stores the model
 * and schedules a rebind. handleClick() reads the field at click time, routing id 1 to
 * onBackPressed and id 2 to onClickSearch, and does nothing while the model is null. No observable
 * fields are registered, so onFieldChange() always returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.model.component.TitleBarModel;

public final class AppbarTvBinding extends ViewDataBinding implements ClickHandler {

  public final AppCompatImageView backIcon;

  public final AppCompatImageView searchIcon;

  public TitleBarModel titleBarModel;

  public final ClickListener searchClickListener;

  public final ClickListener backClickListener;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full bind; both are read and cleared under the
   * binding's lock.
   */
  public long dirtyFlags;

  public AppbarTvBinding(DataBindingComponent _bindingComponent, View _root) {
    // Three slots: the root layout at 0, the back icon at 1 and the search icon at 2. No id map is
    // passed, so only tagged views are found.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private AppbarTvBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.backIcon = (AppCompatImageView) bindings[1];
    this.searchIcon = (AppCompatImageView) bindings[2];
    // Every bit is set until invalidateAll() at the end of the constructor narrows it to 0x2.
    this.dirtyFlags = -1L;
    this.backIcon.setTag(null);
    this.searchIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    // The ids 2 and 1 given here are the cases handleClick() switches on.
    this.searchClickListener = new ClickListener(this, 2);
    this.backClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean _isChanged = true;
    // Only variable id 75 is accepted; any other id returns false and changes nothing.
    if (75 == variableId) {
      setTitleBarModel((TitleBarModel) variable);
    } else {
      _isChanged = false;
    }
    return _isChanged;
  }

  public final void setTitleBarModel(TitleBarModel titleBarModel) {
    this.titleBarModel = titleBarModel;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(75);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int deprecatedInt) {
    return false;
  }

  @Override
  public final void handleClick(int _viewControlId, View _view) {
    switch (_viewControlId) {
      case 1: {
        TitleBarModel _viewmodel = titleBarModel;
        if (_viewmodel != null) {
          _viewmodel.onBackPressed(_view);
        }
        break;
      }
      case 2: {
        TitleBarModel _viewmodel = titleBarModel;
        if (_viewmodel != null) {
          _viewmodel.onClickSearch();
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only bit 0x2, set by invalidateAll(), attaches the click listeners. A model change (bit 0x1) needs no
    // view update because onClick reads the field.
    if ((dirtyFlags & 0x2L) != 0L) {
      ViewExtensionsKt.bindClickWithLoginCheck(this.backIcon, this.backClickListener, null, null);
      ViewExtensionsKt.bindClickWithLoginCheck(this.searchIcon, this.searchClickListener, null, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
