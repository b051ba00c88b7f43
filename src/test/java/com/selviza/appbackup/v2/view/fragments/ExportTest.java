/*
 * Drives the export flow end to end in Robolectric. Each test seeds a device table through Screens
 * and opens the backup list for a flag (2 contacts, 1 messages, 3 calls here). It taps the list's
 * export button, then the text or vCard, Excel and PDF buttons of the same export screen in turn.
 * export() waits for a new success sheet, reads the written file's path from it and hands the file
 * to ez-vcard, JExcelApi or the lowagie PDF reader for checking. The reused screen means earlier
 * success sheets can still be attached, which is why sheets() counts them rather than looking for
 * one.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.v2.view.fragments.Screens.click;
import static com.selviza.appbackup.v2.view.fragments.Screens.expectRows;
import static com.selviza.appbackup.v2.view.fragments.Screens.row;
import static com.selviza.appbackup.v2.view.fragments.Screens.rowText;
import static com.selviza.appbackup.v2.view.fragments.Screens.sheet;
import static com.selviza.appbackup.v2.view.fragments.Screens.text;
import static com.selviza.appbackup.v2.view.fragments.Screens.top;
import static com.selviza.appbackup.v2.view.fragments.Screens.until;
import static com.selviza.appbackup.v2.view.fragments.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Telephony;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.CallsFilterSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.ExportSuccessSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.FilterSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import jxl.Sheet;
import jxl.Workbook;

/** Exporting the listed contacts, messages and calls to files, from the backup list's export button. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /** The backup list of the flag, then its export screen. */
    private static Fragment exportScreen(MenuChangeActivity activity, int flag, int items) throws Exception {
        // "flag" picks what the backup list shows; waiting for the expected row count before
        // tapping export means the export screen is opened from a filled list.
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        Fragment list = TestUser.push(activity, SmsBackupFragment.class, args);
        expectRows(view(list, R.id.menuRecycler), items);
        click(list, R.id.exportBackup);
        // The export button is expected to put ExportBackupFragment on top of the stack; it is
        // returned so the caller can tap its format buttons.
        assertTrue(top(activity) instanceof ExportBackupFragment);
        return top(activity);
    }

    /**
     * Counts every attached success sheet, not just the visible one, so export() can tell a new
     * sheet from those left by earlier exports on the same screen.
     */
    private static long sheets(MenuChangeActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(ExportSuccessSheetFragment.class::isInstance).count();
    }

    /** Taps an export button; the path that the success sheet shows. */
    private static File export(MenuChangeActivity activity, Fragment screen, int button) throws Exception {
        // The count is taken before the tap, so the wait below ends only when a sheet added by
        // this tap appears, e.g. 2 before the PDF export and 3 after.
        long shown = sheets(activity);
        click(screen, button);
        until(() -> sheets(activity) > shown);
        // The subtitle reads "Path : " followed by the file path; stripping that prefix leaves a
        // path the test can open.
        TextView path = sheet(activity, ExportSuccessSheetFragment.class).requireView().findViewById(R.id.tvSubTitle);
        return new File(path.getText().toString().replace("Path : ", ""));
    }

    /**
     * Only page 1 is read, and every run of whitespace becomes one space so table cells split
     * across lines can be matched as one string.
     */
    private static String pdfText(File pdf) throws Exception {
        return new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1).replaceAll("\\s+", " ");
    }

    @Test
    public void contactsExportAsVcardExcelAndPdfAndAreShared() throws Exception {
        Screens.contacts().contact(1, "Ann", "Lee", "555-0101").contact(2, "Bob", "Roy", "555-0102");
        // Built with a controller rather than TestUser.home so the activity can be recreated at
        // the end of the test.
        ActivityController<MenuChangeActivity> home = Robolectric.buildActivity(MenuChangeActivity.class).setup();
        MenuChangeActivity activity = home.get();
        Fragment screen = exportScreen(activity, 2, 2);
        // The count view holds the number and the label on two lines.
        assertEquals("2\nContacts", text(screen, R.id.txtCount));

        // The vCard lands under BackupRestore/vCard with a VCard_ prefix; the checks show the
        // formatted name is written family name first ("Lee Ann").
        File vcf = export(activity, screen, R.id.txtVCard);
        assertTrue(vcf.getPath().contains("/BackupRestore/vCard/VCard_"));
        List<VCard> cards = Ezvcard.parse(vcf).all();
        assertEquals(2, cards.size());
        assertEquals("Ann", cards.get(0).getStructuredName().getGiven());
        assertEquals("Lee", cards.get(0).getStructuredName().getFamily());
        assertEquals("Lee Ann", cards.get(0).getFormattedName().getValue());
        assertEquals("555-0102", cards.get(1).getTelephoneNumbers().get(0).getText());

        // One header row plus one row per contact gives 3 rows; column 0 holds the first name, 2
        // the family name and 4 the telephone, which is trimmed so padding in the cell does not
        // matter.
        File xls = export(activity, screen, R.id.txtExcel);
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        assertEquals(3, sheet.getRows());
        assertEquals("Telephone", sheet.getCell(4, 0).getContents());
        assertEquals("555-0101", sheet.getCell(4, 1).getContents().trim());
        assertEquals("First Name", sheet.getCell(0, 0).getContents());
        assertEquals("Ann", sheet.getCell(0, 1).getContents());
        assertEquals("Lee", sheet.getCell(2, 1).getContents());

        // Each PDF row starts with a running number from 1, then family and given name, with the
        // phone number directly after the name once whitespace is collapsed.
        File pdf = export(activity, screen, R.id.txtPdf);
        String page = pdfText(pdf);
        assertTrue(page, page.contains("Contact Details"));
        assertTrue(page, page.contains("1 Lee Ann555-0101"));
        assertTrue(page, page.contains("2 Roy Bob555-0102"));

        // The last sheet shown belongs to the PDF export, so its share button should offer that
        // PDF through a chooser wrapping an ACTION_SEND whose stream is the FileProvider URI of
        // the file.
        sheet(activity, ExportSuccessSheetFragment.class).requireView().findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = FileProvider.getUriForFile(activity, "com.selviza.appbackup.provider", pdf);
        assertEquals(shared, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // the sheet shown again after the screen turns still shares the file
        home.recreate();
        // Lets the recreated activity restore its fragments, the success sheet among them;
        // home.get() now returns the new activity, whose shadow has its own list of started
        // activities.
        TestUser.idle();
        sheet(home.get(), ExportSuccessSheetFragment.class).requireView().findViewById(R.id.share).performClick();
        share = shadowOf(home.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shared, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void messagesAreSearchedSortedAndExportedAsTextExcelAndPdf() throws Exception {
        // BANK carries the latest date (3000), and the list is expected to show it first.
        Screens.messages("555-0101", "See you at noon", Telephony.Sms.MESSAGE_TYPE_INBOX, 1000,
                "BANK", "Your code is 1234", Telephony.Sms.MESSAGE_TYPE_INBOX, 3000,
                "555-0102", "On my way", Telephony.Sms.MESSAGE_TYPE_SENT, 2000);
        MenuChangeActivity activity = TestUser.home();
        Fragment screen = exportScreen(activity, 1, 3);
        RecyclerView rows = view(screen, R.id.menuRecycler);
        assertEquals("Messages " + screen.getString(R.string.dialog_export), text(screen, R.id.txtTitle));
        assertEquals("BANK", rowText(rows, 0, R.id.txtName));

        ((EditText) view(screen, R.id.etSearch)).setText("bank");
        expectRows(rows, 1);
        ((EditText) view(screen, R.id.etSearch)).setText("");
        expectRows(rows, 3);
        // The name option of the filter sheet sorts rows by name, and "555-0101" is expected to
        // come first, ahead of "555-0102" and "BANK".
        click(screen, R.id.imgFilter);
        sheet(activity, FilterSheetFragment.class).requireView().findViewById(R.id.llName).performClick();
        assertEquals("555-0101", rowText(rows, 0, R.id.txtName));

        // The files follow the order on screen
        File txt = export(activity, screen, R.id.txtVCard);
        String text = new String(Files.readAllBytes(txt.toPath()));
        assertTrue(text, text.startsWith("Address: 555-0101\nType: Received\n"));
        assertTrue(text, text.contains("Address: 555-0102\nType: Sent\n"));
        assertTrue(text, text.contains("Message: Your code is 1234"));

        // A header row plus three messages makes 4 rows; after the name sort BANK is in row 3 and
        // 555-0102's body "On my way" is in column 3 of row 2.
        Sheet sheet = Workbook.getWorkbook(export(activity, screen, R.id.txtExcel)).getSheet(0);
        assertEquals(4, sheet.getRows());
        assertEquals("BANK", sheet.getCell(0, 3).getContents());
        assertEquals("On my way", sheet.getCell(3, 2).getContents());

        String page = pdfText(export(activity, screen, R.id.txtPdf));
        assertTrue(page, page.contains("Message Details"));
        assertTrue(page, page.contains("2 555-0102 Sent"));
    }

    @Test
    public void callsExportTheWholeLogWhateverTheFilterShows() throws Exception {
        // The second call has no name; the text export is expected to show its number in the Name
        // line instead.
        Screens.calls("Ann Lee", "555-0101", CallLog.Calls.INCOMING_TYPE, 3000, 65,
                null, "555-0199", CallLog.Calls.OUTGOING_TYPE, 2000, 10,
                "Cy", "555-0103", CallLog.Calls.MISSED_TYPE, 1000, 0);
        MenuChangeActivity activity = TestUser.home();
        Fragment screen = exportScreen(activity, 3, 3);
        RecyclerView rows = view(screen, R.id.menuRecycler);

        // Choosing the first option in the calls filter and applying it narrows the list to the
        // single Ann Lee row; the exports below still hold all three calls.
        click(screen, R.id.imgFilterCalls);
        CallsFilterSheetFragment filter = sheet(activity, CallsFilterSheetFragment.class);
        row(filter.requireView().findViewById(R.id.recycler_view), 0).findViewById(R.id.radioButton).performClick();
        filter.requireView().findViewById(R.id.apply).performClick();
        expectRows(rows, 1);
        assertEquals("Ann Lee", rowText(rows, 0, R.id.txtName));

        String text = new String(Files.readAllBytes(export(activity, screen, R.id.txtVCard).toPath()));
        assertTrue(text, text.contains("Name: Ann Lee\nNumber: 555-0101\nType: In-Coming\n"));
        assertTrue(text, text.contains("Name: 555-0199\nNumber: 555-0199\nType: Out-Going\n"));
        assertTrue(text, text.contains("Name: Cy\nNumber: 555-0103\nType: Missed\n"));
        // Durations are written in seconds, e.g. 65 as "65 sec".
        assertTrue(text, text.contains("Duration: 65 sec"));

        // A header plus three calls gives 4 rows; Cy's call, the oldest at 1000, is in the last
        // row with "Missed" in column 2.
        Sheet sheet = Workbook.getWorkbook(export(activity, screen, R.id.txtExcel)).getSheet(0);
        assertEquals(4, sheet.getRows());
        assertEquals("Missed", sheet.getCell(2, 3).getContents());

        String page = pdfText(export(activity, screen, R.id.txtPdf));
        assertTrue(page, page.contains("Call Log Details"));
        assertTrue(page, page.contains("3 Cy 555-0103 Missed"));

        // Tapping the title leaves the export screen and returns to the backup list.
        click(screen, R.id.txtTitle);
        assertTrue(top(activity) instanceof SmsBackupFragment);
    }
}
