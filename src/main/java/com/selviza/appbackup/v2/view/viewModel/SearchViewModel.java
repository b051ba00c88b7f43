/*
 * Backs the search screen with the same category list, plan and profile fetches and deletion as
 * MediaMainViewModel, but its file fetch runs a text search in the repository instead of listing
 * recent files. Fetches other than deletion call onStarted before the repository request, and the
 * screen observes the LiveData returned. The listener and repository must be assigned before use.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {
    public SearchListener mainListener;
    public AuthRepository repository;


    public void onClick(View view) {
        mainListener.onClick(view);
    }

    /**
     * Returns a new list of the same six categories as the main media screen, ids 1 to 6, each
     * with a count fixed at 0.
     */
    public List<CategoryModel> getData(int contactList, int callLogscount, int smsCount) {
        List<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel(1, R.drawable.ic_images_folder, R.drawable.media_background, "Images", 0));
        categories.add(new CategoryModel(2, R.drawable.ic_video_folder, R.drawable.media_background, "Videos",  0));
        categories.add(new CategoryModel(3, R.drawable.ic__music_folder, R.drawable.media_background, "Audio",  0));
        categories.add(new CategoryModel(4, R.drawable.ic_document_folder, R.drawable.media_background, "Document",  0));
        categories.add(new CategoryModel(5, R.drawable.ic_apk_file_folder,R.drawable.media_background,"APKs", 0));
        categories.add(new CategoryModel(6, R.drawable.ic_other_folder, R.drawable.media_background, "Other", 0));
        return categories;
    }

    public MutableLiveData<ResponseModel> getPlan(String plan_type) {
        mainListener.onStarted();
        return repository.getPlanDetails(plan_type);
    }

    public MutableLiveData<ResponseModel>  getMyProfileData(MyAccountModel myAccountModel) {
        mainListener.onStarted();
        return  repository.getMyProfileLive(myAccountModel);
    }

    /**
     * Despite its name, this queries repository.searchFiles with the given text, so results depend
     * on the search text, not on recency.
     */
    public MutableLiveData<ResponseModel> getMyRecentFiles(MyAccountModel myAccountModel, String text) {

        mainListener.onStarted();
        return  repository.searchFiles(myAccountModel,text);
    }

    /**
     * Sends no start signal. The result tells whether the file was deleted.
     */
    public MutableLiveData<ResponseModel> deleteFile(BackupCloudModel backupCloudModel) {

        return repository.deleteFile(backupCloudModel);
    }


    public interface SearchListener extends BaseListener {

    }

}
