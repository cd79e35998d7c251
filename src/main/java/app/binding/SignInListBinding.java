/*
 * Abstract binding for a sign-in screen with a list: a sign-in button, a RecyclerView and a status
 * text, driven by a Google Drive view model set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.SignInButton;

import app.tvremote.viewmodels.GoogleDriveViewModel;

public abstract class SignInListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final SignInButton signInButton;

  public final RecyclerView recyclerView;

  public final TextView statusText;

  public GoogleDriveViewModel viewModel;

  public SignInListBinding(Object _bindingComponent, View _root,
      SignInButton signInButton, RecyclerView recyclerView, TextView statusText) {
    // Reserves 3 local observer slots, which the implementation uses for signedIn, loading and
    // isEmpty.
    super(_bindingComponent, _root, 3);
    this.signInButton = signInButton;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  public abstract void setViewModel(GoogleDriveViewModel viewModel);
}
