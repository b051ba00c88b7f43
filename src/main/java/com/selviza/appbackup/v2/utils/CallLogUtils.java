/*
 * Reads call-log rows through the content resolver into CallLogInfo lists, and writes such lists
 * to .txt, .xls or .pdf files. Each public method returns a new MutableLiveData at once and fills
 * it later from AsyncTask.execute, so callers must observe it rather than read it right away. The
 * static helpers form the export pipeline: export asks newFile for a file, runs a FileWork on it,
 * and hands the outcome to post. The instance holds the Context for queries and one shared date
 * format.
 */
package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.CallLog;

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
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.ResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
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
 * Reads the device's call log and exports calls as text, Excel and PDF files under BackupRestore.
 * Like ContactUtils, every method works on a background thread and posts a ResponseModel: the
 * calls, or the path of the written file.
 */
public class CallLogUtils {

    /**
     * This is the Context captured by the first getInstance call; the Context passed to later
     * calls is ignored.
     */
    Context context;
    /**
     * English month names are used regardless of the device locale, and every call read is
     * formatted with this one instance.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.ENGLISH);
    private static CallLogUtils instance;

    /**
     * Keeps the first Context it is given for as long as the singleton lives.
     */
    private CallLogUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns the single shared instance; the context argument matters only on the first call,
     * when instance is still null.
     */
    public static CallLogUtils getInstance(Context context) {
        if (instance == null)
            instance = new CallLogUtils(context);

        return instance;
    }

    /**
     * A null type means no selection clause, so the query returns calls of every type.
     */
    public MutableLiveData<ResponseModel> getAllCalls() {
        return getCalls(null);
    }

    /**
     * Each of these passes one CallLog.Calls type constant, which readCalls turns into a TYPE=?
     * selection.
     */
    public MutableLiveData<ResponseModel> getIncommingCalls() {
        return getCalls(CallLog.Calls.INCOMING_TYPE);
    }

    public MutableLiveData<ResponseModel> getOutgoingCalls() {
        return getCalls(CallLog.Calls.OUTGOING_TYPE);
    }

    public MutableLiveData<ResponseModel> getMissedCalls() {
        return getCalls(CallLog.Calls.MISSED_TYPE);
    }

