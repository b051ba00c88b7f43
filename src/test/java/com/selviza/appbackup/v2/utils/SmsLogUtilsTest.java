package com.selviza.appbackup.v2.utils;

import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.Telephony;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selviza.appbackup.v2.models.SmsBackupModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class SmsLogUtilsTest {

    private static void sms(TableProvider messages, String address, String body, int type, long date) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.STATUS, -1);
        messages.insert(Telephony.Sms.CONTENT_URI, values);
    }

    @Test
    public void messagesOfEveryBoxAreReadNewestFirstAndWritten() throws Exception {
        TableProvider messages = TableProvider.install("sms", Telephony.Sms.ADDRESS + " TEXT, "
                + Telephony.Sms.PERSON + " INTEGER, " + Telephony.Sms.BODY + " TEXT, " + Telephony.Sms.DATE + " INTEGER, "
                + Telephony.Sms.TYPE + " INTEGER, " + Telephony.Sms.READ + " INTEGER, " + Telephony.Sms.STATUS + " INTEGER");
        sms(messages, "555-0101", "See you at noon", Telephony.Sms.MESSAGE_TYPE_INBOX, 1000);
        sms(messages, "555-0102", "On my way", Telephony.Sms.MESSAGE_TYPE_SENT, 3000);
        sms(messages, "555-0103", "Unsent draft", Telephony.Sms.MESSAGE_TYPE_DRAFT, 2000);
        SmsLogUtils utils = SmsLogUtils.getInstance(RuntimeEnvironment.getApplication());

        List<SmsBackupModel> list = await(utils.getMainList()).getData();
        assertEquals(3, list.size());
        assertEquals("On my way", list.get(0).getStrBody());
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, list.get(0).getIntType());
        assertEquals(Telephony.Sms.MESSAGE_TYPE_DRAFT, list.get(1).getIntType());
        assertEquals("555-0101", list.get(2).getStrAddress());
        assertEquals(1000, list.get(2).getLongDate());
        assertEquals(1, list.get(2).getIntRead());
        assertEquals(-1, list.get(2).getIntStatus());

        String txt = await(utils.writeSmsToTxt(list)).getData();
        String text = new String(Files.readAllBytes(new File(txt).toPath()));
        assertTrue(text.contains("Address: 555-0102\nType: Sent"));
        assertTrue(text.contains("Message: See you at noon"));

        String xls = await(utils.writeSmsToExcel(list)).getData();
        Sheet sheet = Workbook.getWorkbook(new File(xls)).getSheet(0);
        assertEquals(4, sheet.getRows());
        assertEquals("Received", sheet.getCell(1, 3).getContents());
        assertEquals("Unsent draft", sheet.getCell(3, 2).getContents());

        String pdf = await(utils.writeSmsToPDF(list)).getData();
        String page = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(page.contains("On my way"));
    }
}
