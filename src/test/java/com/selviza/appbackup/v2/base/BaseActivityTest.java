package com.selviza.appbackup.v2.base;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity<ViewDataBinding> {
        @Override
        protected int getLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void theLanguageChosenInTheAppIsApplied() {
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).applyString("PREF_LANGUAGE", "fr");

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
