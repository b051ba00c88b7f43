package com.selviza.appbackup.v2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * FragmentStack in a plain host with one container, as MenuChangeActivity sets it up.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

    public static class Home extends Fragment {
    }

    public static class Backups extends Fragment {
    }

    public static class Export extends Fragment {
    }

    private FragmentActivity activity;
    private FragmentStack stack;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        stack = new FragmentStack(activity, activity.getSupportFragmentManager(), container.getId());
        stack.replace(Home.class, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushThenPopReturnsToTheFragmentBefore() {
        Bundle args = new Bundle();
        args.putInt("flag", 3);
        stack.push(Backups.class, args);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stack.peek() instanceof Backups);
        assertEquals(3, stack.peek().getArguments().getInt("flag"));

        stack.pop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stack.peek() instanceof Home);
    }

    @Test
    public void replaceDropsTheStackedFragments() {
        stack.push(Backups.class, null);
        stack.push(Export.class, null);
        shadowOf(Looper.getMainLooper()).idle();

        stack.replace(Home.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stack.peek() instanceof Home);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
