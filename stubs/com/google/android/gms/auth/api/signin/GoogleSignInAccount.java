// Plain stand-in for Google Sign-In (a Google account sign-in service, not rebuilt here): the signed-in
// account, as read from the sign-in result Intent (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

public class GoogleSignInAccount {

    private final String email;
    private final String displayName;
    private final String id;
    private final Uri photoUrl;

    GoogleSignInAccount(String email, String displayName, String id, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.id = id;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
