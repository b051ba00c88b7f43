package com.selviza.appbackup.v2.utils;

import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.ResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactUtilsTest {

    @Test
    public void pdfExportListsTheContactsByName() throws Exception {
        // Contacts as a backup file holds them (Gson)
        List<Contact> contacts = new Gson().fromJson("[{\"givenName\":\"Ada\",\"familyName\":\"Lovelace\"},"
                + "{\"givenName\":\"Alan\",\"familyName\":\"Turing\"}]", new TypeToken<List<Contact>>() {
        }.getType());

        ResponseModel model = await(ContactUtils.getInstance(RuntimeEnvironment.getApplication()).writeContactToPDF(contacts));

        assertEquals(200, (int) model.getCode());
        String text = new PdfTextExtractor(new PdfReader(model.getData().toString())).getTextFromPage(1).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("Contact Details"));
        assertTrue(text, text.contains("1 Lovelace Ada"));
        assertTrue(text, text.contains("2 Turing Alan"));
    }
}
