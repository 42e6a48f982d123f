/*
 * Declares the views and two model variables of a contact screen binding. setContactModel() is
 * left to the concrete class so that storing the model can also mark it dirty and request a
 * rebind. The super call reserves one observed local field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.TitleBarViewModel;
import app.login2.LoginViewModel;

public abstract class ContactSectionBinding extends ViewDataBinding {

  public final AppCompatImageView backButton;

  public final View contactButton;

  public final AppCompatImageView logoView;

  public final TextView hintText;

  public final RecyclerView linksList;

  public final AppCompatTextView messageText;

  /**
   * ContactUsBinding assigns this directly in setVariable(); no setter is declared here.
   */
  public TitleBarViewModel pageModel;

  public LoginViewModel contactModel;

  public ContactSectionBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView backButton, View contactButton, AppCompatImageView logoView,
      TextView hintText, RecyclerView linksList, AppCompatTextView messageText) {
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.contactButton = contactButton;
    this.logoView = logoView;
    this.hintText = hintText;
    this.linksList = linksList;
    this.messageText = messageText;
  }

  public abstract void setContactModel(LoginViewModel contactModel);
}
