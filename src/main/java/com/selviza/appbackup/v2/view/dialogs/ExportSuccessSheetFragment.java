/*
 * Shows a bottom sheet after a file operation, with the file path as its subtitle and a Share
 * button that sends the file through a chooser. path and pos come from the constructor and are
 * written to the saved state, so a recreated sheet restores them in onCreateView. When the
 * "subscribed" preference is not true, the ad SDKs are started and a native ad is placed into the
 * ad container once initialization finishes. pos also picks the title: 2 and 4 switch it to the
 * deleted text, and 4 also replaces the subtitle with a fixed folder path.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ExportSuccessBottomSheetDialogBinding;
import com.selviza.appbackup.v2.ads.NativeMediumAdClass;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import java.io.File;

public class ExportSuccessSheetFragment extends BottomSheetDialogFragment {
    private ExportSuccessBottomSheetDialogBinding binding;
    ExportSuccessBottomSheetListener bottomSheetListener;
    /**
     * Chooses the title and subtitle text through the checks at the end of onCreateView.
     */
    int pos;
   /**
    * The file path shown after "Path : " and turned into a content URI when sharing.
    */
   String path;

    /**
     * path is shown as the subtitle, and the file there is shared through the app's FileProvider.
     */
    public ExportSuccessSheetFragment(ExportSuccessBottomSheetListener bottomSheetListener, int position,String path) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = position;
        this.path = path;
    }
    /**
     * After framework recreation, path and pos come back from the saved state.
     */
    public ExportSuccessSheetFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View bottomSheet = (View) binding.getRoot().getParent();
        bottomSheet.setBackgroundColor(
                ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.export_success_bottom_sheet_dialog, container, false);
        // A key missing from the saved state gives null for path and 0 for pos.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            pos = savedInstanceState.getInt("pos");
        }

        // The preference defaults to false, so ads are set up unless "subscribed" has been stored
        // as true.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed",false)){
            AudienceNetworkAds.initialize(getActivity());
            // The mediation provider is set before initializeSdk is called.
            AppLovinSdk.getInstance(getActivity()).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( getActivity(), new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // This runs asynchronously, possibly after onCreateView has returned, and uses
                    // binding.adsContainer from this inflation. The created object is not stored.
                    NativeMediumAdClass nativeMediumAdClass=new NativeMediumAdClass(getActivity(),binding.adsContainer);
                }
            } );

        }

        // With a null path the subtitle reads "Path : null".
        binding.tvSubTitle.setText("Path : "+path);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.selviza.appbackup.provider", new File(path));
                // The wildcard MIME type lets any app that accepts a stream appear in the chooser.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share using"));
            }
        });

        // pos 2 changes only the title. pos 4 changes the title and replaces the "Path : "
        // subtitle set above. Any other pos keeps the layout's title and the path subtitle.
        if (pos ==2 ) {
            binding.tvTitle.setText(getString(R.string.file_deleted));
        }if (pos ==4 ) {
            binding.tvTitle.setText(R.string.file_deleted);
            binding.tvSubTitle.setText("/BackupRestore/Contact_Sms_Calls");
        }
        return binding.getRoot();
    }

    /**
     * These keys match the reads in onCreateView, which restore both values when the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
        outState.putInt("pos", pos);
    }

    public interface ExportSuccessBottomSheetListener {
        <T> void onSuccessSheetAction(int action);
    }
}
