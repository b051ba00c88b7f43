package com.selviza.appbackup.v2.utils;

import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.CallLog;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selviza.appbackup.v2.models.CallLogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class CallLogUtilsTest {

    private static void call(TableProvider calls, String name, String number, int type, long date, long duration) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        calls.insert(CallLog.Calls.CONTENT_URI, values);
    }

    private static CallLogInfo info(String name, String number, String type, long duration) {
        CallLogInfo info = new CallLogInfo();
        info.setName(name);
        info.setNumber(number);
        info.setCallType(type);
        info.setDuration(duration);
        info.setFormatedDate("01 Apr, 2024 10:00:00");
        return info;
    }

    @Test
    public void callsAreReadNewestFirstAndSplitByType() throws Exception {
        TableProvider calls = TableProvider.install(CallLog.AUTHORITY, CallLog.Calls.CACHED_NAME + " TEXT, "
                + CallLog.Calls.NUMBER + " TEXT, " + CallLog.Calls.TYPE + " INTEGER, "
                + CallLog.Calls.DATE + " INTEGER, " + CallLog.Calls.DURATION + " INTEGER");
        call(calls, "Ann", "555-0101", CallLog.Calls.INCOMING_TYPE, 3000, 65);
        call(calls, null, "555-0102", CallLog.Calls.OUTGOING_TYPE, 2000, 10);
        call(calls, "Cy", "555-0103", CallLog.Calls.MISSED_TYPE, 1000, 0);
        call(calls, "Ann", "555-0101", CallLog.Calls.INCOMING_TYPE, 4000, 5);
        CallLogUtils utils = CallLogUtils.getInstance(RuntimeEnvironment.getApplication());

        List<CallLogInfo> all = await(utils.getAllCalls()).getData();
        assertEquals(4, all.size());
        assertEquals(4000, all.get(0).getDate());
        assertEquals(1000, all.get(3).getDate());
        // A number without a cached name is shown by its number.
        assertEquals("555-0102", all.get(2).getName());
        assertEquals(65, all.get(1).getDuration());

        List<CallLogInfo> incoming = await(utils.getIncommingCalls()).getData();
        assertEquals(2, incoming.size());
        assertEquals("1", incoming.get(0).getCallType());
        List<CallLogInfo> outgoing = await(utils.getOutgoingCalls()).getData();
        assertEquals(1, outgoing.size());
        assertEquals("2", outgoing.get(0).getCallType());
        List<CallLogInfo> missed = await(utils.getMissedCalls()).getData();
        assertEquals(1, missed.size());
        assertEquals("Cy", missed.get(0).getName());
    }

    @Test
    public void writersPutEveryCallInTheirFile() throws Exception {
        List<CallLogInfo> calls = Arrays.asList(info("Ann", "555-0101", "1", 65), info("Bob", "555-0102", "3", 0));
        CallLogUtils utils = CallLogUtils.getInstance(RuntimeEnvironment.getApplication());

        String txt = await(utils.writeCallsToTxt(calls)).getData();
        String text = new String(Files.readAllBytes(new File(txt).toPath()));
        assertTrue(text.contains("Name: Ann\nNumber: 555-0101\nType: In-Coming"));
        assertTrue(text.contains("Duration: 65 sec"));
        assertTrue(text.contains("Name: Bob\nNumber: 555-0102\nType: Missed"));

        String xls = await(utils.writeCallsToExcel(calls)).getData();
        Sheet sheet = Workbook.getWorkbook(new File(xls)).getSheet(0);
        assertEquals(3, sheet.getRows());
        assertEquals("Ann", sheet.getCell(0, 1).getContents());
        assertEquals("Missed", sheet.getCell(2, 2).getContents());

        String pdf = await(utils.writeCallsToPDF(calls)).getData();
        String page = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(page.contains("Ann"));
        assertTrue(page.contains("555-0102"));
    }
}
