/*
 * Wraps Firestore and Firebase Storage calls behind methods for user accounts, subscription
 * orders, offers, feedback and backup files. Most public methods create a MutableLiveData, start
 * an asynchronous query, write, transfer or snapshot listener, and return at once. The callback
 * later fills the LiveData with a ResponseModel whose code is 200 for success and 500 for failure;
 * 300 appears only in getMyPlanDetails, for a missing order. Uploads stream a local file to
 * Storage, fetch its download URL and add a record to the backup or offer collection. The read,
 * search, download and delete methods work from those records, using the document id as key and
 * the stored URL to locate the object. The only shared state is the registration of the latest
 * search listener.
 */
package com.selviza.appbackup.v2.repository;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.interfaces.OnMediaUploadListener;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.CreateOfferModel;
import com.selviza.appbackup.v2.models.LocationOutputModel;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.viewModel.BackupViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Apart from searchRegistration the class keeps no state, so any instance serves every method the
 * same way. The exception is searchFiles: a previous search listener is removed only when the same
 * instance runs the next search.
 */
public class AuthRepository {
    private static final String TAG = "AuthRepository";
    /**
     * Listener of the latest searchFiles query. It is kept so the next search can remove it before
     * registering its own, which leaves at most one live search per instance.
     */
    private ListenerRegistration searchRegistration;

    /**
     * Adds the order as a new document in the subscription order collection. On success the data
     * is the generated document id; on failure the code is 500 and no data is set. The returned
     * LiveData starts empty and receives exactly one value.
     */
    public MutableLiveData<ResponseModel> LogOrderSubscription(OrderSubscriptionInputModel orderSubscriptionInputModel) {
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getSubscriptionOrderCollection().add(orderSubscriptionInputModel)
                .addOnCompleteListener(task -> {
                    // setValue works inside these callbacks because Task listeners added without
                    // an executor run on the main thread.
                    if (task.isSuccessful()) {
                        ResponseModel<Object> responseModel = new ResponseModel<>();
                        responseModel.setCode(200);
                        responseModel.setMessage("Success");
                        responseModel.setData(task.getResult().getId());
                        model.setValue(responseModel);
                    } else {
                        ResponseModel<Object> responseModel = new ResponseModel<>();
                        responseModel.setCode(500);
                        responseModel.setMessage("Failed to log data");
                        model.setValue(responseModel);
                    }
                });
        return model;
    }

    /**
     * Looks up user documents whose email equals the given address. If any exist, the token and
     * location fields are merged into them; otherwise the whole model is added as a new document.
     * Success reports the email lowercased as data.
     */
    public MutableLiveData<ResponseModel> signUp(MyAccountModel userInputModel) {
        // Any location saved under KEY_LOCATION is copied onto the model first, so both the merge
        // map and a newly added document carry city, region, country and zip.
        LocationOutputModel signUpModel = (LocationOutputModel) SharedPrefHelper.getInstance(MyApplication.getAppContext()).
                getModel("KEY_LOCATION", LocationOutputModel.class);
        if (signUpModel != null) {
            userInputModel.setCity(signUpModel.getCity());
            userInputModel.setRegion(signUpModel.getRegionName());
            userInputModel.setCountry(signUpModel.getCountry());
            userInputModel.setZip(signUpModel.getZip());
        }
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        // The lookup compares the email exactly as given, while the reported data and the other
        // read methods use the lowercased form.
        FireBaseDatabaseManager.getUserCollection()
                .whereEqualTo("email", userInputModel.getEmail())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Existing account: nothing is added, and only the chosen fields are
                            // merged, so every other field on the stored document keeps its value.
                            if (task.getResult().getDocuments().size() > 0) {
                                Map<String, Object> postMap = new HashMap<>();
                                postMap.put("firebaseToken", userInputModel.getFirebaseToken());
                                // Location fields enter the merge only when a stored location was
                                // found. Without one, the stored location on the document is left
                                // as it is.
                                if (signUpModel != null) {
                                    postMap.put("city", userInputModel.getCity());
                                    postMap.put("country", userInputModel.getCountry());
                                    postMap.put("region", userInputModel.getRegion());
                                    postMap.put("zip", userInputModel.getZip());
                                }
                                // An empty token skips every write, location included, yet the
                                // response below still reports success.
                                if (!userInputModel.getFirebaseToken().equalsIgnoreCase("")) {
                                    // Every matching document is updated, so duplicates that share
                                    // the email stay in step. These writes are not awaited, so the
                                    // 200 below can reach observers before they finish.
                                    for (int index = 0; index < task.getResult().getDocuments().size(); index++) {
                                        FireBaseDatabaseManager.getUserCollection()
                                                .document(task.getResult().getDocuments().get(index).getId())
                                                .set(postMap, SetOptions.merge());
                                    }
                                }
                                ResponseModel<Object> responseModel = new ResponseModel<>();
                                responseModel.setCode(200);
                                responseModel.setMessage("Success");
                                responseModel.setData(userInputModel.getEmail().toLowerCase());
                                model.setValue(responseModel);
                            } else {
                                // No match: the whole model becomes a new document with a
                                // generated id. Here the result waits for that write and reports
                                // 500 if it fails.
                                FireBaseDatabaseManager.getUserCollection().add(userInputModel)
                                        .addOnCompleteListener(task1 -> {
                                            if (task1.isSuccessful()) {
                                                ResponseModel<Object> responseModel = new ResponseModel<>();
                                                responseModel.setCode(200);
                                                responseModel.setMessage("Success");
                                                responseModel.setData(userInputModel.getEmail().toLowerCase());
                                                model.setValue(responseModel);
                                            } else {
                                                ResponseModel<Object> responseModel = new ResponseModel<>();
                                                responseModel.setCode(500);
                                                responseModel.setMessage("Failed to log data");
                                                model.setValue(responseModel);
                                            }
                                        });
                            }
                        } else {
                            // A failed lookup means neither a merge nor an add took place.
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }

