/*
 * Walks each field of R.layout and asks the generated DataBinderMapperImpl for a binding layout id
 * under the "layout/<name>_0" tag. Each mapped layout is inflated within the app theme, its
 * pending bindings are run, and every public View field of its binding is asserted non-null by
 * reflection. A final count pins how many layouts were mapped.
 */
package com.selviza.appbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout the binding mapper knows inflates through DataBindingUtil into its binding class,
 * with each view the binding holds found. The plain Application keeps the test to the layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int layoutId = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            // An id of 0 means the mapper does not know the layout, so it is skipped and not
            // counted.
            if (layoutId == 0) continue;
            mapped++;
            // The FrameLayout parent supplies layout params, and false keeps the view unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            assertNotNull(layout.getName(), binding);
            binding.executePendingBindings();
            // DataBindingUtil returns the generated implementation class; the view fields are
            // declared on its parent, the binding class itself.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers()) && View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(layout.getName() + ": " + view.getName(), view.get(binding));
                }
            }
        }
        // Adding or removing a binding layout changes this count and fails the test, even if every
        // layout inflates.
        assertEquals(53, mapped);
    }
}
