package com.selviza.appbackup.v2.view.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.facebook.ads.NativeBannerAd;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.CustomPurchaseErrorBinding;

/**
 * Dialog asking why a purchase was not made. The checked radio button decides which message string
 * the listener receives.
 */
public class PurchseErrorFragment extends DialogFragment {
    CustomPurchaseErrorBinding binding;
    DialogListener adsDialogListener;

    private NativeBannerAd mNativeBannerAd;

    public PurchseErrorFragment(DialogListener dialogListener) {
        adsDialogListener = dialogListener;
    }

    /**
     * After framework recreation there is no listener, so the buttons only close the dialog.
     */
    public PurchseErrorFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_purchase_error, container, false);
        // Window settings are skipped when there is no dialog or window, as happens when the
        // fragment is not shown as a dialog.
        if (getDialog()!= null && getDialog().getWindow() !=null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to run before the window's content is set, which is why it
            // happens here in onCreateView.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

            // Width fills the screen and height follows the content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        
        binding.btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views held by binding can still be read after dismiss(), so the checked
                // button is read afterwards.
                dismiss();
                if (adsDialogListener == null) return;
                // With nothing checked the id is -1 and matches no option, so
                // onCancelFeedbackClick is called instead of a message.
                if (binding.rgGroup.getCheckedRadioButtonId() == R.id.rbExpensive)
                    adsDialogListener.onFeedbackClick("Too Expensive");
                else if (binding.rgGroup.getCheckedRadioButtonId() == R.id.rbNeedMoreFeature)
                    adsDialogListener.onFeedbackClick("Need More Feature");
                else if (binding.rgGroup.getCheckedRadioButtonId() == R.id.rbFreeVersionOk)
                    adsDialogListener.onFeedbackClick("Free Version is Ok");
                else
                    adsDialogListener.onCancelFeedbackClick();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (adsDialogListener == null) return;
                // Uses the same three messages as Feedback. With nothing checked, onCancel is
                // called instead.
                if (binding.rgGroup.getCheckedRadioButtonId() == R.id.rbExpensive)
                    adsDialogListener.onOkClicked("Too Expensive");
                else if (binding.rgGroup.getCheckedRadioButtonId() == R.id.rbNeedMoreFeature)
                    adsDialogListener.onOkClicked("Need More Feature");
                else if (binding.rgGroup.getCheckedRadioButtonId() == R.id.rbFreeVersionOk)
                    adsDialogListener.onOkClicked("Free Version is Ok");
                else
                    adsDialogListener.onCancel();
                }
        });

        return binding.getRoot();
    }




    /**
     * Each button reports either one message or its own cancel callback, never both.
     */
    public interface DialogListener {
        public void onOkClicked(String msg);
        public void onFeedbackClick(String msg);
        public void onCancelFeedbackClick();
        public void onCancel();
    }
}
