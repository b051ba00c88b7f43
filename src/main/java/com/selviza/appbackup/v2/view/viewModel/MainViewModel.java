/*
 * Builds the home screen's category grid and checks the user's offer status. getData returns a
 * fixed list of six categories in display order, using the counts the caller passes for the first
 * three. getMyProfileData calls mainListener.onStarted and returns the result of the repository's
 * offer-rejection check.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {

    public AuthRepository repository;
    public MainListener mainListener;
    public MainViewModel() {
        // Required empty public constructor
    }

    public void onClick(View v) {
        mainListener.onClick(v);
    }
    /**
     * The activity is used only to look up the localized titles. Ids run from 1 to 6, and the
     * application, media and PDF entries always get a count of 0. For example, counts 120, 45 and
     * 300 fill only contacts, messages and calls.
     */
    public List<CategoryModel> getData(MenuChangeActivity mainlist, int contactCount, int smsCount, int callCount) {

        List<CategoryModel> list = new ArrayList<>();
        list.add(new CategoryModel(1, R.drawable.ic_cantacts, R.drawable.blue_gradient, mainlist.getString(R.string.cat_contact), contactCount));
        list.add(new CategoryModel(2, R.drawable.ic_messages, R.drawable.green_gradient, mainlist.getString(R.string.cat_messages), smsCount));
        list.add(new CategoryModel(3, R.drawable.ic_calls, R.drawable.media_gradient, mainlist.getString(R.string.cat_call_logs), callCount));
        list.add(new CategoryModel(4, R.drawable.ic_programms, R.drawable.yellow_gradient, mainlist.getString(R.string.cat_applications), 0));
        list.add(new CategoryModel(5, R.drawable.ic_image_file, R.drawable.red_gradient, mainlist.getString(R.string.cat_media_doc),0));
        list.add(new CategoryModel(6, R.drawable.pdf_app, R.drawable.document_gradient, mainlist.getString(R.string.pdf_man),0));
        return list;
    }

    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {
        mainListener.onStarted();
        // Calls checkOfferRejected rather than a profile read, so the live data carries the result
        // of that check.
        return repository.checkOfferRejected(myAccountModel);
    }

    public interface MainListener extends BaseListener{

    }
}
