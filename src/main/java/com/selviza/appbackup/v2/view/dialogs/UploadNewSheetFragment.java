/*
 * Shows a bottom sheet with a three-column grid of six fixed upload categories and hands the
 * tapped category's id to the listener. onCreateView fills UploadSheetAdapter with the list from
 * getData and registers this fragment as its CategoryListener, so a tap comes back through
 * onClickCall. That method closes the sheet, falls back to the host activity as the listener when
 * none was passed in, and calls onAction with the id as the only non-null argument.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.UploadNewBottomSheetDialogBinding;
import com.selviza.appbackup.v2.adapters.UploadSheetAdapter;
import com.selviza.appbackup.v2.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class UploadNewSheetFragment extends BottomSheetDialogFragment implements UploadSheetAdapter.CategoryListener {
    /**
     * Passed in by the one-argument constructor; onClickCall may fill it later from the activity.
     */
    onBottomSheetListener bottomSheetListener;
    private UploadSheetAdapter categoryAdapter;
    private UploadNewBottomSheetDialogBinding binding;

    public UploadNewSheetFragment(onBottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    public UploadNewSheetFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set when the sheet container's background
        // is cleared.
        super.onActivityCreated(savedInstanceState);
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.upload_new_bottom_sheet_dialog, container, false);
        // Three columns, so the six categories lay out as two rows of three.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        categoryAdapter = new UploadSheetAdapter(getActivity(), getData(), this);
        binding.recyclerView.setAdapter(categoryAdapter);

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    /**
     * Builds a new list on each call. Ids run from 1 to 6 in display order and are what onAction
     * receives, so changing an id changes what the host gets.
     */
    public List<CategoryModel> getData() {
        List<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(1, R.drawable.ic_images_folder, R.drawable.media_background, "Images", 0));
        categoryModels.add(new CategoryModel(2, R.drawable.ic_video_folder, R.drawable.media_background, "Videos", 0));
        categoryModels.add(new CategoryModel(3, R.drawable.ic__music_folder, R.drawable.media_background, "Audio", 0));
        categoryModels.add(new CategoryModel(4, R.drawable.ic_document_folder, R.drawable.media_background, "Document", 0));
        categoryModels.add(new CategoryModel(5, R.drawable.ic_apk_file_folder, R.drawable.media_background, "APKs", 0));
        categoryModels.add(new CategoryModel(6, R.drawable.ic_other_folder, R.drawable.media_background, "Other", 0));

        return categoryModels;
    }

    @Override
    public <T> void onClickCall(T t) {
        // The sheet is dismissed before the listener is resolved and called.
        dismiss();
        // The cast assumes the adapter passes back one of the CategoryModel items from getData;
        // any other type throws ClassCastException here.
        CategoryModel categoryModel = (CategoryModel) t;
        // A sheet restored after the activity was recreated gets its listener back from the host.
        if (bottomSheetListener == null && getActivity() instanceof onBottomSheetListener) {
            bottomSheetListener = (onBottomSheetListener) getActivity();
        }
        if (bottomSheetListener != null) {
            // For example, tapping the Audio tile, built with id 3, sends onAction(3, null, null,
            // null).
            bottomSheetListener.onAction(categoryModel.getId(), null, null, null);
        }
    }


    /**
     * Implemented by the host. Only the first argument carries data from this sheet, and the other
     * three are always null.
     */
    public interface onBottomSheetListener {
        <T> void onAction(T t, T t1, T t2, T t3);
    }
}
