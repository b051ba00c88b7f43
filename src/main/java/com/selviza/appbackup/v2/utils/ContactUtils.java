/*
 * Loads the device's contacts and exports a given list of contacts as a vCard file, an .xls sheet
 * or a PDF table, each saved under a BackupRestore folder on external storage. Each public method
 * makes a new MutableLiveData, runs its work on AsyncTask's shared background executor, and
 * returns right away. The caller observes that LiveData for one ResponseModel, with code 200 and
 * data that is either the contact list or the saved file's path, or code 404 with empty data.
 * Every export file name joins a fixed prefix and the current time. The single shared instance
 * holds the last loaded list and the Excel workbook being written.
 */
package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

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
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.selviza.appbackup.v2.contacts_helper.entity.Address;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.contacts_helper.entity.Contacts;
import com.selviza.appbackup.v2.contacts_helper.entity.Email;
import com.selviza.appbackup.v2.contacts_helper.entity.PhoneNumber;
import com.selviza.appbackup.v2.models.ResponseModel;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Url;

import java.io.File;
import java.io.FileOutputStream;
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

public class ContactUtils {

    /**
     * Set only by the private constructor, so the instance keeps the context from the first
     * getInstance call and ignores any context passed later.
     */
    Context context;
    /**
     * Null until the first getAllContacts run finishes; each later run replaces it.
     */
    private List<Contact> mainList = null;
    /**
     * Pattern of day, short English month name, year and 24-hour time. The export methods declare
     * their own underscore-only formatter for file names instead of this one.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.ENGLISH);
    /**
     * Kept as a field so writeToExcel's catch block can still reach and close a workbook that was
     * opened before an exception.
     */
    private WritableWorkbook workbook;
    /**
     * Created lazily on the first getInstance call and then reused.
     */
    private static ContactUtils instance;

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private ContactUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns the same object on every call after the first.
     */
    public static ContactUtils getInstance(Context context) {
        if (instance == null)
            instance = new ContactUtils(context);

        return instance;
    }

