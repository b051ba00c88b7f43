// Plain stand-in for Google Sign-In (a Google account sign-in service, not rebuilt here). The sign-in
// Intent goes to no Google screen: whoever plays the user returns a result Intent to the activity, and
// getSignedInAccountFromIntent reads the account from its extras "email", "displayName", "id" and
// "photoUrl" (a URL string). With no email in it (the user backed out) it fails with an ApiException
// of status CommonStatusCodes.CANCELED.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("displayName"),
                data.getStringExtra("id"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