    /**
     * Marks every user document with the given email as having the offer applied and stores
     * offerProductId and refId. The write uses merge, so other fields stay. The 200 response is
     * set as soon as the writes are issued, not after they finish, and it is set even when no
     * document matched.
     */
    public MutableLiveData<ResponseModel> updateUserPlan(MyAccountModel userInputModel, String offerProductId, String refId) {
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getUserCollection()
                .whereEqualTo("email", userInputModel.getEmail())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            Map<String, Object> postMap = new HashMap<>();
                            // checkOfferRejected reads this same rattingOfferApplied field, so
                            // this write turns that method's live result to true.
                            postMap.put("rattingOfferApplied", true);
                            postMap.put("offerProductId", offerProductId);
                            postMap.put("offerRefID", refId);
                            for (int index = 0; index < task.getResult().getDocuments().size(); index++) {
                                FireBaseDatabaseManager.getUserCollection()
                                        .document(task.getResult().getDocuments().get(index).getId())
                                        .set(postMap, SetOptions.merge());
                            }
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Success");
                            responseModel.setData(userInputModel.getEmail().toLowerCase());
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }

    /**
     * Adds the map as a new document in the premium issue collection. No listener is attached, so
     * the caller gets no outcome.
     */
    public void addPremiumIssue(Map<String, Object> user) {
        FireBaseDatabaseManager.getPremiumIssueCollection().add(user);
    }

    /**
     * Deletes the stored file and its entry. The result has code 200 once both are gone, else 500.
     */
    public MutableLiveData<ResponseModel> deleteFile(BackupCloudModel backupCloudModel) {
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        // Both deletes are already running when they reach whenAll, so they proceed in parallel.
        // The combined task fails if either fails, and the one that succeeded is not undone, which
        // can leave a record without a file or a file without a record. getKey() must hold the
        // Firestore document id, as set by getCloudBackups, getFileLive, getRecentFileLive and
        // searchFiles.
        Tasks.whenAll(FireBaseDatabaseManager.getStorage().getReferenceFromUrl(backupCloudModel.getURL()).delete(),
                FireBaseDatabaseManager.getBackupFilesCollection().document(backupCloudModel.getKey()).delete())
                .addOnCompleteListener(task -> {
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                    // No data is set on either outcome, so callers read only the code.
                    responseModel.setCode(task.isSuccessful() ? 200 : 500);
                    responseModel.setMessage(task.isSuccessful() ? "Success" : "Failed to delete");
                    model.setValue(responseModel);
                });
        return model;
    }

