package com.selviza.appbackup.v2.utils;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The screens of one container as a stack on the fragment back stack. push adds a screen on top,
 * so back (or pop) returns to the one below; replace starts the stack again from one screen.
 */
public class FragmentStack {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentStack(FragmentActivity activity, FragmentManager fragmentManager, @IdRes int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Adds a new fragment of the class, with args as its arguments, on top of the container.
     */
    public void push(Class<? extends Fragment> fragmentClass, Bundle args) {
        fragmentManager.beginTransaction()
                .add(containerId, create(fragmentClass, args))
                .addToBackStack(fragmentClass.getName())
                .commit();
    }

    /**
     * Clears the stack and puts a new fragment of the class in the container, so back does not
     * return to the screens it replaced.
     */
    public void replace(Class<? extends Fragment> fragmentClass, Bundle args) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(containerId, create(fragmentClass, args))
                .commit();
    }

    /**
     * Removes the top fragment and shows the one below it.
     */
    public void pop() {
        fragmentManager.popBackStack();
    }

    /**
     * The fragment on top of the container, or null when it is empty.
     */
    public Fragment peek() {
        return fragmentManager.findFragmentById(containerId);
    }

    private Fragment create(Class<? extends Fragment> fragmentClass, Bundle args) {
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(activity.getClassLoader(), fragmentClass.getName());
        fragment.setArguments(args);
        return fragment;
    }
}
