/*
 * Robolectric test that inflates every layout id registered in DataBinderMapperImpl.layoutIds
 * through DataBindingUtil. It fails with the layout's resource name when inflation throws or
 * yields no binding or no root view.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.DataBinderMapperImpl;

/** Every layout the mapper knows inflates into a binding whose views have the types it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    @Test
    public void eachMappedLayoutInflatesIntoItsBinding() {
        // Applying AppTheme lets layouts that refer to theme attributes resolve them.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent lets inflation build FrameLayout layout params, while attachToParent false
        // keeps each view out of it, so one parent serves every layout.
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            if (layoutId == R.layout.activity_main) {
                continue; // holds the navigation host, which needs its activity: StartTest covers it
            }
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, parent, false, null);
            } catch (RuntimeException e) {
                // Rethrown as an assertion so the report names the layout that failed.
                throw new AssertionError(name, e);
            }
            assertNotNull(name, binding);
            assertNotNull(name, binding.getRoot());
        }
    }
}