    /**
     * Downloads the stored object at the record's URL into localFile. Progress goes to
     * onBackupListener while bytes arrive, and one final value is posted at the end. Both outcomes
     * carry localFile's path as data, so callers read the code to learn whether the file was
     * written.
     */
    public MutableLiveData<ResponseModel> downloadFileFromURL(BackupCloudModel downloadModel, File localFile, BackupViewModel.OnBackupListener onBackupListener) {
        MutableLiveData<ResponseModel> mutableLiveData = new MutableLiveData<>();
        FireBaseDatabaseManager.getStorage().getReferenceFromUrl(downloadModel.getURL()).
                getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                Log.e("firebase ", ";local tem file created  created " + localFile.getPath().toString());
                ResponseModel<Object> responseModel = new ResponseModel<>();
                responseModel.setCode(200);
                responseModel.setMessage("Success");
                responseModel.setData(localFile.getPath());
                // postValue hands the value to the main thread, so observers get it on the next
                // dispatch rather than during this call.
                mutableLiveData.postValue(responseModel);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e("firebase ", ";local tem file not created  created " + exception.toString());
                ResponseModel<Object> responseModel = new ResponseModel<>();
                responseModel.setCode(500);
                responseModel.setMessage("Success");
                responseModel.setData(localFile.getPath());
                mutableLiveData.postValue(responseModel);

            }
        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(@NonNull FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Locale.US keeps the decimal separator a dot whatever the device locale, so the
                // label reads 512.0 rather than 512,0.
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat df = new DecimalFormat("0.0", otherSymbols);
                // Both sizes are converted to KB before dividing. The unit cancels, so the ratio
                // equals bytes transferred over getFileSize(). Example: 524288 of 2097152 bytes
                // gives 512.0 and 2048.0 KB, the label "512.0 KB / 2048.0 KB" and a progress of
                // 25.0.
                double totalAttachment = formatFileSize(taskSnapshot.getBytesTransferred());
                double totalConvertedAttachmentSize = formatFileSize(downloadModel.getFileSize());
                // A getFileSize() of 0 makes this Infinity, or NaN while nothing has transferred
                // yet, because double division does not throw.
                Double progressCount = (totalAttachment / totalConvertedAttachmentSize) * 100;
                onBackupListener.onDownloadProgressUpdate(df.format(totalAttachment).concat(" KB") + " / " + df.format(totalConvertedAttachmentSize).concat(" KB"), progressCount);
            }
        });
        return mutableLiveData;
    }

    /**
     * One-shot read of the user's backup records of type Contacts, Calls or Messages, newest first
     * by created_at. Each record gets its document id as key so deleteFile can address it later.
     * An empty result still succeeds, with an empty list.
     */
    public MutableLiveData<ResponseModel> getCloudBackups(MyAccountModel accountModel){
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        // whereIn keeps records whose type equals any of these three values; records of every
        // other type are left out.
        List<String> fileTypes = new ArrayList<>();
        fileTypes.add("Contacts");
        fileTypes.add("Calls");
        fileTypes.add("Messages");
        FireBaseDatabaseManager.getBackupFilesCollection()
                .whereEqualTo("userid",accountModel.getEmail().toLowerCase())
                .whereIn("type",fileTypes)
                .orderBy("created_at", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    List<BackupCloudModel> list = new ArrayList();
                    for (DocumentSnapshot doc : task.getResult().getDocuments()) {
                        BackupCloudModel user = doc.toObject(BackupCloudModel.class);
                        user.setKey(doc.getId());
                        list.add(user);
                    }
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                    responseModel.setCode(200);
                    responseModel.setMessage("Success");
                    responseModel.setData(list);
                    model.postValue(responseModel);
                } else {
                    task.getException().printStackTrace();
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                    responseModel.setCode(500);
                    responseModel.setMessage("Failed to get data");
                    model.setValue(responseModel);
                }
            }
        });
        return model;
    }

    /**
     * Reads the single plan document whose id is planId lowercased; for example "Gold" reads
     * document "gold". A document that does not exist still gives 200, with null data, because
     * toObject returns null for a missing document.
     */
    public MutableLiveData<ResponseModel> getPlanDetails(String planId) {
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getMyPLansCollection()
                .document(planId.toLowerCase())
                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    MyPlan planModel = task.getResult().toObject(MyPlan.class);
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                        responseModel.setCode(200);
                        responseModel.setMessage("Success");
                        responseModel.setData(planModel);
                        model.postValue(responseModel);
                } else {
                    task.getException().printStackTrace();
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                    responseModel.setCode(500);
                    // The failure message is the exception's own text rather than the fixed text
                    // the other read methods use.
                    responseModel.setMessage(task.getException().getMessage());
                    model.setValue(responseModel);
                }
            }
        });
        return model;
    }

    //region get my profile live detail
    @SuppressLint("RestrictedApi")
    public MutableLiveData<ResponseModel> getMyProfileLive(MyAccountModel accountModel) {
        // Watches the user documents that match the lowercased email. A value is posted for the
        // first snapshot and again for each later change, since nothing here removes the listener.
        // Only the first matching document is reported.
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getUserCollection()
                .whereEqualTo("email", accountModel.getEmail().toLowerCase())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onEvent(@Nullable QuerySnapshot querySnapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        // On a listener error the snapshot is null, so returning here keeps the
                        // code below from dereferencing it.
                        if (e != null) {
                            e.printStackTrace();
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                            return;
                        }
                        if (!querySnapshot.isEmpty()) {
                            for (DocumentSnapshot doc : querySnapshot.getDocuments()) {
                                // Each occupancy field is read on its own, and a missing one
                                // becomes 0. For example, a document holding only ImageOccupied
                                // 4096 yields 4096 for images and 0 for the other six. These
                                // values are then written onto the mapped model, so its setters
                                // never receive null.
                                Long ApkOccupied = doc.getLong("ApkOccupied");
                                Long AudioOccupied = doc.getLong("AudioOccupied");
                                Long DocOccupied = doc.getLong("DocOccupied");
                                Long ImageOccupied = doc.getLong("ImageOccupied");
                                Long OtherOccupied = doc.getLong("OtherOccupied");
                                Long VideoOccupied = doc.getLong("VideoOccupied");
                                Long StorageOccupied = doc.getLong("StorageOccupied");
                                Long totalAppOccupied;
                                Long totalAudioOccupied;
                                Long totalImageOccupied;
                                Long totalVideoOccupied;
                                Long totalDocOccupied;
                                Long totalOtherOccupied;
                                Long totalStorageOccupied;
                                if (ApkOccupied != null) {
                                    totalAppOccupied = ApkOccupied;
                                } else {
                                    totalAppOccupied = 0L;
                                }
                                if (AudioOccupied != null) {
                                    totalAudioOccupied = AudioOccupied;
                                } else {
                                    totalAudioOccupied = 0L;
                                }
                                if (ImageOccupied != null) {
                                    totalImageOccupied = ImageOccupied;
                                } else {
                                    totalImageOccupied = 0L;
                                }
                                if (DocOccupied != null) {
                                    totalDocOccupied = DocOccupied;
                                } else {
                                    totalDocOccupied = 0L;
                                }
                                if (OtherOccupied != null) {
                                    totalOtherOccupied = OtherOccupied;
                                } else {
                                    totalOtherOccupied = 0L;
                                }
                                if (VideoOccupied != null) {
                                    totalVideoOccupied = VideoOccupied;
                                } else {
                                    totalVideoOccupied = 0L;
                                }
                                if (StorageOccupied != null) {
                                    totalStorageOccupied = StorageOccupied;
                                } else {
                                    totalStorageOccupied = 0L;
                                }
                                // toObject maps all the other fields; the occupancy setters below
                                // replace whatever it put into those seven.
                                MyAccountModel user = doc.toObject(MyAccountModel.class);
                                ResponseModel<Object> responseModel = new ResponseModel<>();
                                responseModel.setCode(200);
                                responseModel.setMessage("Success");
                                user.setApkOccupied(totalAppOccupied);
                                user.setAudioOccupied(totalAudioOccupied);
                                user.setDocOccupied(totalDocOccupied);
                                user.setImageOccupied(totalImageOccupied);
                                user.setOtherOccupied(totalOtherOccupied);
                                user.setVideoOccupied(totalVideoOccupied);
                                user.setStorageOccupied(totalStorageOccupied);
                                responseModel.setData(user);
                                model.postValue(responseModel);
                                // break stops after the first document, so further documents with
                                // the same email are ignored, in snapshot order.
                                break;
                            }
                        } else {
                            // No matching document is reported as 500, the same code as a listener
                            // error.
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }

    /**
     * Live view of the rattingOfferApplied flag on the first user document matching the lowercased
     * email. A new true or false is posted whenever the matching documents change; updateUserPlan
     * is what sets the flag.
     */
    public MutableLiveData<ResponseModel> checkOfferRejected(MyAccountModel accountModel) {
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getUserCollection()
                .whereEqualTo("email", accountModel.getEmail().toLowerCase())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onEvent(@Nullable QuerySnapshot querySnapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            e.printStackTrace();
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                            return;
                        }
                        if (!querySnapshot.isEmpty()) {
                            for (DocumentSnapshot doc : querySnapshot.getDocuments()) {
                                ResponseModel<Object> responseModel = new ResponseModel<>();
                                responseModel.setCode(200);
                                responseModel.setMessage("Success");
                                // A missing field reads as false. A stored value that is not a
                                // boolean would make the cast throw ClassCastException inside the
                                // listener.
                                if (doc.get("rattingOfferApplied") != null) {
                                    responseModel.setData((boolean) doc.get("rattingOfferApplied"));
                                } else {
                                    responseModel.setData(false);
                                }
                                model.postValue(responseModel);
                                break;
                            }
                        } else {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }

    /**
     * Live list of the user's backup records of one type, newest first, with each record's key set
     * to its document id. An empty result posts 500 with no list, the same code as a listener
     * error.
     */
    public MutableLiveData<ResponseModel> getFileLive(MyAccountModel accountModel, String type){
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getBackupFilesCollection()
                .whereEqualTo("userid",accountModel.getEmail().toLowerCase())
                .whereEqualTo("type",type)
                .orderBy("created_at", Query.Direction.DESCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot querySnapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if(e != null)
                        {
                            e.printStackTrace();
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                            return;
                        }
                        if (!querySnapshot.isEmpty()) {
                            List<BackupCloudModel> list = new ArrayList();
                            for (DocumentSnapshot doc : querySnapshot.getDocuments()) {
                                BackupCloudModel user = doc.toObject(BackupCloudModel.class);
                                user.setKey(doc.getId());
                                list.add(user);
                            }
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Success");
                            responseModel.setData(list);
                            model.postValue(responseModel);
                        } else {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }

    /**
     * Live list of the user's newest backup records of any type. Unlike getFileLive, an empty
     * result posts code 200 with an empty list.
     */
    public MutableLiveData<ResponseModel> getRecentFileLive(MyAccountModel accountModel){
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getBackupFilesCollection()
                .whereEqualTo("userid",accountModel.getEmail().toLowerCase())
                .orderBy("created_at", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot querySnapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if(e != null)
                        {
                            e.printStackTrace();
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                            return;
                        }
                        if (!querySnapshot.isEmpty()) {
                            List<BackupCloudModel> list = new ArrayList();
                            for (DocumentSnapshot doc : querySnapshot.getDocuments()) {
                                BackupCloudModel user = doc.toObject(BackupCloudModel.class);
                                user.setKey(doc.getId());
                                list.add(user);
                            }
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Success");
                            responseModel.setData(list);
                            model.postValue(responseModel);
                        } else {
                            List<BackupCloudModel> list = new ArrayList();
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Failed to get data");
                            responseModel.setData(list);
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }



    /**
     * Live prefix search over the names of the user's backup records, in name order, with each
     * record's key set to its document id. No match posts 500, the same code as an error.
     */
    public MutableLiveData<ResponseModel> searchFiles(MyAccountModel accountModel,String searchValue){
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        // The previous search's listener is removed first, so an older search stops posting to its
        // LiveData once a new one starts.
        if (searchRegistration != null) {
            searchRegistration.remove();
        }
        searchRegistration = FireBaseDatabaseManager.getBackupFilesCollection()
                .whereEqualTo("userid",accountModel.getEmail().toLowerCase())
                .whereGreaterThanOrEqualTo("name", searchValue)
                .whereLessThanOrEqualTo("name", searchValue + "\uf7ff")
                .orderBy("name")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot querySnapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if(e != null)
                        {
                            e.printStackTrace();
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                            return;
                        }
                        if (!querySnapshot.isEmpty()) {
                            List<BackupCloudModel> list = new ArrayList();
                            for (DocumentSnapshot doc : querySnapshot.getDocuments()) {
                                BackupCloudModel user = doc.toObject(BackupCloudModel.class);
                                user.setKey(doc.getId());
                                list.add(user);
                            }
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Success");
                            responseModel.setData(list);
                            model.postValue(responseModel);
                        } else {
                            if(e != null)
                            {
                                e.printStackTrace();
                            }
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to get data");
                            model.setValue(responseModel);
                        }
                    }
                });
        return model;
    }

    /**
     * One-shot lookup of the user's subscription order with the given orderId, taking the newest
     * by created_at. It posts 200 with the order, 300 when nothing matched, or 500 when the query
     * fails. Here the user filter field is userID, not the userid used by the backup records.
     */
    public MutableLiveData<ResponseModel> getMyPlanDetails(MyAccountModel accountModel,String key) {
        MutableLiveData<ResponseModel> model = new MutableLiveData<>();
        FireBaseDatabaseManager.getSubscriptionOrderCollection()
                .whereEqualTo("userID", accountModel.getEmail().toLowerCase())
                .whereEqualTo("orderId",key)
                .orderBy("created_at", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    OrderSubscriptionInputModel orderSubscriptionInputModel = null;
                    // Only the first document is mapped and given its document id as key; break
                    // ends the loop after it.
                    for (DocumentSnapshot doc : task.getResult().getDocuments()) {
                        orderSubscriptionInputModel = doc.toObject(OrderSubscriptionInputModel.class);
                        orderSubscriptionInputModel.setKey(doc.getId());
                        break;
                    }
                    // The two checks below exclude each other: the model is non-null exactly when
                    // the result holds at least one document, so exactly one value is posted.
                    if (orderSubscriptionInputModel != null) {
                        ResponseModel<Object> responseModel = new ResponseModel<>();
                        responseModel.setCode(200);
                        responseModel.setMessage("Success");
                        responseModel.setData(orderSubscriptionInputModel);
                        model.postValue(responseModel);
                    }
                    if (task.getResult().size() <= 0) {
                        ResponseModel<Object> responseModel = new ResponseModel<>();
                        responseModel.setCode(300);
                        responseModel.setMessage("Success");
                        // For code 300 the data is a fixed string, not an order, so observers must
                        // check the code before casting the data.
                        responseModel.setData("orderSubscriptionInputModel");
                        model.postValue(responseModel);
                    }
                } else {
                    task.getException().printStackTrace();
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                    responseModel.setCode(500);
                    responseModel.setMessage("Failed to get data");
                    model.setValue(responseModel);
                }
            }
        });
        return model;
    }
    //endregion


    //region Cloud Upload
    public MutableLiveData<ResponseModel> uploadToCloud(BackupModel backupModel,
                                                        String myUserName,
                                                        BackupViewModel.OnBackupListener onBackupListener) throws FileNotFoundException {
        // Uploads one backup file and then records it. The final value is 200 only after both the
        // upload and the record write succeed, and 500 if either fails. The file is opened before
        // any task starts, so a missing path throws FileNotFoundException to the caller instead of
        // producing a 500.
        MutableLiveData<ResponseModel> responseModelMutableLiveData = new MutableLiveData<ResponseModel>();
        // The object name is the current time in milliseconds, then two spaces, a hyphen and two
        // spaces, then the backup's name. For example, 1234 and contacts.vcf give "1234  -
        // contacts.vcf", so repeat uploads of the same name become separate objects under the
        // reference from getStorageReference.
        StorageReference ref = FireBaseDatabaseManager.
                getStorageReference(backupModel.getVersion(), myUserName.toLowerCase()).child(new Date().getTime() + "" + "  -  " + "" + backupModel.getName());
        FileInputStream stream = new FileInputStream(new File(backupModel.getPath()));
        UploadTask uploadTask = ref.putStream(stream);
        // The stream is closed once the upload settles, whatever the outcome, so the file handle
        // is released after both success and failure.
        uploadTask.addOnCompleteListener(t -> closeStream(stream));
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                ResponseModel<Object> responseModel = new ResponseModel<>();
                responseModel.setCode(500);
                responseModel.setMessage("Failed");
                responseModel.setData("");
                responseModelMutableLiveData.setValue(responseModel);

            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot attachmentSnapshot) {
                // The download URL is fetched only after the upload succeeds. It becomes the
                // record's URL, which downloadFileFromURL and deleteFile later resolve with
                // getReferenceFromUrl.
                ref.getDownloadUrl().addOnSuccessListener(uri -> {
                    BackupCloudModel cloudModel = new BackupCloudModel();
                    cloudModel.setCreated_at(new Timestamp(new Date()));
                    cloudModel.setFileSize(backupModel.getFileSize());
                    // The version string becomes the record's type, which getFileLive and
                    // getCloudBackups filter on.
                    cloudModel.setType(backupModel.getVersion());
                    cloudModel.setURL(uri.toString());
                    // userid is stored lowercased to match the lowercased filters in the read and
                    // search methods.
                    cloudModel.setUserid(myUserName.toLowerCase());
                    cloudModel.setName(backupModel.getName());
                    FireBaseDatabaseManager.getBackupFilesCollection().add(cloudModel).addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Success");
                            responseModelMutableLiveData.setValue(responseModel);
                        } else {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to log data");
                            responseModelMutableLiveData.setValue(responseModel);
                        }
                    });
                });
            }
        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onProgress(@NonNull UploadTask.TaskSnapshot taskSnapshot) {
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat df = new DecimalFormat("0.0", otherSymbols);
                // Same KB conversion and ratio as in downloadFileFromURL, reported through
                // onProgressUpdate; a total of 0 gives Infinity or NaN in the same way.
                double totalAttachment = formatFileSize(taskSnapshot.getBytesTransferred());
                double totalConvertedAttachmentSize = formatFileSize(backupModel.getFileSize());
                Double progressCount = (totalAttachment / totalConvertedAttachmentSize) * 100;
                onBackupListener.onProgressUpdate(df.format(totalAttachment).concat(" KB") + " / " + df.format(totalConvertedAttachmentSize).concat(" KB"),
                        progressCount);
            }
        });
        return responseModelMutableLiveData;
    }
    //endregion

    public MutableLiveData<ResponseModel> uploadOfferScreenToCloud(MyAccountModel accountModel,
                                                                   String filePath,
                                                                   Long size,
                                                                   BackupViewModel.OnBackupListener onBackupListener) throws FileNotFoundException {
        // Same upload-then-record flow as uploadToCloud, for an offer screenshot at filePath. The
        // file is stored under the OfferScreenShot reference for the user, named with the time and
        // the display name, and recorded in the offer collection. On success the data is the new
        // record's document id and no message is set. size only feeds the progress label.
        MutableLiveData<ResponseModel> responseModelMutableLiveData = new MutableLiveData<ResponseModel>();
        StorageReference ref = FireBaseDatabaseManager.
                getStorageReference("OfferScreenShot", accountModel.getEmail().toLowerCase()).child(new Date().getTime() + "" + "  -  " + "" + accountModel.getDisplayName());
        FileInputStream stream = new FileInputStream(new File(filePath));
        UploadTask uploadTask = ref.putStream(stream);
        uploadTask.addOnCompleteListener(t -> closeStream(stream));
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                ResponseModel<Object> responseModel = new ResponseModel<>();
                responseModel.setCode(500);
                responseModel.setMessage("Failed");
                responseModel.setData("");
                responseModelMutableLiveData.setValue(responseModel);

            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot attachmentSnapshot) {
                ref.getDownloadUrl().addOnSuccessListener(uri -> {
                    CreateOfferModel offerModel = new CreateOfferModel();
                    offerModel.setCreated_at(new Timestamp(new Date()));
                    offerModel.setURL(uri.toString());
                    offerModel.setUserid(accountModel.getEmail().toLowerCase());
                    offerModel.setName(accountModel.getDisplayName());
                    FireBaseDatabaseManager.getOfferFilesCollection().add(offerModel).addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            ResponseModel<String> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setData(task.getResult().getId());
                            responseModelMutableLiveData.setValue(responseModel);
                        } else {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to log data");
                            responseModelMutableLiveData.setValue(responseModel);
                        }
                    });
                });
            }
        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onProgress(@NonNull UploadTask.TaskSnapshot taskSnapshot) {
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat df = new DecimalFormat("0.0", otherSymbols);
                double totalAttachment = formatFileSize(taskSnapshot.getBytesTransferred());
                double totalConvertedAttachmentSize = formatFileSize(size);
                Double progressCount = (totalAttachment / totalConvertedAttachmentSize) * 100;
                onBackupListener.onProgressUpdate(df.format(totalAttachment).concat(" KB") + " / " + df.format(totalConvertedAttachmentSize).concat(" KB"),
                        progressCount);
            }
        });
        return responseModelMutableLiveData;
    }

    public MutableLiveData<ResponseModel> uploadToCloudMediaVia(final int index,
                                                                final List<BackupModel> backupModel,
                                                                String myUserName,
                                                                OnMediaUploadListener onBackupListener,
                                                                final int totalCount,
                                                                final ResultReceiver resultReceiver) throws FileNotFoundException {
        // Uploads backupModel.get(index) and, once it settles, calls itself for index + 1, so
        // files go one at a time in list order until index + 1 equals totalCount. A failed upload
        // or record write does not stop the chain. When the last item settles,
        // onCompleted(totalCount) fires and resultReceiver gets the last index as result code.
        // Each call creates its own LiveData, and the final code is set on the one belonging to
        // the last item's call.
        MutableLiveData<ResponseModel> responseModelMutableLiveData = new MutableLiveData<ResponseModel>();
        // index must be below both totalCount and the list size, or get(index) throws. If
        // totalCount is smaller than the list, items from index totalCount onward are never
        // uploaded.
        final StorageReference ref1 = FireBaseDatabaseManager.
                getStorageReference(backupModel.get(index).getVersion(), myUserName.toLowerCase()).child(new Date().getTime() + "" + "  -  " + "" + backupModel.get(index).getName());
        File file = new File(backupModel.get(index).getPath());
        FileInputStream stream = new FileInputStream(file);
        // The content type comes from the item's getMime, which uploadToCloud does not set.
        UploadTask uploadTask1 = ref1.putStream(stream, new StorageMetadata.Builder().setContentType(backupModel.get(index).getMime()).build());
        uploadTask1.addOnCompleteListener(t -> closeStream(stream));
        uploadTask1.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Example with totalCount 3: a failure on index 0 or 1 moves on to the next file,
                // while a failure on index 2 ends the chain and sends result code 2.
                int nextIndex = index + 1;
                if (nextIndex == totalCount) {
                    ResponseModel<Object> responseModel = new ResponseModel<>();
                    responseModel.setCode(500);
                    responseModel.setMessage("Failed");
                    responseModel.setData("");
                    responseModelMutableLiveData.setValue(responseModel);
                    onBackupListener.onCompleted(totalCount);
                    Bundle resultData = new Bundle();
                    resultReceiver.send(index, resultData);
                    return;
                }
                try {
                    uploadToCloudMediaVia(index + 1, backupModel, myUserName, onBackupListener, totalCount, resultReceiver);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    finishMediaChain(responseModelMutableLiveData, onBackupListener, totalCount, resultReceiver);
                }

            }
        }).addOnSuccessListener(taskSnapshot -> {
            ref1.getDownloadUrl().addOnSuccessListener(uri -> {
                BackupCloudModel cloudModel = new BackupCloudModel();
                cloudModel.setCreated_at(new Timestamp(new Date()));
                cloudModel.setFileSize(backupModel.get(index).getFileSize());
                cloudModel.setType(backupModel.get(index).getVersion());
                cloudModel.setURL(uri.toString());
                cloudModel.setUserid(myUserName.toLowerCase());
                cloudModel.setName(backupModel.get(index).getName());
                FireBaseDatabaseManager.getBackupFilesCollection().add(cloudModel).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        int nextIndex = index + 1;
                        // Only the last item's outcome decides the final code: it is 200 here even
                        // if earlier items failed.
                        if (nextIndex == totalCount) {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(200);
                            responseModel.setMessage("Success");
                            responseModelMutableLiveData.setValue(responseModel);
                            onBackupListener.onCompleted(totalCount);
                            Bundle resultData = new Bundle();
                            resultReceiver.send(index, resultData);
                            return;
                        }
                        try {
                            uploadToCloudMediaVia(index + 1, backupModel, myUserName, onBackupListener, totalCount, resultReceiver);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            finishMediaChain(responseModelMutableLiveData, onBackupListener, totalCount, resultReceiver);
                        }
                    } else {
                        // The record write failed but the file remains in storage; the chain goes
                        // on just as it does after an upload failure.
                        int nextIndex = index + 1;
                        if (nextIndex == totalCount) {
                            ResponseModel<Object> responseModel = new ResponseModel<>();
                            responseModel.setCode(500);
                            responseModel.setMessage("Failed to log data");
                            responseModelMutableLiveData.setValue(responseModel);
                            onBackupListener.onCompleted(totalCount);
                            Bundle resultData = new Bundle();
                            resultReceiver.send(index, resultData);
                            return;
                        }
                        try {
                            uploadToCloudMediaVia(index + 1, backupModel, myUserName, onBackupListener, totalCount, resultReceiver);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            finishMediaChain(responseModelMutableLiveData, onBackupListener, totalCount, resultReceiver);
                        }
                    }
                });
            });
        }).addOnProgressListener(taskSnapshot -> {
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat df = new DecimalFormat("0.0", otherSymbols);
            double totalAttachment = formatFileSize(taskSnapshot.getBytesTransferred());
            double totalConvertedAttachmentSize = formatFileSize(backupModel.get(index).getFileSize());
            Double progressCount = (totalAttachment / totalConvertedAttachmentSize) * 100;
            // The label counts files, so index 2 with totalCount 5 shows "3 of 5", while the
            // percentage covers only the bytes of the current file.
            onBackupListener.onProgressUpdate((index + 1) + " of " + totalCount,
                    progressCount, totalCount);
        });
        return responseModelMutableLiveData;
    }

    public MutableLiveData<ResponseModel> uploadToCloudMedia(List<BackupModel> backupModel,
                                                             BackupModel backupModel1,
                                                             String myUserName,
                                                             OnMediaUploadListener onBackupListener,
                                                             int index,
                                                             int totalCount) throws FileNotFoundException {
        MutableLiveData<ResponseModel> responseModelMutableLiveData = new MutableLiveData<>();
        return responseModelMutableLiveData;
    }

    //region Feedback
    public void addFeedback(HashMap<String, Object> user) {
        // Adds the feedback map as a new document. No listener is attached, so no outcome reaches
        // the caller.
        FireBaseDatabaseManager.getFeedbackReference().add(user);
    }
    //endregion

    private static void closeStream(FileInputStream stream) {
        // An IOException on close is printed rather than thrown, because this runs inside a
        // completion callback with no caller to receive it.
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a media upload chain early with code 500 and notifies both listeners just as the normal
     * last step does. The result code totalCount - 1 equals the index the normal path sends for
     * the last item, for example 4 when totalCount is 5.
     */
    private void finishMediaChain(MutableLiveData<ResponseModel> liveData, OnMediaUploadListener listener,
                                  int totalCount, ResultReceiver resultReceiver) {
        ResponseModel<Object> responseModel = new ResponseModel<>();
        responseModel.setCode(500);
        responseModel.setMessage("Failed");
        responseModel.setData("");
        liveData.setValue(responseModel);
        listener.onCompleted(totalCount);
        resultReceiver.send(totalCount - 1, new Bundle());
    }

    /**
     * Converts bytes to kilobytes of 1024 bytes without rounding; for example 1536 gives 1.5.
     * Rounding to one decimal happens only in the progress callers' DecimalFormat.
     */
    public static double formatFileSize(long size) {
        double fileSizeInKB = (double) size / 1024;
        return fileSizeInKB;
    }
    /**
     * Logs at warn level under TAG. Concatenating with an empty string turns a null msg into the
     * text "null".
     */
    public void logErrorMessage(String msg){
        Log.w(TAG,""+msg);
    }
}
