/*
 * Abstract binding exposing a TabLayout and a ViewPager2, together with a DeviceColorViewModel
 * that subclasses set through setTabsModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tvremote.viewmodels.DeviceColorViewModel;

public abstract class TabsBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ViewPager2 pager;
   public final TabLayout tabs;
   public DeviceColorViewModel tabsModel;

   public TabsBaseBinding(Object bindingComponent, View root, TabLayout tabs, ViewPager2 pager) {
      // Reserves one observable slot for subclasses.
      super(bindingComponent, root, 1);
      this.tabs = tabs;
      this.pager = pager;
   }

   public abstract void setTabsModel(DeviceColorViewModel tabsModel);
}
