/*
 * Static helpers that read and write backup files on external storage; each async method returns a
 * MutableLiveData at once, and a background task later posts one ResponseModel to it (code 200
 * with data, or 404 with null data). Contact, SMS and call backups go through writeFile. It
 * encrypts the serialized list with a caller password, wraps that and the password in a FileModel,
 * and encrypts the FileModel again with a fixed key. getCalls, getSms and getContacts undo the two
 * layers in reverse order, and getBackups lists the resulting .bk files. The apk helpers scan
 * backup folders or the storage tree and build RestoreAppModel entries from archive metadata,
 * while writeTemp and getTempData keep unencrypted JSON in a hidden .temp folder.
 */
package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.FileModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.RestoreAppModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.view.viewModel.SearchApkViewModel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every folder path is rebuilt from the external storage root on each call, so
 * writers and readers must keep the same folder names.
 */
public class FileHandling {

    /**
     * Returns before anything is written; the result arrives later through postValue from the
     * AsyncTask pool. The file is named version plus ext, so getBackups only lists it when ext is
     * ".bk".
     */
    public static MutableLiveData<ResponseModel> writeFile(Serializable inputData, String version,String ext,
                                                           String password,int item_counts,String type) {
        final MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            // Inner layer: the Gson JSON of inputData is encrypted with the caller's password,
            // which the readers later take back from the FileModel to decrypt it.
            String encryptedData = Encryption.getDefault(password,
                    "Salt", new byte[16]).encryptOrNull(new Gson().toJson(inputData));

            FileModel saveModel = new FileModel();
            saveModel.setName(version);
            // The password is kept in the more field because getCalls, getSms and getContacts read
            // it from there to build the inner decryptor; changing this field breaks the restore
            // of existing files.
            saveModel.setMore(password);
            saveModel.setData(encryptedData);
            saveModel.setDate(new java.util.Date().getTime());
            saveModel.setItemCount(item_counts);
            // getBackups reads type back as the version shown for the file; its fallback by file
            // name uses the labels "Calls", "Contacts" and "Messages".
            saveModel.setType(type);

            // Outer layer: the whole FileModel, inner ciphertext included, is encrypted again with
            // the fixed key that every reader in this class applies first.
            String data = Encryption.getDefault("YOUR_BACKUP_ENCRYPTION_KEY",
                    "Salt", new byte[16]).encryptOrNull(new Gson().toJson(saveModel));
            File sd = Environment.getExternalStorageDirectory();
            File mined = new File(sd.getAbsolutePath()+"/BackupRestore/Contact_Sms_Calls");
            // The result of mkdirs is not checked, so a folder that cannot be created shows up as
            // the FileOutputStream failure below.
            mined.mkdirs();
            File file = new File(mined, version+ext);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                // If encryptOrNull yielded null, trim throws here inside the try, and the caller
                // gets the 404 response instead of a file path.
                outputStreamWriter.write((data).trim());
                outputStreamWriter.close();
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                ResponseModel failedModel = new ResponseModel();
                failedModel.setCode(404);
                failedModel.setMessage("failed");
                failedModel.setData(null);
                liveData.postValue(failedModel);
                // Returning here keeps the success response below from also being posted.
                return;
            }

            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            // On success the data is the absolute path, e.g. version "calls_1" with ext ".bk"
            // gives .../BackupRestore/Contact_Sms_Calls/calls_1.bk.
            responseModel.setData(file.getAbsolutePath());
            liveData.postValue(responseModel);
        });
        return liveData;
    }

    /**
     * Lists every non-empty .bk file in the Contact_Sms_Calls folder as a BackupModel. Each file's
     * version comes from decrypting only its outer layer, so no password is needed here. Always
     * posts code 200, with an empty list when nothing matches.
     */
    public static MutableLiveData<ResponseModel> getBackups() {
        // Built once on the calling thread and shared by the background loop for every file.
        Encryption encryption = Encryption.getDefault("YOUR_BACKUP_ENCRYPTION_KEY",
                "Salt", new byte[16]);
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<BackupModel> backupModelList = new ArrayList<>();
            File sd = Environment.getExternalStorageDirectory();
            File mined = new File(sd.getAbsolutePath()+"/BackupRestore/Contact_Sms_Calls");
            if (!mined.exists()){
                mined.mkdirs();
            }
            // listFiles returns null when the path is not a readable directory, so the loop is
            // entered only when it returns an array.
            if(mined.listFiles()!=null) {
                for (File file : mined.listFiles()) {
                    // Empty files and anything not ending in .bk, such as the .temp folder used by
                    // writeTemp, are skipped.
                    if (file.length() > 0 && file.getPath().endsWith(".bk")) {
                        BackupModel backupModel = new BackupModel();
                        backupModel.setPath(file.getPath());
                        backupModel.setName(file.getName());
                        backupModel.setFileSize(file.length());
                        backupModel.setLastModified(file.lastModified());
                        StringBuilder text = new StringBuilder();
                        try {
                            FileModel model;
                            // Lines are joined without separators and the result is trimmed before
                            // decrypting, so line breaks in the stored text are dropped.
                            BufferedReader br = new BufferedReader(new FileReader(new File(file.getPath())));
                            String line;
                            while ((line = br.readLine()) != null) {
                                text.append(line);
                            }
                            br.close();
                            line = encryption.decryptOrNull(text.toString().trim());
                            // If decryption yields null, Gson returns null, and model.getType()
                            // then throws a NullPointerException that lands in the catch below.
                            model = new Gson().fromJson(line, FileModel.class);
                            backupModel.setVersion(model.getType());
                            text.setLength(0);
                        } catch (IOException | RuntimeException e) {
                            // Read failures and parse failures both end up here. The entry is
                            // still listed; only its version is taken from the file name instead.
                            e.printStackTrace();
                            // Guess the backup type from the file name when it can't be read
                            if (backupModel.getName().toLowerCase().startsWith("call")) {
                                // Prefix checks ignore case, e.g. "Calls_2.bk" becomes "Calls" and
                                // "notes.bk" becomes "unknown".
                                backupModel.setVersion("Calls");
                            } else if (backupModel.getName().toLowerCase().startsWith("contact")) {
                                backupModel.setVersion("Contacts");
                            } else if (backupModel.getName().toLowerCase().startsWith("messages")) {
                                backupModel.setVersion("Messages");
                            } else {
                                backupModel.setVersion("unknown");
                            }
                        }
                        // Every matching file is added whether it could be read or not, so a
                        // corrupt backup still appears in the list.
                        backupModelList.add(backupModel);
                    }
                }
            }

            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            responseModel.setData(backupModelList);
            liveData.postValue(responseModel);
        });
        return liveData;
    }

    /**
     * Collects apk backups from BackupRestore/Apps, then appends the ones found directly under
     * BackupRestore through getOlderApps, so entries from the Apps folder come first. Files the
     * package manager cannot parse are dropped without notice. Always posts code 200.
     */
    public static MutableLiveData<ResponseModel> getAppBackups(Context context) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<RestoreAppModel> restoreAppModels = new ArrayList<>();
            File sd = Environment.getExternalStorageDirectory();
            File mined = new File(sd.getAbsolutePath()+"/BackupRestore/Apps");
            if (!mined.exists()){
                mined.mkdirs();
            }
            if(mined.exists()){
                if(mined.isDirectory() && mined.listFiles() != null){
                    for(File file : mined.listFiles()){
                        if (file.length() > 0 && file.getPath().endsWith(".apk")) {
                            final String filePath = file.getPath();
                            // getPackageArchiveInfo returns null for files it cannot parse as
                            // packages; those files are skipped.
                            final PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                            if (info != null) {
                                final String version = info.versionName;
                                final ApplicationInfo appInfo = info.applicationInfo;
                                // The ApplicationInfo of an archive does not point at the file on
                                // disk, so both source paths are set to the apk path; this lets
                                // loadIcon read the icon from the archive itself.
                                if (Build.VERSION.SDK_INT >= 8) {
                                    appInfo.sourceDir = filePath;
                                    appInfo.publicSourceDir = filePath;
                                }
                                final Drawable icon = appInfo.loadIcon(context.getPackageManager());
                                RestoreAppModel restoreAppModel = new RestoreAppModel();
                                restoreAppModel.setIcon(icon);
                                restoreAppModel.setPath(filePath);
                                restoreAppModel.setVersion(version);
                                restoreAppModel.setName(file.getName());
                                // The size shown for the app is the byte length of the apk file.
                                restoreAppModel.setApp_memory(new File(filePath).length());
                                restoreAppModels.add(restoreAppModel);
                            }
                        }
                    }
                }
            }
            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            // getOlderApps runs synchronously here, still on the background thread, and its
            // entries follow those from the Apps folder.
            restoreAppModels.addAll(FileHandling.getOlderApps(context));
            responseModel.setData(restoreAppModels);
            liveData.postValue(responseModel);
        });
        return liveData;
    }


    /**
     * Walks external storage from its root with travelPath and posts every parsable apk as a
     * RestoreAppModel list with code 200. The listener is called on the background thread as each
     * file is visited, while the list is posted only once the whole walk ends.
     */
    public static MutableLiveData<ResponseModel> searchDeviceFiles(Context context,
            SearchApkViewModel.SearchApkModelListener listener) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            ArrayList<RestoreAppModel> restoreAppModels = new ArrayList<>();
            final File path = Environment.getExternalStorageDirectory();
            if (path != null) {
                // Depth starts at 0 for the storage root.
                travelPath(path,0,restoreAppModels,listener);
            }
            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            responseModel.setData(restoreAppModels);
            liveData.postValue(responseModel);
        });
        return liveData;
    }


    // Recursively collects .apk files up to a depth of 4 directories
    private static void travelPath(File path, int state,List<RestoreAppModel> list
            , SearchApkViewModel.SearchApkModelListener listener) {
        // Each call catches its own exceptions, so a failure in one folder stops only that folder,
        // e.g. listFiles returning null for an unreadable folder, and the parent's loop goes on
        // with its next entry.
        try {
            if (path != null) {
                if(!path.exists()){
                    return;
                }
                if (state > 4){
                    return;
                }
                // Entries are handled in the order listFiles returns them, with subfolders walked
                // as soon as they are met.
                for (File file : path.listFiles()) {
                    if (file.isFile()) {
                        final String app = file.getName();
                        if(app.endsWith(".apk")){
                            // This inner catch keeps one broken apk from ending the scan of the
                            // rest of its folder.
                            try {
                                if (file.length() > 0 && file.getPath().endsWith(".apk")) {
                                    final String filePath = file.getPath();
                                    // Takes the context from MyApplication, since this method
                                    // receives no Context.
                                    final PackageInfo info = MyApplication.
                                            getAppContext().getPackageManager()
                                            .getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                                    if (info != null) {
                                        final String  version = info.versionName;
                                        final ApplicationInfo appInfo = info.applicationInfo;
                                        if (Build.VERSION.SDK_INT >= 8) {
                                            appInfo.sourceDir = filePath;
                                            appInfo.publicSourceDir = filePath;
                                        }
                                        final Drawable icon = appInfo.loadIcon(MyApplication
                                                .getAppContext().getPackageManager());
                                        RestoreAppModel restoreAppModel = new RestoreAppModel();
                                        restoreAppModel.setIcon(icon);
                                        restoreAppModel.setPath(filePath);
                                        restoreAppModel.setVersion(version);
                                        restoreAppModel.setName(file.getName());
                                        restoreAppModel.setApp_memory(new File(filePath).length());
                                        list.add(restoreAppModel);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // Every regular file visited is reported to onFileUpdate by name, not only
                        // apk files.
                        if(app!=null) {
                            listener.onFileUpdate(app);
                        }
                    } else {
                        // A walk from the root enters folders at depths 1 to 4 only, e.g.
                        // root/a/b/c/d/x.apk is found, but nothing inside root/a/b/c/d/e is
                        // listed.
                        if(state<4 && file != null) {
                            FileHandling.travelPath(file, state + 1, list, listener);
                        }
                    }
                }
            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    /**
     * Scans only the top level of BackupRestore for non-empty apk files, in the same way
     * getAppBackups scans the Apps folder, and returns the list directly. Unlike the other readers
     * it runs on the caller's thread, so the disk access and package parsing happen there.
     */
    public static List<RestoreAppModel> getOlderApps(Context context) {
        List<RestoreAppModel> olderList = new ArrayList<RestoreAppModel>();;
        File sd = Environment.getExternalStorageDirectory();
        File mined = new File(sd.getAbsolutePath()+"/BackupRestore");
        if (!mined.exists()){
            mined.mkdirs();
        }
        if(mined.exists()) {
            if (mined.isDirectory() && mined.listFiles() != null) {
                for (File file : mined.listFiles()) {
                    // Subfolders such as Apps and Contact_Sms_Calls are skipped because their
                    // names do not end in .apk.
                    if (file.length() > 0 && file.getPath().endsWith(".apk")) {
                        final String filePath = file.getPath();
                        final PackageInfo info = context.getPackageManager().getPackageArchiveInfo(
                                filePath, PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            final String version = info.versionName;
                            final ApplicationInfo appInfo = info.applicationInfo;
                            if (Build.VERSION.SDK_INT >= 8) {
                                appInfo.sourceDir = filePath;
                                appInfo.publicSourceDir = filePath;
                            }
                            final Drawable icon = appInfo.loadIcon(context.getPackageManager());
                            RestoreAppModel restoreAppModel = new RestoreAppModel();
                            restoreAppModel.setIcon(icon);
                            restoreAppModel.setPath(filePath);
                            restoreAppModel.setVersion(version);
                            restoreAppModel.setName(file.getName());
                            restoreAppModel.setApp_memory(new File(filePath).length());
                            olderList.add(restoreAppModel);
                        }
                    }
                }
            }
        } else {
            // Reached only when the folder could not be created; the caller then gets an empty
            // list.
            return new ArrayList<>();
        }

        return olderList;
    }

    /**
     * Restores call log entries from a file written by writeFile. The fixed key decrypts the
     * FileModel, whose more field holds the password for the inner layer, and that plaintext is
     * parsed as a CallLogInfo list. Any read, decrypt or parse failure posts code 404 with null
     * data.
     */
    public static MutableLiveData<ResponseModel> getCalls(BackupModel backupModel) {
        Encryption encryption = Encryption.getDefault("YOUR_BACKUP_ENCRYPTION_KEY",
                "Salt", new byte[16]);
        MutableLiveData<ResponseModel> callsModelLiveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<CallLogInfo> callsModelArrayList = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            try {
                // Lines are joined back with a trailing '\n' each; getBackups instead joins them
                // without separators and trims.
                BufferedReader br = new BufferedReader(new FileReader(new
                        File(backupModel.getPath())));
                String line;
                FileModel model;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                line = encryption.decryptOrNull(text.toString());
                // If the outer decryption yields null, Gson returns null, and the getMore call
                // below throws into the 404 path.
                model = new Gson().fromJson(line,FileModel.class);
                // The inner key is the password that writeFile stored in the more field.
                Encryption encryption1 = Encryption.getDefault(model.getMore(),
                        "Salt", new byte[16]);
                line = encryption1.decryptOrNull(model.getData());
                // The TypeToken keeps the generic element type, which ArrayList.class alone would
                // lose, so Gson builds CallLogInfo objects rather than maps.
                Type listType = new TypeToken<ArrayList<CallLogInfo>>(){}.getType();
                // If the inner decryption yields null, Gson returns null here, and that null is
                // posted below with code 200.
                callsModelArrayList = new Gson().fromJson(line,listType);
                text.setLength(0);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                ResponseModel responseModel = new ResponseModel();
                responseModel.setCode(404);
                responseModel.setMessage("failed");
                responseModel.setData(null);
                callsModelLiveData.postValue(responseModel);
                return;
            }
            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            responseModel.setData(callsModelArrayList);
            callsModelLiveData.postValue(responseModel);
        });
        return callsModelLiveData;
    }

    /**
     * Reads a backup the same way as getCalls, in two layers, and parses the inner plaintext as a
     * SmsBackupModel list; failures post code 404 with null data.
     */
    public static MutableLiveData<ResponseModel> getSms(BackupModel backupModel) {
        Encryption encryption = Encryption.getDefault("YOUR_BACKUP_ENCRYPTION_KEY",
                "Salt", new byte[16]);
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<SmsBackupModel> smsModelArrayList = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(new
                        File(backupModel.getPath())));
                String line;
                FileModel model;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                line = encryption.decryptOrNull(text.toString());
                model = new Gson().fromJson(line,FileModel.class);
                Encryption encryption1 = Encryption.getDefault(model.getMore(),
                        "Salt", new byte[16]);
                line = encryption1.decryptOrNull(model.getData());
                // Gson fills SmsBackupModel fields by JSON name and ignores names it does not
                // know, so the element type must match what writeFile serialized for message
                // backups.
                Type listType = new TypeToken<ArrayList<SmsBackupModel>>(){}.getType();
                smsModelArrayList = new Gson().fromJson(line,listType);
                text.setLength(0);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                ResponseModel responseModel = new ResponseModel();
                responseModel.setCode(404);
                responseModel.setMessage("failed");
                responseModel.setData(null);
                liveData.postValue(responseModel);
                return;
            }
            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            responseModel.setData(smsModelArrayList);
            liveData.postValue(responseModel);
        });
        return liveData;
    }

    /**
     * Reads a backup the same way as getCalls, in two layers, and ends with a list of Contact
     * entities; failures post code 404 with null data.
     */
    public static MutableLiveData<ResponseModel> getContacts(BackupModel backupModel) {
        // As in the other readers, this outer Encryption is built on the calling thread before the
        // background task starts.
        Encryption encryption = Encryption.getDefault("YOUR_BACKUP_ENCRYPTION_KEY",
                "Salt", new byte[16]);
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<Contact> contacts = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(new
                        File(backupModel.getPath())));
                String line;
                FileModel model;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                line = encryption.decryptOrNull(text.toString());
                model = new Gson().fromJson(line,FileModel.class);
                Encryption encryption1 = Encryption.getDefault(model.getMore(),
                        "Salt", new byte[16]);
                line = encryption1.decryptOrNull(model.getData());
                Type listType = new TypeToken<ArrayList<Contact>>(){}.getType();
                contacts = new Gson().fromJson(line,listType);
                text.setLength(0);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                ResponseModel responseModel = new ResponseModel();
                responseModel.setCode(404);
                responseModel.setMessage("failed");
                responseModel.setData(null);
                liveData.postValue(responseModel);
                return;
            }
            ResponseModel responseModel = new ResponseModel();
            responseModel.setCode(200);
            responseModel.setMessage("success");
            responseModel.setData(contacts);
            liveData.postValue(responseModel);
        });
        return liveData;
    }


    /**
     * Wraps the UTF-8 bytes of data in an in-memory stream. UTF-8 is always supported, but the
     * exception must still be declared because getBytes is given the charset by name.
     */
    public static InputStream getInputStream(String data)
            throws UnsupportedEncodingException {
        return new ByteArrayInputStream(data.getBytes("UTF-8"));
    }

    /**
     * Stores inputData as plain JSON with no encryption in the hidden .temp folder under
     * Contact_Sms_Calls, named exactly version with no extension, so getBackups never lists it. It
     * runs on a new Thread rather than the AsyncTask pool. On success it posts code 200 with the
     * absolute file path, which getTempData can read back.
     */
    public static MutableLiveData<ResponseModel> writeTemp(Serializable inputData, String version) {
        MutableLiveData<ResponseModel> responseModelLiveData = new MutableLiveData<>();
        // The response is created here with success preset, changed only on failure, and posted
        // from the worker thread.
        ResponseModel responseModel = new ResponseModel();
        responseModel.setCode(200);
        responseModel.setMessage("success");
        new Thread(() -> {
            String data = new Gson().toJson(inputData);
            File sd = Environment.getExternalStorageDirectory();
            File mined = new File(sd.getAbsolutePath()+"/BackupRestore/Contact_Sms_Calls/.temp");
            mined.mkdirs();
            File file = new File(mined.getPath()+ "/"+version);
            // FileOutputStream truncates an existing file of the same name, so a repeated version
            // replaces the earlier temp data.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                outputStreamWriter.write((data).trim());
                outputStreamWriter.close();
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                responseModel.setCode(404);
                responseModel.setMessage("failed");
                responseModel.setData(null);
                responseModelLiveData.postValue(responseModel);
                return;
            }
            responseModel.setData(file.getAbsolutePath());
            responseModelLiveData.postValue(responseModel);
        }).start();
        return  responseModelLiveData;
    }


    /**
     * Reads a file written by writeTemp and parses it by type: "Calls" gives CallLogInfo,
     * "Contacts" gives Contact, and any other value, "Messages" included, gives SmsBackupModel.
     * type must not be null, since equals is called on it.
     */
    public static MutableLiveData<ResponseModel> getTempData(String path,String type) {
        final MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        final ResponseModel responseModel = new ResponseModel();
        responseModel.setCode(200);
        responseModel.setMessage("success");
        AsyncTask.execute(() -> {
            ArrayList<CallLogInfo> callLogsList = new ArrayList<>();
            ArrayList<SmsBackupModel> smsInfoList = new ArrayList<>();
            ArrayList<Contact> contacts = new ArrayList<>();

            StringBuilder text = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(new File(path)));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                // The comparison is case-sensitive, so "calls" falls through to the SMS branch.
                if (type.equals("Calls")){
                    Type listType = new TypeToken<ArrayList<CallLogInfo>>(){}.getType();
                    callLogsList = new Gson().fromJson(text.toString(),listType);
                    responseModel.setData(callLogsList);
                }else if (type.equals("Contacts")){
                    Type listType = new TypeToken<ArrayList<Contact>>(){}.getType();
                    contacts = new Gson().fromJson(text.toString(),listType);
                    responseModel.setData(contacts);
                }else {
                    Type listType = new TypeToken<ArrayList<SmsBackupModel>>(){}.getType();
                    smsInfoList = new Gson().fromJson(text.toString(),listType);
                    responseModel.setData(smsInfoList);
                }
                text.setLength(0);
                liveData.postValue(responseModel);
            }catch (IOException e){
                e.printStackTrace();
                responseModel.setCode(404);
                responseModel.setData(null);
                liveData.postValue(responseModel);
            }
        });
        return liveData;
    }
}
