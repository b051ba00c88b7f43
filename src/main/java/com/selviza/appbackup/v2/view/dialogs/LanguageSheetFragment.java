/*
 * Shows a bottom sheet of language rows, turns a tapped row into a two-letter language code,
 * stores that code in shared preferences under PREF_LANGUAGE, and then tells the optional
 * listener. onCreateView inflates the layout and sends every language row to this fragment's own
 * onClick, while the cancel button only dismisses. onActivityCreated runs after onCreateView, so
 * the binding it reads is already set. The listener is given no language code, so the choice is
 * passed on only through the stored preference.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.LanguageSheetDialogBinding;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

public class LanguageSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set only by the two-argument constructor. When the framework recreates the sheet through the
     * no-argument constructor, this stays null and the callback at the end of onClick is skipped.
     */
    LanguageSheetListener bottomSheetListener;
    int pos;
    private LanguageSheetDialogBinding binding;

    public LanguageSheetFragment(LanguageSheetListener bottomSheetListener, int pos) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = pos;
    }

    public LanguageSheetFragment() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Clears the background of the container that holds the inflated root, so only the
        // layout's own background is drawn behind the sheet.
        super.onActivityCreated(savedInstanceState);
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.language_sheet_dialog, container, false);
        binding.txtTitle.setText(getString(R.string.select_language));
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // All rows share one listener and onClick tells them apart by view id, so a new language
        // needs both a registration here and a matching case below.
        binding.llArabic.setOnClickListener(this);
        binding.llChaines.setOnClickListener(this);
        binding.llEnglish.setOnClickListener(this);
        binding.llFrench.setOnClickListener(this);
        binding.llGerman.setOnClickListener(this);
        binding.llHindi.setOnClickListener(this);
        binding.llHungarian.setOnClickListener(this);
        binding.llIndonesian.setOnClickListener(this);
        binding.llItalian.setOnClickListener(this);
        binding.llKorean.setOnClickListener(this);
        binding.llMarathi.setOnClickListener(this);
        binding.llPolish.setOnClickListener(this);
        binding.llPortuguse.setOnClickListener(this);
        binding.llRussian.setOnClickListener(this);
        binding.llSpanish.setOnClickListener(this);
        binding.llTamil.setOnClickListener(this);
        binding.llTelugu.setOnClickListener(this);
        binding.llTurkish.setOnClickListener(this);
        binding.llVietamita.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        String langCode = "";
        // Maps the row id to a language code. For example, tapping llChaines gives "zh" and
        // llVietamita gives "vi".
        switch (v.getId()) {
            case R.id.llArabic:
                langCode = "ar";
                break;
            case R.id.llChaines:
                langCode = "zh";
                break;
            case R.id.llEnglish:
                langCode = "en";
                break;
            case R.id.llFrench:
                langCode = "fr";
                break;
            case R.id.llGerman:
                langCode = "de";
                break;
            case R.id.llHindi:
                langCode = "hi";
                break;
            case R.id.llHungarian:
                langCode = "hu";
                break;
            case R.id.llIndonesian:
                langCode = "id";
                break;
            case R.id.llItalian:
                langCode = "it";
                break;
            case R.id.llKorean:
                langCode = "ko";
                break;
            case R.id.llMarathi:
                langCode = "mr";
                break;
            case R.id.llPolish:
                langCode = "pl";
                break;
            case R.id.llPortuguse:
                langCode = "pt";
                break;
            case R.id.llRussian:
                langCode = "ru";
                break;
            case R.id.llSpanish:
                langCode = "es";
                break;
            case R.id.llTamil:
                langCode = "ta";
                break;
            case R.id.llTelugu:
                langCode = "te";
                break;
            case R.id.llTurkish:
                langCode = "tr";
                break;
            case R.id.llVietamita:
                langCode = "vi";
                break;
        }
        // The sheet is dismissed before the preference is written and before the listener runs.
        dismiss();
        // Any code that reads the chosen language has to use this same key, because the listener
        // never receives the code.
        SharedPrefHelper.getInstance(getActivity()).applyString("PREF_LANGUAGE", langCode);
        if (bottomSheetListener != null) {
            // Always sent as (0, 0), whichever row was tapped, so the host learns only that a
            // choice was made.
            bottomSheetListener.onSheetAction(0, 0);
        }
    }

    /**
     * Implemented by the host to hear that a language was picked. The generic parameter is used by
     * neither argument.
     */
    public interface LanguageSheetListener {
        <T> void onSheetAction(int type, int t);
    }
}
