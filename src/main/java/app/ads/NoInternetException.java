/*
 * IOException whose message is a fixed no-connection text.
 */
package app.ads;

import java.io.IOException;

public final class NoInternetException extends IOException {
    @Override
    public final String getMessage() {
        return "No Internet Connection";
    }
}
