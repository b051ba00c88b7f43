package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.Telephony;

import androidx.lifecycle.MutableLiveData;

import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's SMS messages and exports them as text, Excel and PDF files under
 * BackupRestore. Like ContactUtils, every method works on a background thread and posts a
 * ResponseModel: the messages, or the path of the written file.
 */
public class SmsLogUtils {

    Context context;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.ENGLISH);
    private static SmsLogUtils instance;

    /**
     * Keeps the first Context it is given for as long as the singleton lives.
     */
    private SmsLogUtils(Context context) {
        this.context = context;
    }

    public static SmsLogUtils getInstance(Context context) {
        if (instance == null)
            instance = new SmsLogUtils(context);

        return instance;
    }

    /**
     * Posts code 200 with every message of every box (received, sent, drafts ...), newest first.
     */
    public MutableLiveData<ResponseModel> getMainList() {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<SmsBackupModel> messages = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                    new String[]{Telephony.Sms.ADDRESS, Telephony.Sms.PERSON, Telephony.Sms.BODY,
                            Telephony.Sms.DATE, Telephony.Sms.TYPE, Telephony.Sms.READ, Telephony.Sms.STATUS},
                    null, null, Telephony.Sms.DATE + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SmsBackupModel sms = new SmsBackupModel();
                    sms.setStrAddress(cursor.getString(0));
                    sms.setIntPerson(cursor.getInt(1));
                    sms.setStrBody(cursor.getString(2));
                    sms.setLongDate(cursor.getLong(3));
                    sms.setStrFormattedDate(dateFormat.format(new Date(cursor.getLong(3))));
                    sms.setIntType(cursor.getInt(4));
                    sms.setIntRead(cursor.getInt(5));
                    sms.setIntStatus(cursor.getInt(6));
                    messages.add(sms);
                }
                cursor.close();
            }
            ResponseModel response = new ResponseModel();
            response.setCode(200);
            response.setMessage("success");
            response.setData(messages);
            liveData.postValue(response);
        });
        return liveData;
    }

    private static String typeName(int type) {
        switch (type) {
            case Telephony.Sms.MESSAGE_TYPE_INBOX:
                return "Received";
            case Telephony.Sms.MESSAGE_TYPE_SENT:
                return "Sent";
            default:
                return "Other";
        }
    }

    /**
     * Writes one block of lines per message under BackupRestore/TextFile.
     */
    public MutableLiveData<ResponseModel> writeSmsToTxt(List<SmsBackupModel> messages) {
        return CallLogUtils.export(ConstantKeys.BACKUP_TXT_DIRECTORY, "Messages", ".txt", file -> {
            try (FileWriter writer = new FileWriter(file)) {
                for (SmsBackupModel sms : messages) {
                    writer.write("Address: " + sms.getStrAddress() + "\n");
                    writer.write("Type: " + typeName(sms.getIntType()) + "\n");
                    writer.write("Date: " + sms.getStrFormattedDate() + "\n");
                    writer.write("Message: " + sms.getStrBody() + "\n\n");
                }
            }
        });
    }

    /**
     * The address, type, date and body of each message.
     */
    private static List<String[]> rows(List<SmsBackupModel> messages) {
        List<String[]> rows = new ArrayList<>();
        for (SmsBackupModel sms : messages) {
            rows.add(new String[]{sms.getStrAddress(), typeName(sms.getIntType()), sms.getStrFormattedDate(), sms.getStrBody()});
        }
        return rows;
    }

    /**
     * Writes an .xls sheet, one row per message under a header row, under BackupRestore/Excel.
     */
    public MutableLiveData<ResponseModel> writeSmsToExcel(List<SmsBackupModel> messages) {
        return CallLogUtils.export(ConstantKeys.BACKUP_EXCEL_DIRECTORY, "Messages", ".xls",
                file -> CallLogUtils.writeSheet(file, new String[]{"Address", "Type", "Date", "Message"}, rows(messages)));
    }

    /**
     * Renders the messages as a five-column table in a PDF under BackupRestore/PDF.
     */
    public MutableLiveData<ResponseModel> writeSmsToPDF(List<SmsBackupModel> messages) {
        return CallLogUtils.export(ConstantKeys.BACKUP_PDF_DIRECTORY, "Messages_PDF", ".pdf",
                file -> CallLogUtils.writeTable(file, "Message Details", new String[]{"Address", "Type", "Date", "Message"}, rows(messages)));
    }
}
