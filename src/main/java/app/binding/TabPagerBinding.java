/*
 * Abstract binding for a tab strip over a ViewPager2, with a theme color view model applied
 * through setViewModel and a static inflate for the videos fragment layout.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tvremote.viewmodels.ThemeColorViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ThemeColorViewModel viewModel;

  public TabPagerBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // One local observer slot, which the implementation uses for the colorRes LiveData.
    super(_bindingComponent, _root, 1);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(ThemeColorViewModel viewModel);

  /**
   * Inflates R.layout.fragment_videos through ViewDataBinding.inflateInternal with no binding
   * component and casts the result; attachToParent is passed through unchanged.
   */
  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (TabPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos, parent, attachToParent, null);
  }
}
