/*
 * Keeps client configuration in step with the server. runProtectionFlow first sends a pending
 * change list if one exists, then fires the pacemaker broadcast, then calls checkForSend.
 * checkForSend requests a new config when the server and client settings identifiers differ, or
 * when the change list identifiers differ.
 */
package app.ads;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.UpgradeUtil;

public class ConfigChecker {
    /**
     * Passed as the "from" argument to ConfigBroadcaster, which only logs it.
     */
    private static final String TAG = "";

    public final void runProtectionFlow(Context context) {
        ChangeList changeList = CalldoradoApplication.uk1(context).R4m().Bdt().dgX();
        // A null change list skips ChangelistSender, but the broadcast and the check still run.
        if (changeList != null) {
            new ChangelistSender();
            ChangelistSender.send(context, changeList);
        }
        new ConfigBroadcaster(context, TAG);
        checkForSend(context, "protection");
    }

    public static void checkForSend(Context context, String source) {
        Configs configs = CalldoradoApplication.uk1(context).R4m();
        String tag = TAG;
        AdLogger.debug(tag, "checkForSend cfg.getSSTID(): " + configs.gtC().GCa() + ", cfg.getCSTID(): " + configs.gtC().gAk() + ", cfg.getSCLID(): " + configs.gtC().ucB());
        // A settings mismatch requests and returns, so each call makes at most one configRequest.
        // The change list comparison runs only when the settings match and BH5() is non-null.
        if (configs.gtC().GCa() != configs.gtC().gAk()) {
            AdLogger.debug(tag, "checkForSend server settings != client settings");
            UpgradeUtil.configRequest(context, source);
            return;
        }
        if (configs.Bdt().BH5() != null && configs.gtC().ucB() != configs.Bdt().BH5().gtC()) {
            AdLogger.debug(tag, "checkForSend server changelist != client changelist");
            UpgradeUtil.configRequest(context, source);
        }
    }

    /**
     * Requests a config unconditionally, unlike checkForSend.
     */
    public static void requestConfig(Context context, String source) {
        UpgradeUtil.configRequest(context, source);
    }
}
