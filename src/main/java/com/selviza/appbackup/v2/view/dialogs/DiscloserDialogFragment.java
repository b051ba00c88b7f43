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
 * the caller knows which permission to request. The texts and icon live in the arguments, so the
 * framework can show the dialog again after recreating it; the listener is then gone, and the
 * buttons only close it.
 */
public class DiscloserDialogFragment extends DialogFragment {
    private DiscloserDialogListener discloserDialogListener;
    private DialogDiscloserBinding binding;

    public DiscloserDialogFragment() {
    }

    public DiscloserDialogFragment(DiscloserDialogListener discloserDialogListener, String permissionTag, String title, String message, @DrawableRes int icon) {
        this.discloserDialogListener = discloserDialogListener;
        Bundle args = new Bundle();
        args.putString("permissionTag", permissionTag);
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("icon", icon);
        setArguments(args);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_discloser, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding.permisIcon.setImageResource(requireArguments().getInt("icon"));
        binding.permissionName.setText(requireArguments().getString("title"));
        binding.txtPermissionDescription.setText(requireArguments().getString("message"));
        binding.btnAllow.setOnClickListener(v -> {
            dismiss();
            if (discloserDialogListener != null) discloserDialogListener.onAllowClick(requireArguments().getString("permissionTag"));
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            if (discloserDialogListener != null) discloserDialogListener.onCancelClick();
        });
        return binding.getRoot();
    }

    public interface DiscloserDialogListener {
        void onCancelClick();

        void onAllowClick(String tag);
    }
}
