/*
 * Holds one user's account data as a mutable bean: identity strings, a Firebase Timestamp, token
 * and key strings, rating-offer state, location, and storage used per media type with matching
 * file counts. Each field is read and written through a plain getter and setter that has no checks
 * and computes nothing, so the object holds whatever its caller last set. It implements
 * Serializable, so Java object serialization can write it as long as every field value it holds is
 * serializable too.
 */
package com.selviza.appbackup.v2.custom;

import com.google.firebase.Timestamp;

import java.io.Serializable;

//Model class for the user's account data
public class MyAccountModel implements Serializable {

    private String id;
    private String email;
    private String DisplayName;
    private String PhotoUrl;

    /**
     * Fields without an access modifier, like this one and the offer, location, usage and count
     * fields below, are package-private, so other classes in this package can change them without
     * going through the setters.
     */
    boolean isRattingOfferRejected;

    String offerRefID;
    boolean rattingOfferApplied;
    String offerProductId;
    private Timestamp timestamp;
    private String firebaseToken;
    private String mrEncriptionKey;

    String country;
    String region;
    String city;
    String zip;

    /**
     * Usage values are boxed Long starting at 0L, so a fresh object reads 0. The setters accept
     * null, after which the getter returns null, and unboxing that into a long throws
     * NullPointerException.
     */
    Long ApkOccupied = 0L;
    Long AudioOccupied = 0L;
    Long DocOccupied = 0L;
    Long ImageOccupied = 0L;
    Long OtherOccupied = 0L;
    Long VideoOccupied = 0L;
    /**
     * StorageOccupied is stored on its own and is not computed from the six per-type values. With
     * ApkOccupied set to 10 and VideoOccupied set to 20, it still reads 0 until it is set, so
     * callers that need a total must keep it in step themselves.
     */
    Long StorageOccupied = 0L;

    /**
     * Counts are primitive ints that default to 0 and cannot be null; FileCount, like
     * StorageOccupied, is not derived from the per-type counts.
     */
    int FileCount = 0;
    int ApkCount = 0;
    int AudioCount = 0;
    int DocCount = 0;
    int ImageCount = 0;
    int OtherCount = 0;
    int VideoCount = 0;

    public String getMrEncriptionKey() {
        return mrEncriptionKey;
    }

    public void setMrEncriptionKey(String mrEncriptionKey) {
        this.mrEncriptionKey = mrEncriptionKey;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRattingOfferRejected() {
        return isRattingOfferRejected;
    }

    public void setRattingOfferRejected(boolean rattingOfferRejected) {
        isRattingOfferRejected = rattingOfferRejected;
    }

    public boolean isRattingOfferApplied() {
        return rattingOfferApplied;
    }

    public void setRattingOfferApplied(boolean rattingOfferApplied) {
        this.rattingOfferApplied = rattingOfferApplied;
    }

    public String isOfferProductId() {
        return offerProductId;
    }

    public void setOfferProductId(String offerProductId) {
        this.offerProductId = offerProductId;
    }

    public String isOfferRefID() {
        return offerRefID;
    }

    public void setOfferRefID(String refID) {
        this.offerRefID = refID;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public Long getApkOccupied() {
        return ApkOccupied;
    }

    public void setApkOccupied(Long apkOccupied) {
        ApkOccupied = apkOccupied;
    }

    public Long getAudioOccupied() {
        return AudioOccupied;
    }

    public void setAudioOccupied(Long audioOccupied) {
        AudioOccupied = audioOccupied;
    }

    public Long getDocOccupied() {
        return DocOccupied;
    }

    public void setDocOccupied(Long docOccupied) {
        DocOccupied = docOccupied;
    }

    public Long getImageOccupied() {
        return ImageOccupied;
    }

    public void setImageOccupied(Long imageOccupied) {
        ImageOccupied = imageOccupied;
    }

    public Long getOtherOccupied() {
        return OtherOccupied;
    }

    public void setOtherOccupied(Long otherOccupied) {
        OtherOccupied = otherOccupied;
    }

    public Long getVideoOccupied() {
        return VideoOccupied;
    }

    public void setVideoOccupied(Long videoOccupied) {
        VideoOccupied = videoOccupied;
    }

    /**
     * Returns the stored total as set, whether or not it matches the per-type values.
     */
    public Long getStorageOccupied() {
        return StorageOccupied;
    }

    public void setStorageOccupied(Long storageOccupied) {
        StorageOccupied = storageOccupied;
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    public int getApkCount() {
        return ApkCount;
    }

    public void setApkCount(int apkCount) {
        ApkCount = apkCount;
    }

    public int getAudioCount() {
        return AudioCount;
    }

    public void setAudioCount(int audioCount) {
        AudioCount = audioCount;
    }

    public int getDocCount() {
        return DocCount;
    }

    public void setDocCount(int docCount) {
        DocCount = docCount;
    }

    public int getImageCount() {
        return ImageCount;
    }

    public void setImageCount(int imageCount) {
        ImageCount = imageCount;
    }

    public int getOtherCount() {
        return OtherCount;
    }

    public void setOtherCount(int otherCount) {
        OtherCount = otherCount;
    }

    public int getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(int videoCount) {
        VideoCount = videoCount;
    }
}
