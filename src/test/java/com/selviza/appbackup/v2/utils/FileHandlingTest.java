/*
 * Round-trips a contacts backup through FileHandling. Gson parses two contacts, writeFile saves
 * them encrypted under a password, getContacts reads them back, and getBackups lists the file with
 * its type. The outer envelope is then decrypted with Encryption, its "more" field is replaced
 * with another password, and it is encrypted again. After that, reading still answers code 200 but
 * returns no contacts.
 */
package com.selviza.appbackup.v2.utils;

import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.FileModel;
import com.selviza.appbackup.v2.models.ResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileHandlingTest {

    /**
     * A full contact, with company, note, a custom-labelled phone, email, address, birthday and
     * website, plus a contact with only a name and one phone.
     */
    private static final String CONTACTS = "[{\"displayName\":\"Ann Lee\",\"givenName\":\"Ann\",\"familyName\":\"Lee\","
            + "\"companyName\":\"Acme\",\"note\":\"Met in Oslo\","
            + "\"phoneNumbers\":[{\"number\":\"555-0101\",\"type\":\"CELL\",\"normalizedNumber\":\"+15550101\"},"
            + "{\"number\":\"555-0199\",\"type\":\"CUSTOM\",\"label\":\"Boat\"}],"
            + "\"emails\":[{\"address\":\"ann@example.com\",\"type\":\"WORK\"}],"
            + "\"addresses\":[{\"formattedAddress\":\"1 Main St\",\"street\":\"1 Main St\",\"city\":\"Oslo\",\"type\":\"HOME\"}],"
            + "\"events\":[{\"startDate\":\"1990-04-01\",\"type\":\"BIRTHDAY\"}],\"websites\":[\"https://ann.example.com\"]},"
            + "{\"displayName\":\"Bob\",\"phoneNumbers\":[{\"number\":\"555-0102\",\"type\":\"HOME\"}]}]";

    @Test
    public void aContactsBackupReadsBackOnlyWithItsPassword() throws Exception {
        ArrayList<Contact> contacts = new Gson().fromJson(CONTACTS, new TypeToken<ArrayList<Contact>>() {}.getType());
        // The arguments are name prefix, extension, password, contact count and backup type; the
        // response's data is the saved file's path.
        String path = await(FileHandling.writeFile(contacts, "Contacts-test", ".bk", "backup-password", contacts.size(), "Contacts")).getData();
        BackupModel backup = new BackupModel();
        backup.setPath(path);

        List<Contact> read = await(FileHandling.getContacts(backup)).getData();
        // Compared as JSON, so that every field is checked without relying on Contact.equals.
        assertEquals(new Gson().toJson(contacts), new Gson().toJson(read));
        List<BackupModel> backups = await(FileHandling.getBackups()).getData();
        // Only this file is listed, and its version holds the backup type that was passed to
        // writeFile.
        assertEquals(1, backups.size());
        assertEquals("Contacts", backups.get(0).getVersion());

        // The same file, with its envelope naming another password, reads no contacts.
        Encryption envelopeKey = Encryption.getDefault("YOUR_BACKUP_ENCRYPTION_KEY", "Salt", new byte[16]);
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        FileModel envelope = new Gson().fromJson(envelopeKey.decryptOrNull(text), FileModel.class);
        assertNotNull(envelope.getData());
        // Only the envelope's "more" value changes; the payload and everything else are written
        // back as they were.
        envelope.setMore("another-password");
        Files.write(new File(path).toPath(), envelopeKey.encryptOrNull(new Gson().toJson(envelope)).getBytes(StandardCharsets.UTF_8));

        // A password mismatch is not reported as an error: the code stays 200 and the data is
        // null.
        ResponseModel response = await(FileHandling.getContacts(backup));
        assertEquals(200, (int) response.getCode());
        assertNull(response.getData());
    }
}
