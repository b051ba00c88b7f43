package com.selviza.appbackup.v2.view.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.DialogDiscloserBinding;

/**
 * Tells why a permission is needed before it is asked for. Allow hands the caller's tag back, so
 * the caller knows which permission to request.
 */
public class DiscloserDialogFragment extends DialogFragment {
    private final DiscloserDialogListener discloserDialogListener;
    private final String permissionTag;
    private final String title;
    private final String message;
    private final int icon;
    private DialogDiscloserBinding binding;

    public DiscloserDialogFragment(DiscloserDialogListener discloserDialogListener, String permissionTag, String title, String message, @DrawableRes int icon) {
        this.discloserDialogListener = discloserDialogListener;
        this.permissionTag = permissionTag;
        this.title = title;
        this.message = message;
        this.icon = icon;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_discloser, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding.permisIcon.setImageResource(icon);
        binding.permissionName.setText(title);
        binding.txtPermissionDescription.setText(message);
        binding.btnAllow.setOnClickListener(v -> {
            dismiss();
            discloserDialogListener.onAllowClick(permissionTag);
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            discloserDialogListener.onCancelClick();
        });
        return binding.getRoot();
    }

    public interface DiscloserDialogListener {
        void onCancelClick();

        void onAllowClick(String tag);
    }
}
