package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.Telephony;

import androidx.lifecycle.MutableLiveData;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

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
     * Writes one block of lines per message under BackupRestore/TextFile. Posts the path with
     * code 200, or code 404 with empty data when the file can't be written.
     */
    public MutableLiveData<ResponseModel> writeSmsToTxt(List<SmsBackupModel> messages) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            File file = CallLogUtils.newFile(ConstantKeys.BACKUP_TXT_DIRECTORY, "Messages", ".txt");
            try (FileWriter writer = new FileWriter(file)) {
                for (SmsBackupModel sms : messages) {
                    writer.write("Address: " + sms.getStrAddress() + "\n");
                    writer.write("Type: " + typeName(sms.getIntType()) + "\n");
                    writer.write("Date: " + sms.getStrFormattedDate() + "\n");
                    writer.write("Message: " + sms.getStrBody() + "\n\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
                CallLogUtils.post(liveData, 404, "");
                return;
            }
            CallLogUtils.post(liveData, 200, file.getPath());
        });
        return liveData;
    }

    /**
     * Writes an .xls sheet, one row per message under a header row, under BackupRestore/Excel.
     */
    public MutableLiveData<ResponseModel> writeSmsToExcel(List<SmsBackupModel> messages) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            File file = CallLogUtils.newFile(ConstantKeys.BACKUP_EXCEL_DIRECTORY, "Messages", ".xls");
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            try {
                WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                WritableSheet sheet = workbook.createSheet("sheet1", 0);
                sheet.addCell(new Label(0, 0, "Address"));
                sheet.addCell(new Label(1, 0, "Type"));
                sheet.addCell(new Label(2, 0, "Date"));
                sheet.addCell(new Label(3, 0, "Message"));
                for (int i = 0; i < messages.size(); i++) {
                    SmsBackupModel sms = messages.get(i);
                    sheet.addCell(new Label(0, i + 1, sms.getStrAddress()));
                    sheet.addCell(new Label(1, i + 1, typeName(sms.getIntType())));
                    sheet.addCell(new Label(2, i + 1, sms.getStrFormattedDate()));
                    sheet.addCell(new Label(3, i + 1, sms.getStrBody()));
                }
                workbook.write();
                workbook.close();
            } catch (Exception e) {
                e.printStackTrace();
                CallLogUtils.post(liveData, 404, "");
                return;
            }
            CallLogUtils.post(liveData, 200, file.getPath());
        });
        return liveData;
    }

    /**
     * Renders the messages as a five-column table in a PDF under BackupRestore/PDF.
     */
    public MutableLiveData<ResponseModel> writeSmsToPDF(List<SmsBackupModel> messages) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            File file = CallLogUtils.newFile(ConstantKeys.BACKUP_PDF_DIRECTORY, "Messages_PDF", ".pdf");
            try {
                Document document = new Document();
                PdfWriter.getInstance(document, new FileOutputStream(file));
                document.open();
                document.setPageSize(PageSize.A4);
                document.addCreationDate();
                document.addAuthor("Example Developer");
                document.addCreator("All Backup Restore App.");

                BaseFont urName = BaseFont.createFont("assets/fonts/Font_Regular.ttf", "UTF-8", true);
                Font titleFont = new Font(urName, 36.0f, Font.NORMAL, BaseColor.BLACK);
                Paragraph title = new Paragraph(new Chunk("Message Details\n\n", titleFont));
                title.setAlignment(Element.ALIGN_CENTER);
                document.add(title);

                PdfPTable table = new PdfPTable(5);
                for (String header : new String[]{"Sr. No", "Address", "Type", "Date", "Message"}) {
                    PdfPCell cell = new PdfPCell(new Phrase(header));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(cell);
                }
                table.setHeaderRows(1);
                for (int i = 0; i < messages.size(); i++) {
                    SmsBackupModel sms = messages.get(i);
                    table.addCell(String.valueOf(i + 1));
                    table.addCell(sms.getStrAddress());
                    table.addCell(typeName(sms.getIntType()));
                    table.addCell(sms.getStrFormattedDate());
                    table.addCell(sms.getStrBody());
                }
                document.add(table);
                document.close();
            } catch (Exception e) {
                e.printStackTrace();
                CallLogUtils.post(liveData, 404, "");
                return;
            }
            CallLogUtils.post(liveData, 200, file.getPath());
        });
        return liveData;
    }
}
