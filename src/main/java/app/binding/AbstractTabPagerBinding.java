/*
 * Abstract binding for a TabLayout plus a ViewPager2, tinted by a RemoteColorViewModel;
 * TabPagerBinding2 implements setViewModel. Its static inflate builds a binding for the
 * fragment_photos layout through ViewDataBinding, and layoutId stays 0 from the static block.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tvremote.viewmodels.RemoteColorViewModel;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
  static {
    layoutId = 0;
  }

  public RemoteColorViewModel viewModel;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public AbstractTabPagerBinding(Object bindingComponent, View root,
                                 TabLayout tabLayout, ViewPager2 viewPager) {
    super(bindingComponent, root, 1);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static final int layoutId;

  public abstract void setViewModel(RemoteColorViewModel viewModel);

  /**
   * The cast throws ClassCastException if the binding made for fragment_photos is not an
   * AbstractTabPagerBinding; parent and attachToParent are passed through unchanged.
   */
  public static AbstractTabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (AbstractTabPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photos, parent, attachToParent, null);
  }
}
