package com.selviza.appbackup.v2.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ip_api.LocationServer;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.models.LocationOutputModel;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private LocationServer locationServer;

    @Before
    public void pointLocationAtThisMachine() throws Exception {
        locationServer = LocationServer.start(0);
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).applyString("location_url", locationServer.url());
    }

    @After
    public void stopLocationServer() {
        locationServer.stop();
    }

    @Test
    public void proceedingWithoutAcceptingThePrivacyPolicyShowsTheAlert() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        splash.findViewById(R.id.cardProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(splash.getString(R.string.alert), shadowOf(dialog).getTitle().toString());
        assertEquals(splash.getString(R.string.error_privacy), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theLocationComesFromTheConfiguredServiceAndIsKept() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();

        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        LocationOutputModel location = null;
        for (int i = 0; i < 500 && location == null; i++) {
            Thread.sleep(10);
            location = prefs.getModel("KEY_LOCATION", LocationOutputModel.class);
        }
        assertNotNull(location);
        // The local service answers with the machine's time zone city (e.g. "UTC" for Etc/UTC)
        String zone = TimeZone.getDefault().getID();
        assertEquals(zone.substring(zone.lastIndexOf('/') + 1).replace('_', ' '), location.getCity());
    }
}
