/*
 * Abstract binding that only exposes four views of the main screen, the root, an ads container,
 * the bottom navigation and the toolbar, with no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout adsContainer;

  public final BottomNavigationView bottomNav;

  public final Toolbar toolbar;

  public MainBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LinearLayout adsContainer, BottomNavigationView bottomNav,
      Toolbar toolbar) {
    // Zero local observer slots, since nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.adsContainer = adsContainer;
    this.bottomNav = bottomNav;
    this.toolbar = toolbar;
  }
}