    /**
     * Queries all contacts off the main thread and posts them with code 200. The returned LiveData
     * has no value until the background query finishes.
     */
    public MutableLiveData<ResponseModel> getAllContacts() {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Stored in the shared field rather than a local, so the instance keeps the latest
                // loaded list.
                mainList = Contacts.getQuery(context)
                        .find();
                ResponseModel response = new ResponseModel();
                response.setCode(200);
                response.setMessage("success");
                response.setData(mainList);
                Log.w("mainList", "" + mainList.size());
                // postValue is used because this runs on a background thread; LiveData hands the
                // value to observers on the main thread.
                liveData.postValue(response);

            }
        });

        return liveData;
    }


    /**
     * Builds one VCard per contact, with its name, phones, emails, websites and addresses, and
     * writes them all into a single .vcf file in vCard 3.0. It posts the file path with code 200,
     * or code 404 with empty data if the write throws an IOException.
     */
    public MutableLiveData<ResponseModel> createVcard(List<Contact> contacts) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                String provider = "VCard";
                // Uses underscores only, so the file name has no spaces, commas or colons; the
                // result looks like VCard_dd_MMM_yyyy_HH_mm_ss.vcf.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss");
                String currentDateAndTime = dateFormat.format(new Date());
                String fileName = provider + "_" + currentDateAndTime + ".vcf";

                // mkdirs also creates missing parent folders. Its result is not checked, so a
                // folder that cannot be made only shows up later as an IOException on write, which
                // posts 404.
                File dir = new File(Environment.getExternalStorageDirectory() + "/BackupRestore/vCard");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir + "/" + fileName);

                VCard vcard = null;

                List<VCard> vCardList = new ArrayList<>();
                for (int i = 0; i < contacts.size(); i++) {
                    Contact guncont = contacts.get(i);

                    // Each contact gets a fresh card that collects its own properties before being
                    // added to vCardList.
                    vcard = new VCard();
                    StructuredName n = new StructuredName();
                    n.setFamily(guncont.getFamilyName());
                    n.setGiven(guncont.getGivenName());
                    // Adds an empty string as the name's only prefix.
                    n.getPrefixes().add("");

                    for (int p = 0; p < contacts.get(i).getPhoneNumbers().size(); p++) {
                        PhoneNumber gPhone = contacts.get(i).getPhoneNumbers().get(p);
                        Telephone telephone = new Telephone(gPhone.getNumber());
                        // The phone type's string form is lowercased before the lookup. Email and
                        // address types are passed as they are.
                        telephone.getTypes().add(TelephoneType.get(gPhone.getType().toString().toLowerCase()));
                        // Preference follows list position: the first number gets pref 1, the
                        // second gets 2, and so on.
                        telephone.setPref(p + 1);
                        vcard.addTelephoneNumber(telephone);
                    }

                    for (int e = 0; e < contacts.get(i).getEmails().size(); e++) {
                        Email email = contacts.get(i).getEmails().get(e);
                        ezvcard.property.Email e_mail = new ezvcard.property.Email(email.getAddress());
                        e_mail.getTypes().add(EmailType.get(email.getType().toString()));
                        vcard.addEmail(e_mail);
                    }

                    for (int w = 0; w < contacts.get(i).getWebsites().size(); w++) {
                        Url url = new Url(contacts.get(i).getWebsites().get(w));
                        vcard.addUrl(url);
                    }

                    for (int ea = 0; ea < contacts.get(i).getAddresses().size(); ea++) {
                        Address gAddress = contacts.get(i).getAddresses().get(ea);
                        ezvcard.property.Address address = new ezvcard.property.Address();
                        address.setStreetAddress(gAddress.getStreet());
                        address.setLocality(gAddress.getCity());
                        address.setRegion(gAddress.getRegion());
                        address.setPostalCode(gAddress.getPostcode());
                        address.setCountry(gAddress.getCountry());
                        address.setLabel(gAddress.getLabel());
                        address.getTypes().add(AddressType.get(gAddress.getType().toString()));
                        vcard.addAddress(address);
                    }

                    vcard.setStructuredName(n);
                    // Family name, then the middle name and a space only when it is non-null, then
                    // the given name. For example, "Smith" and "Ann" with no middle name give
                    // "Smith Ann", and with middle "B" give "Smith B Ann". A null family or given
                    // name is concatenated as the text "null".
                    vcard.setFormattedName(guncont.getFamilyName() + " " + (guncont.getMiddleName() == null ? "" : guncont.getMiddleName() + " ") + guncont.getGivenName());
                    Ezvcard.write(vcard).version(VCardVersion.V3_0).go();
                    vCardList.add(vcard);
                }

                try {
                    // All cards go out in one call to the same file, in vCard 3.0 like each single
                    // card.
                    Ezvcard.write(vCardList).version(VCardVersion.V3_0).go(file);

                    ResponseModel response = new ResponseModel();
                    response.setCode(200);
                    response.setMessage("success");
                    response.setData(file.getPath());
                    liveData.postValue(response);

                } catch (IOException e) {
                    e.printStackTrace();

                    ResponseModel response = new ResponseModel();
                    // Failure uses code 404 but keeps the message "success", so callers must tell
                    // outcomes apart by the code.
                    response.setCode(404);
                    response.setMessage("success");
                    response.setData("");
                    liveData.postValue(response);
                }


            }
        });
        return liveData;
    }


    /**
     * Exports contacts to an .xls sheet under BackupRestore/Excel. It posts code 200 and the file
     * path on success, or code 404 with empty data on failure.
     */
    public MutableLiveData<ResponseModel> writeToExcel(List<Contact> contacts) {
        // Filled only once, by either the failure branch or the success post after the try block.
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                String fileName = "";
                String provider = "Contact";
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss");
                String currentDateAndTime = dateFormat.format(new Date());

                // Produces a name like Contact_dd_MMM_yyyy_HH_mm_ss.xls, placed in
                // BackupRestore/Excel.
                fileName = provider + "_" + currentDateAndTime + ".xls";

                File dir = new File(Environment.getExternalStorageDirectory() + "/BackupRestore/Excel");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir + "/" + fileName);
                WorkbookSettings wbSettings = new WorkbookSettings();
                // Sets an explicit English locale for the workbook so its output does not follow
                // the device locale.
                wbSettings.setLocale(new Locale("en", "EN"));

                try {
                    // Assigned to the shared field, not a local, so the catch block below can
                    // close it.
                    workbook = Workbook.createWorkbook(file, wbSettings);
                    WritableSheet sheet = workbook.createSheet("sheet1", 0);

                    // Row 0 holds nine headers in columns 0 to 8. Contact i goes in row i + 1,
                    // below the header row.
                    sheet.addCell(new Label(0, 0, "First Name"));
                    sheet.addCell(new Label(1, 0, "Middle Name"));
                    sheet.addCell(new Label(2, 0, "Last Name"));
                    sheet.addCell(new Label(3, 0, "Company Name"));
                    sheet.addCell(new Label(4, 0, "Telephone"));
                    sheet.addCell(new Label(5, 0, "Email"));
                    sheet.addCell(new Label(6, 0, "Address"));
                    sheet.addCell(new Label(7, 0, "Website"));
                    sheet.addCell(new Label(8, 0, "Notes"));

                    for (int i = 0; i < contacts.size(); i++) {
                        Contact guncont = contacts.get(i);
                        String familyName = guncont.getFamilyName();
                        String middleName = guncont.getMiddleName();
                        String givenName = guncont.getGivenName();

                        // First Name takes the given name and Last Name the family name. Null
                        // names are passed straight to the Label.
                        sheet.addCell(new Label(0, i + 1, contacts.get(i).getGivenName()));
                        sheet.addCell(new Label(1, i + 1, contacts.get(i).getMiddleName()));
                        sheet.addCell(new Label(2, i + 1, contacts.get(i).getFamilyName()));
                        sheet.addCell(new Label(3, i + 1, contacts.get(i).getCompanyName()));

                        String telephone = "";
                        for (int p = 0; p < contacts.get(i).getPhoneNumbers().size(); p++) {
                            // Each number is put in front of the text built so far, so the cell
                            // lists numbers in reverse order, each followed by a newline. For
                            // example, numbers A then B give "B\nA\n"; a contact with no numbers
                            // gets "".
                            telephone = contacts.get(i).getPhoneNumbers().get(p).getNumber() + "\n" + telephone;
                        }
                        sheet.addCell(new Label(4, i + 1, telephone));

                        String email = "";
                        for (int e = 0; e < contacts.get(i).getEmails().size(); e++) {
                            // Same reverse order as the phone cell: the last email ends up first.
                            email = contacts.get(i).getEmails().get(e).getAddress() + "\n" + email;
                        }
                        sheet.addCell(new Label(5, i + 1, email));

                        String address = "";
                        for (int a = 0; a < contacts.get(i).getAddresses().size(); a++) {
                            // Same reverse order, using each address's preformatted text.
                            address = contacts.get(i).getAddresses().get(a).getFormattedAddress() + "\n" + address;
                        }
                        sheet.addCell(new Label(6, i + 1, address));

                        String website = "";
                        for (int w = 0; w < contacts.get(i).getWebsites().size(); w++) {
                            // Each website string is wrapped in an ez-vcard Url and read back with
                            // getValue before it is put in front of the text built so far.
                            website = new Url(contacts.get(i).getWebsites().get(w)).getValue() + "\n" + website;
                        }

                        sheet.addCell(new Label(7, i + 1, website));
                        sheet.addCell(new Label(8, i + 1, contacts.get(i).getNote()));
                    }
                    // write must come before close. Closing without writing does not put the sheet
                    // data into the file.
                    workbook.write();
                    workbook.close();
                } catch (Exception e) {
                    // On any exception the workbook is closed while ignoring close errors, then
                    // 404 is posted. The return keeps the success response below from also being
                    // posted.
                    e.printStackTrace();
                    try {
                        if (workbook != null) workbook.close();
                    } catch (Exception ignored) {
                    }
                    ResponseModel response = new ResponseModel();
                    response.setCode(404);
                    response.setMessage("success");
                    response.setData("");
                    liveData.postValue(response);
                    return;
                }

                // Reached only when every cell and the write and close all succeeded.
                ResponseModel response = new ResponseModel();
                response.setCode(200);
                response.setMessage("success");
                response.setData(file.getPath());
                liveData.postValue(response);
            }
        });
        return liveData;
    }


    /**
     * Renders the contacts as a six-column table in a PDF under BackupRestore/PDF. On success it
     * posts the file path with code 200; on any exception it posts code 404 with empty data.
     */
    public MutableLiveData<ResponseModel> writeContactToPDF(List<Contact> contacts) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Declared outside the try block so the catch block can close the stream when a
                // later step fails.
                FileOutputStream fos = null;
                try {
                    String provider = "Contact_PDF";
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss");
                    String currentDateAndTime = dateFormat.format(new Date());
                    // Produces a name like Contact_PDF_dd_MMM_yyyy_HH_mm_ss.pdf in
                    // BackupRestore/PDF.
                    String fileName = provider + "_" + currentDateAndTime + ".pdf";

                    File dir = new File(Environment.getExternalStorageDirectory() + "/BackupRestore/PDF");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    File file = new File(dir + "/" + fileName);
                    Document document = new Document();
                    fos = new FileOutputStream(file);
                    // The writer must be attached to the document before document.open(), or
                    // nothing is written to fos.
                    PdfWriter.getInstance(document, fos);
                    document.open();

                    document.setPageSize(PageSize.A4);

                    document.addCreationDate();
                    document.addAuthor("Example Developer");
                    document.addCreator("All Backup Restore App.");

                    // Font Style for Document
                    BaseColor mColorAccent = new BaseColor(0, 153, 204, 255);
                    // Loads a TrueType font with Identity-H encoding and embeds it (the true
                    // flag), so contact text outside basic Latin can be drawn. If the font is
                    // missing, this throws and the method posts 404.
                    BaseFont urName = BaseFont.createFont("assets/fonts/Font_Regular.ttf", BaseFont.IDENTITY_H, true);
                    // Used only for the contact rows; the header cells and the table use iText's
                    // default font.
                    Font mCellFont = new Font(urName);
                    LineSeparator ls = new LineSeparator();
                    // An alpha of 68 out of 255 makes the separator a faint gray line.
                    ls.setLineColor(new BaseColor(0, 0, 0, 68));

                    Font mOrderDetailsTitleFont = new Font(urName, 36.0f, Font.NORMAL, BaseColor.BLACK);
                    Chunk mOrderDetailsTitleChunk = new Chunk("Contact Details\n\n", mOrderDetailsTitleFont);
                    Paragraph mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
                    mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_CENTER);
                    document.add(mOrderDetailsTitleParagraph);


                    // Six columns whose header cells are added in the same order the data cells
                    // are added for each contact. setHeaderRows(1) makes the first row repeat at
                    // the top of each page the table spans.
                    PdfPTable table = new PdfPTable(6);
                    PdfPCell srNo = new PdfPCell(new Phrase("Sr. No"));
                    srNo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(srNo);

                    PdfPCell nName = new PdfPCell(new Phrase("Name"));
                    nName.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(nName);

                    PdfPCell nPhone = new PdfPCell(new Phrase("Phone No."));
                    nPhone.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(nPhone);

                    PdfPCell nEmail = new PdfPCell(new Phrase("Email"));
                    nEmail.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(nEmail);

                    table.setHeaderRows(1);

                    PdfPCell nAddress = new PdfPCell(new Phrase("Address"));
                    nAddress.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(nAddress);

                    table.setHeaderRows(1);

                    PdfPCell nWebsite = new PdfPCell(new Phrase("Website"));
                    nWebsite.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(nWebsite);

                    table.setHeaderRows(1);

                    // Each contact adds exactly six cells, which fill one row. Adding more or
                    // fewer would shift every later cell into the wrong column.
                    for (int i = 0; i < contacts.size(); i++) {
                        Contact guncont = contacts.get(i);
                        String familyName = guncont.getFamilyName();
                        String middleName = guncont.getMiddleName();
                        String givenName = guncont.getGivenName();

                        // Null name parts become "", so "null" is never printed. The spaces
                        // between parts stay, so "Smith", no middle name and "Ann" gives "Smith
                        // Ann" with two spaces.
                        familyName = familyName == null ? "" : familyName;
                        middleName = middleName == null ? "" : middleName;
                        givenName = givenName == null ? "" : givenName;

                        // The serial number is 1-based: the first contact shows 1.
                        table.addCell(new Phrase(String.valueOf(i + 1), mCellFont));

                        table.addCell(new Phrase(familyName + " " + middleName + " " + givenName, mCellFont));

                        String telephone = "";
                        for (int p = 0; p < contacts.get(i).getPhoneNumbers().size(); p++) {
                            // As in the Excel export, each number is put in front of the text
                            // built so far, so the last number is listed first.
                            telephone = contacts.get(i).getPhoneNumbers().get(p).getNumber() + "\n" + telephone;
                        }
                        table.addCell(new Phrase(telephone, mCellFont));

                        String email = "";
                        for (int e = 0; e < contacts.get(i).getEmails().size(); e++) {
                            email = contacts.get(i).getEmails().get(e).getAddress() + "\n" + email;
                        }
                        table.addCell(new Phrase(email, mCellFont));

                        String address = "";
                        for (int a = 0; a < contacts.get(i).getAddresses().size(); a++) {
                            address = contacts.get(i).getAddresses().get(a).getFormattedAddress() + "\n" + address;
                        }
                        table.addCell(new Phrase(address, mCellFont));

                        String website = "";
                        for (int w = 0; w < contacts.get(i).getWebsites().size(); w++) {
                            website = new Url(contacts.get(i).getWebsites().get(w)).getValue() + "\n" + website;
                        }
                        table.addCell(new Phrase(website, mCellFont));
                    }

                    // The table is added only after all rows are built, so it is laid out as one
                    // block, split across pages with the header repeated.
                    document.add(table);

                    // An empty paragraph, the gray separator line and another empty paragraph end
                    // the document below the table.
                    Paragraph blankLine = new Paragraph("");
                    document.add(blankLine);
                    document.add(new Chunk(ls));
                    blankLine = new Paragraph("");
                    document.add(blankLine);


                    // Closing the document finishes and writes the PDF; the path is posted only
                    // after this succeeds.
                    document.close();

                    ResponseModel response = new ResponseModel();
                    response.setCode(200);
                    response.setMessage("success");
                    response.setData(file.getPath());
                    liveData.postValue(response);

                } catch (Exception e) {
                    // On any exception the stream is closed while ignoring close errors, and 404
                    // is posted with the message still set to "success".
                    e.printStackTrace();
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    ResponseModel response = new ResponseModel();
                    response.setCode(404);
                    response.setMessage("success");
                    response.setData("");
                    liveData.postValue(response);
                }
            }
        });
        return liveData;
    }
}
