/*
 * Builds the settings menu as a list of CategoryModel entries. The entries depend on the login
 * state and on the stored app-lock flag. The screen passes its activity, which is used to look up
 * titles in the string resources and as the context for SharedPrefHelper. onClick passes clicks to
 * settingsListener.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsViewModel extends ViewModel {
    public SettingsListener settingsListener;
    public AuthRepository repository;

    public SettingsViewModel() {
    }

    public void onClick(View v) {
        settingsListener.onClick(v);
    }

    /**
     * With isLoggedIn false, the list starts with the sign-in entry (id 8) and holds 11 items.
     * When logged in, it holds 10 items and starts with the my-settings entry (id 0). Ids do not
     * follow list positions, so an entry's position and its id usually differ.
     */
    public List<CategoryModel> getData(boolean isLoggedIn, MenuChangeActivity fragment) {
        List<CategoryModel> list = new ArrayList<>();
        if (!isLoggedIn) {
            list.add(new CategoryModel(8, R.drawable.ic_user_circle, R.drawable.drawer_grad6, fragment.getString(R.string.setting_sigin), 434));
        }

        list.add(new CategoryModel(0, R.drawable.ic_setting, R.drawable.drawer_grad1, fragment.getString(R.string.setting_my_setting), 123456));
        // Reads PREF_IS_LOCK_ENABLED with false as the default, so the enable option shows until
        // the flag is stored as true. Both branches use id 14; only the title changes.
        boolean enabled = SharedPrefHelper.getInstance(fragment).getBoolean("PREF_IS_LOCK_ENABLED", false);
        if (enabled) {
            list.add(new CategoryModel(14, R.drawable.ic_baseline_lock, R.drawable.drawer_grad4, fragment.getString(R.string.disable_app_lock), 45454));
        } else {
            list.add(new CategoryModel(14, R.drawable.ic_baseline_lock, R.drawable.drawer_grad4, fragment.getString(R.string.enable_app_lock), 45454));
        }
        list.add(new CategoryModel(1, R.drawable.ic_help, R.drawable.drawer_grad2, fragment.getString(R.string.setting_faq), 234));
        list.add(new CategoryModel(2, R.drawable.ic_bug, R.drawable.drawe_grad3, fragment.getString(R.string.setting_report_bug), 734));
        list.add(new CategoryModel(10, R.drawable.ic_baseline_security_24, R.drawable.drawe_grad7, fragment.getString(R.string.setting_blog), 1222));
        list.add(new CategoryModel(3, R.drawable.ic_rate, R.drawable.drawer_grad4, fragment.getString(R.string.setting_rate), 40));
        list.add(new CategoryModel(4, R.drawable.ic_share, R.drawable.drawer_grad5, fragment.getString(R.string.setting_share), 40));
        list.add(new CategoryModel(5, R.drawable.ic_feedback, R.drawable.drawer_grad6, fragment.getString(R.string.setting_feedback), 40));
        list.add(new CategoryModel(6, R.drawable.ic_social, R.drawable.drawe_grad7, fragment.getString(R.string.setting_social_network), 40));
        list.add(new CategoryModel(7, R.drawable.ic_about, R.drawable.drawer_grad4, fragment.getString(R.string.setting_about), 40));

        return list;
    }

    public interface SettingsListener extends BaseListener{

    }
}