    /**
     * Posts code 200 with the calls of the type, newest first; a null type gives every call.
     */
    private MutableLiveData<ResponseModel> getCalls(Integer type) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        // The query runs off the main thread, and the value arrives through postValue, so
        // observers see it on the main thread some time later.
        AsyncTask.execute(() -> {
            ResponseModel response = new ResponseModel();
            // The code is 200 unconditionally here, so a null cursor yields an empty list, not a
            // failure code.
            response.setCode(200);
            response.setMessage("success");
            response.setData(readCalls(type));
            liveData.postValue(response);
        });
        return liveData;
    }

    private List<CallLogInfo> readCalls(Integer type) {
        List<CallLogInfo> calls = new ArrayList<>();
        // The selection and its argument are both null or both set; for example, type 3 gives the
        // selection "type=?" with the arguments {"3"}.
        String selection = type == null ? null : CallLog.Calls.TYPE + "=?";
        String[] selectionArgs = type == null ? null : new String[]{String.valueOf(type)};
        // The projection order fixes the column indices read below: 0 is the name, 1 the number, 2
        // the type, 3 the date and 4 the duration.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                        CallLog.Calls.DATE, CallLog.Calls.DURATION},
                selection, selectionArgs, CallLog.Calls.DATE + " DESC");
        // A null cursor ends the read with the empty list.
        if (cursor == null) return calls;
        while (cursor.moveToNext()) {
            CallLogInfo callLogInfo = new CallLogInfo();
            String name = cursor.getString(0);
            String number = cursor.getString(1);
            // A number that is not in the contacts has no cached name; the number stands in.
            callLogInfo.setName(name == null || name.isEmpty() ? number : name);
            callLogInfo.setNumber(number);
            // The type is read as a string such as "1", which is the form typeName switches on.
            callLogInfo.setCallType(cursor.getString(2));
            callLogInfo.setDate(cursor.getLong(3));
            // Call-log durations are in seconds, which is why the exports label them "sec".
            callLogInfo.setDuration(cursor.getLong(4));
            // Column 3 holds epoch milliseconds and is formatted with the shared English format.
            callLogInfo.setFormatedDate(dateFormat.format(new Date(cursor.getLong(3))));
            calls.add(callLogInfo);
        }
        cursor.close();
        return calls;
    }

    /**
     * The label the calls list shows for a call type.
     */
    private static String typeName(String callType) {
        // This matches the call-log type values 1, 2 and 3; any other value falls through to
        // "Other".
        switch (callType) {
            case "1":
                return "In-Coming";
            case "2":
                return "Out-Going";
            case "3":
                return "Missed";
            default:
                return "Other";
        }
    }

    /**
     * A new export file, named by its provider and the time, in the folder (also used by SmsLogUtils).
     */
    static File newFile(String directory, String provider, String extension) {
        // The timestamp uses underscores instead of spaces and colons so it can sit in a file
        // name.
        String currentDateAndTime = new SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss").format(new Date());
        // The directory is appended to the external storage root as plain text, so it is expected
        // to begin with a separator.
        File dir = new File(Environment.getExternalStorageDirectory() + directory);
        // mkdirs also creates missing parent folders, and its result is not checked, so a failure
        // shows up only when the file is opened.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For example, provider "Calls" and extension ".txt" give <dir>/Calls_<timestamp>.txt.
        return new File(dir + "/" + provider + "_" + currentDateAndTime + extension);
    }

    /**
     * Any code other than 200 gets the message "failed", and the path is the data in both cases.
     */
    static void post(MutableLiveData<ResponseModel> liveData, int code, String path) {
        ResponseModel response = new ResponseModel();
        response.setCode(code);
        response.setMessage(code == 200 ? "success" : "failed");
        response.setData(path);
        liveData.postValue(response);
    }

    /**
     * Writes one export file.
     */
    interface FileWork {
        /**
         * Any exception thrown here is caught by export and turned into a 404 post.
         */
        void write(File file) throws Exception;
    }

    /**
     * Writes a new export file on a background thread (also used by SmsLogUtils). Posts the path
     * with code 200, or code 404 with empty data when the file can't be written.
     */
    static MutableLiveData<ResponseModel> export(String directory, String provider, String extension, FileWork work) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            // The file is named before the work runs, so the posted path is the file that was
            // written.
            File file = newFile(directory, provider, extension);
            try {
                work.write(file);
            } catch (Exception e) {
                e.printStackTrace();
                post(liveData, 404, "");
                return;
            }
            // This is reached only when write returns without throwing.
            post(liveData, 200, file.getPath());
        });
        return liveData;
    }

    /**
     * An .xls sheet: the header row, then one row per entry.
     */
    static void writeSheet(File file, String[] headers, List<String[]> rows) throws Exception {
        WorkbookSettings wbSettings = new WorkbookSettings();
        // The workbook locale is fixed to English rather than following the device.
        wbSettings.setLocale(new Locale("en", "EN"));
        // The workbook is bound to the file at once, and the finally block closes it even if
        // adding a cell fails.
        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        try {
            WritableSheet sheet = workbook.createSheet("sheet1", 0);
            for (int column = 0; column < headers.length; column++) {
                sheet.addCell(new Label(column, 0, headers[column]));
            }
            // Data rows start at row 1 because row 0 holds the headers. Each row array needs at
            // least headers.length entries, and any extra entries are ignored.
            for (int i = 0; i < rows.size(); i++) {
                for (int column = 0; column < headers.length; column++) {
                    sheet.addCell(new Label(column, i + 1, rows.get(i)[column]));
                }
            }
            workbook.write();
        } finally {
            workbook.close();
        }
    }

    /**
     * A PDF with the title over a table: a "Sr. No" column numbers the rows, after the headers.
     */
    static void writeTable(File file, String title, String[] headers, List<String[]> rows) throws Exception {
        Document document = new Document();
        // The stream is opened before PdfWriter, so the finally block can close it even if setting
        // up the document fails.
        FileOutputStream out = new FileOutputStream(file);
        try {
            PdfWriter.getInstance(document, out);
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Example Developer");
            document.addCreator("All Backup Restore App.");

            // Identity-H encoding with embedding lets the cells show characters beyond Latin-1.
            BaseFont urName = BaseFont.createFont("assets/fonts/Font_Regular.ttf", BaseFont.IDENTITY_H, true);
            Font cellFont = new Font(urName);
            Font titleFont = new Font(urName, 36.0f, Font.NORMAL, BaseColor.BLACK);
            Paragraph heading = new Paragraph(new Chunk(title + "\n\n", titleFont));
            heading.setAlignment(Element.ALIGN_CENTER);
            document.add(heading);

            // One extra column holds the row number; for example, five headers give a six-column
            // table.
            PdfPTable table = new PdfPTable(headers.length + 1);
            PdfPCell srNo = new PdfPCell(new Phrase("Sr. No"));
            srNo.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(srNo);
            for (String header : headers) {
                PdfPCell cell = new PdfPCell(new Phrase(header));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);
            }
            // Marking the first row as a header makes it repeat at the top of each page.
            table.setHeaderRows(1);
            for (int i = 0; i < rows.size(); i++) {
                // Row numbers count from 1 in list order, and these cells use the default font
                // rather than cellFont.
                table.addCell(String.valueOf(i + 1));
                for (String value : rows.get(i)) {
                    // The table fills cells left to right and wraps after its column count, so
                    // each row must hold headers.length values to stay aligned.
                    table.addCell(new Phrase(value, cellFont));
                }
            }
            document.add(table);
        } finally {
            try {
                // The document is closed only if open() was reached, and the inner finally closes
                // the stream in every case.
                if (document.isOpen()) {
                    document.close();
                }
            } finally {
                out.close();
            }
        }
    }

    /**
     * Writes one block of lines per call under BackupRestore/TextFile.
     */
    public MutableLiveData<ResponseModel> writeCallsToTxt(List<CallLogInfo> calls) {
        // Each block uses the typeName label and the stored formatted date, and a null field
        // prints as "null".
        return export(ConstantKeys.BACKUP_TXT_DIRECTORY, "Calls", ".txt", file -> {
            // Try-with-resources closes the writer even when a write fails, before export posts
            // 404.
            try (FileWriter writer = new FileWriter(file)) {
                for (CallLogInfo call : calls) {
                    writer.write("Name: " + call.getName() + "\n");
                    writer.write("Number: " + call.getNumber() + "\n");
                    writer.write("Type: " + typeName(call.getCallType()) + "\n");
                    writer.write("Date: " + call.getFormatedDate() + "\n");
                    writer.write("Duration: " + call.getDuration() + " sec\n\n");
                }
            }
        });
    }

    /**
     * Writes an .xls sheet, one row per call under a header row, under BackupRestore/Excel.
     */
    public MutableLiveData<ResponseModel> writeCallsToExcel(List<CallLogInfo> calls) {
        return export(ConstantKeys.BACKUP_EXCEL_DIRECTORY, "Calls", ".xls", file -> {
            List<String[]> rows = new ArrayList<>();
            for (CallLogInfo call : calls) {
                // The values follow the header order below: name, number, type label, date and
                // duration.
                rows.add(new String[]{call.getName(), call.getNumber(), typeName(call.getCallType()),
                        call.getFormatedDate(), String.valueOf(call.getDuration())});
            }
            // The duration is written as a bare number, with its unit given in the header instead.
            writeSheet(file, new String[]{"Name", "Number", "Type", "Date", "Duration (sec)"}, rows);
        });
    }

    /**
     * Renders the calls as a six-column table in a PDF under BackupRestore/PDF.
     */
    public MutableLiveData<ResponseModel> writeCallsToPDF(List<CallLogInfo> calls) {
        return export(ConstantKeys.BACKUP_PDF_DIRECTORY, "Calls_PDF", ".pdf", file -> {
            List<String[]> rows = new ArrayList<>();
            for (CallLogInfo call : calls) {
                // Unlike the sheet, each duration cell here carries " sec".
                rows.add(new String[]{call.getName(), call.getNumber(), typeName(call.getCallType()),
                        call.getFormatedDate(), call.getDuration() + " sec"});
            }
            // The title is printed centered above the table.
            writeTable(file, "Call Log Details", new String[]{"Name", "Number", "Type", "Date", "Duration"}, rows);
        });
    }
}
