/*
 * Sends this SDK's state to broadcast receivers in installed packages, one explicit broadcast per
 * matching receiver. The constructor with a single "from" argument takes the pacemaker path in
 * broadcastPriority. That path serializes the config snapshot and change list, encrypts them with
 * 16 fresh random bytes, and sends the result under two action names. The constructor with tag and
 * action sends an identifier, the tag and a reflectively read string, either to the given action
 * or to two fixed actions. Static state (encodedTable, xorKey and two counters) is set up in the
 * static initializer and read by the string-decoding helpers.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.crypt.EncryptionPool;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

public class ConfigBroadcaster {

    private static final String TAG = ConfigBroadcaster.class.getSimpleName();
    /**
     * Byte table that decryptString walks to build the class and method names used by reflection;
     * assigned once by initTable during class loading.
     */
    public static byte[] encodedTable = null;
    /**
     * Set by initTable to 46 or 122 from the parity of flowIndex; with flowCounter starting at 1,
     * flowIndex is (1 + 41) % 128 = 42, which is even, so the value is 46.
     */
    public static int tableVariant = 0;
    /**
     * flowCounter and flowIndex stay in 0..127 because each update is (other + constant) % 128;
     * their parity picks branches in initTable, xorDecode, decryptString and sendBroadcastTo.
     */
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    /**
     * 64-bit key mixed into every decoded char by xorDecode; only its low 16 bits matter after the
     * char cast.
     */
    private static long xorKey;

    static {
        // Runs before anything that decodes strings, so xorKey is set before xorDecode reads it
        // and the table exists before decryptString walks it.
        initXorKey();
        initTable();
        // After initTable has used flowIndex = 42, this resets it to (1 + 67) % 128 = 68.
        flowIndex = (flowCounter + 67) % 128;
    }

    /**
     * All work happens in the constructor; the object keeps no state, so constructing it is just a
     * way to fire the pacemaker broadcast.
     */
    public ConfigBroadcaster(Context context, String from) {
        AdLogger.debug(TAG, "from = " + from);
        broadcastPriority(context, null, null, true);
    }

    /**
     * Takes the identifier path: a non-null action gets one intent, a null action gets the fixed
     * CDOID and WHITELABEL_ID intents.
     */
    public ConfigBroadcaster(Context context, String tag, String action) {
        AdLogger.debug(TAG, "from 2 tag = " + tag + ", action = " + action);
        broadcastPriority(context, tag, action, false);
    }

    /**
     * Any Throwable from the body, including checked exceptions from reflection, is caught at the
     * end and rethrown through rethrow, so callers get the original exception without a throws
     * clause.
     */
    private static void broadcastPriority(Context context, String tag, String action, boolean sendPacemaker) {
        try {
            ChangeList changeList;
            Intent intent;
            byte[] encRes;
            byte[] randomBytes;
            Intent plainIntent;
            AdLogger.info(TAG, "*****************Broadcasting prio change********************");
            if (sendPacemaker) {
                // The snapshot and change list come from the application object and become the two
                // fields of the pacemaker payload.
                ConfigSnapshot configSnapshot = CalldoradoApplication.uk1(context).vZ().Efk();
                changeList = CalldoradoApplication.uk1(context).R4m().Bdt().dgX();

                PacemakerPayload pacemakerPayload = new PacemakerPayload();
                pacemakerPayload.setSnapshot(configSnapshot);
                pacemakerPayload.setChangeList(changeList);
                // A new 16-byte value from SecureRandom on every call; it goes into the cipher and
                // is also sent in EXTRA_2 next to the ciphertext, so each broadcast carries its
                // own bytes.
                Random secureRandom = new SecureRandom();
                randomBytes = new byte[16];
                secureRandom.nextBytes(randomBytes);
                // getEncryption receives two xorDecode results, the random bytes and null; execute
                // then runs over the bytes of the serialized payload's string form, and its output
                // is the EXTRA extra.
                encRes = EncryptionPool.getEncryption(
                        xorDecode("").intern(),
                        xorDecode("").intern().getBytes(),
                        randomBytes, null).execute(PacemakerPayload.serialize(pacemakerPayload).toString().getBytes());
                // The same ciphertext, random bytes and identifier go out twice, once under the
                // namespaced action and keys and once under plain names, so receivers registered
                // for either naming get them.
                intent = new Intent("com.calldorado.android.intent.PACEMAKER");
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA", encRes);
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", randomBytes);
                intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3", CalldoradoApplication.uk1(context).R4m().dgX().vZ());
                sendBroadcastTo(context, intent);
                plainIntent = new Intent("PACEMAKER");
                plainIntent.putExtra("PACKAGES_EXTRA", encRes);
                plainIntent.putExtra("PACKAGES_EXTRA_2", randomBytes);
                plainIntent.putExtra("PACKAGES_EXTRA_3", CalldoradoApplication.uk1(context).R4m().dgX().vZ());
                sendBroadcastTo(context, plainIntent);
            } else {
                Configs configs = CalldoradoApplication.uk1(context).R4m();
                // A non-null action sends a single intent to that action and returns early; only a
                // null action reaches the two fixed intents below.
                if (action != null) {
                    Intent actionIntent = new Intent(action);
                    // Each value is written under both a namespaced and a plain key, the same dual
                    // naming the pacemaker path uses.
                    actionIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.gtC().y_());
                    actionIntent.putExtra("PACKAGES_EXTRA_4", configs.gtC().y_());
                    actionIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
                    actionIntent.putExtra("PACKAGES_EXTRA_5", tag);
                    flowCounter = (flowIndex + 45) % 128;
                    byte[] table;
                    String reflectedValue;
                    try {
                        table = encodedTable;
                        // The class name and the method name are both produced by decryptString
                        // from entries of encodedTable; the named no-argument method is invoked
                        // with the context as receiver, and its String result becomes EXTRA_6.
                        Class<?> reflectedClass = Class.forName(decryptString((byte) (table[5] - 1), table[38], table[38]));
                        reflectedValue = (String) reflectedClass.getMethod(decryptString(table[38], (byte) (table[38] + 1), (byte) (table[38] + 1)), null).invoke(context, null);
                    } catch (Throwable e) {
                        // Reflection wraps an exception thrown inside the invoked method in
                        // InvocationTargetException; unwrapping the cause rethrows the method's
                        // own exception, and a Throwable without a cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    actionIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", reflectedValue);
                    flowIndex = (flowCounter + 97) % 128;
                    String secondReflectedValue;
                    try {
                        // Repeats the same reflective lookup to fill the plain-named
                        // PACKAGES_EXTRA_6 key.
                        Class<?> reflectedClass = Class.forName(decryptString((byte) (table[5] - 1), table[38], table[38]));
                        secondReflectedValue = (String) reflectedClass.getMethod(decryptString(table[38], (byte) (table[38] + 1), (byte) (table[38] + 1)), null).invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    actionIntent.putExtra("PACKAGES_EXTRA_6", secondReflectedValue);
                    sendBroadcastTo(context, actionIntent);
                    flowIndex = (flowCounter + 31) % 128;
                    // Returning here keeps a caller-supplied action from also triggering the CDOID
                    // and WHITELABEL_ID broadcasts.
                    return;
                }
                // Null-action path: two intents with the same three pairs of extras, each filled
                // by its own reflective lookups and sent separately.
                Intent cdoIdIntent = new Intent("com.calldorado.android.intent.CDOID");
                cdoIdIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.gtC().y_());
                cdoIdIntent.putExtra("PACKAGES_EXTRA_4", configs.gtC().y_());
                cdoIdIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
                cdoIdIntent.putExtra("PACKAGES_EXTRA_5", tag);
                byte[] table;
                String reflectedValue;
                try {
                    table = encodedTable;
                    Class<?> reflectedClass = Class.forName(decryptString((byte) (table[5] - 1), table[38], table[38]));
                    reflectedValue = (String) reflectedClass.getMethod(decryptString(table[38], (byte) (table[38] + 1), (byte) (table[38] + 1)), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cdoIdIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", reflectedValue);
                String secondReflectedValue;
                try {
                    Class<?> reflectedClass = Class.forName(decryptString((byte) (table[5] - 1), table[38], table[38]));
                    secondReflectedValue = (String) reflectedClass.getMethod(decryptString(table[38], (byte) (table[38] + 1), (byte) (table[38] + 1)), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cdoIdIntent.putExtra("PACKAGES_EXTRA_6", secondReflectedValue);
                sendBroadcastTo(context, cdoIdIntent);
                // Second fixed intent; its reflected values are fetched again rather than reused
                // from the CDOID intent.
                Intent whitelabelIntent = new Intent("WHITELABEL_ID");
                whitelabelIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.gtC().y_());
                whitelabelIntent.putExtra("PACKAGES_EXTRA_4", configs.gtC().y_());
                whitelabelIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
                whitelabelIntent.putExtra("PACKAGES_EXTRA_5", tag);
                String thirdReflectedValue;
                try {
                    Class<?> reflectedClass = Class.forName(decryptString((byte) (table[5] - 1), table[38], table[38]));
                    thirdReflectedValue = (String) reflectedClass.getMethod(decryptString(table[38], (byte) (table[38] + 1), (byte) (table[38] + 1)), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                whitelabelIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", thirdReflectedValue);
                String fourthReflectedValue;
                try {
                    Class<?> reflectedClass = Class.forName(decryptString((byte) (table[5] - 1), table[38], table[38]));
                    fourthReflectedValue = (String) reflectedClass.getMethod(decryptString(table[38], (byte) (table[38] + 1), (byte) (table[38] + 1)), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                whitelabelIntent.putExtra("PACKAGES_EXTRA_6", fourthReflectedValue);
                sendBroadcastTo(context, whitelabelIntent);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both parity branches make the same query with flags 0, and a null result sends nothing. Each
     * match gets its own sendBroadcast on the same Intent object, which is mutated in place: with
     * two matching receivers there are two sends, and afterwards the intent still names the second
     * receiver's component.
     */
    public static void sendBroadcastTo(Context context, Intent intent) {
        List<ResolveInfo> queryBroadcastReceivers;
        flowCounter = (flowIndex + 73) % 128;
        // The branch choice changes only flowCounter bookkeeping; both branches fetch the
        // receivers the same way.
        boolean evenBranch = flowCounter % 2 == 0;
        if (!evenBranch) {
            queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (queryBroadcastReceivers == null) {
                return;
            }
        } else {
            queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (queryBroadcastReceivers == null) {
                return;
            }
        }
        AdLogger.debug(TAG, "receiverMatches=" + queryBroadcastReceivers.size());
        AdLogger.debug(TAG, "intent=" + intent.toString());
        flowCounter = (flowIndex + 65) % 128;

        for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
            AdLogger.debug(TAG, "resolveInfo=" + resolveInfo.toString());
            // Setting an explicit package and class lets the broadcast reach manifest-declared
            // receivers, to which Android 8.0 and later do not deliver most implicit broadcasts.
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
            context.sendBroadcast(intent);
        }
    }

    /**
     * The first char is a per-string key, and the output is one char shorter than the input. Char
     * i (from 1) is XORed with i * key and with xorKey. For a three-char input with key k, the
     * result is c1 ^ k ^ xorKey followed by c2 ^ 2k ^ xorKey, each cut to 16 bits. A null argument
     * reaches chars[0] and throws NullPointerException.
     */
    private static String xorDecode(String encoded) {
        Object source = encoded;
        if (encoded != null) {
            // The parity of flowIndex picks the branch; both branches turn the input into a char
            // array.
            flowIndex = (flowCounter + 105) % 128;
            if (flowIndex % 2 != 0) {
                source = encoded.toCharArray();
                // throws ArithmeticException on this branch
                int ignored = 68 / 0;
            } else {
                source = encoded.toCharArray();
            }
            flowIndex = (flowCounter + 15) % 128;
        }
        char[] chars = (char[]) source;
        char keyChar = chars[0];
        char[] decoded = new char[(chars.length - 1)];
        int i = 1;
        while (true) {
            if (i < chars.length) {
            } else {
                return new String(decoded);
            }
            // The XOR is done in long arithmetic because xorKey is a long; the char cast keeps
            // only the low 16 bits.
            decoded[i - 1] = (char) (chars[i] ^ (i * keyChar) ^ xorKey);
            i++;
        }
    }

    /**
     * Must run before any xorDecode call, which is why the static initializer calls it first.
     */
    static void initXorKey() {
        xorKey = 6597031279025890420L;
    }

    /**
     * Start index = 25 - offsetSeed * 22, length = 23 - lengthSeed * 9, and start value =
     * valueSeed * 6 + 97. The value is written as a byte, the index advances, and the next value =
     * value - table[index] - 8. With offsetSeed 0, lengthSeed 2 and valueSeed 0, length is 5, the
     * first byte is 97 and table[26] to table[29] are read. A lengthSeed of 3 gives length -4 and
     * a NegativeArraySizeException.
     */
    private static String decryptString(byte offsetSeed, int valueSeed, short lengthSeed) {
        int index = 25 - offsetSeed * 22;
        int length = 23 - lengthSeed * 9;
        byte[] table = encodedTable;
        int value = valueSeed * 6 + 97;
        byte[] result = new byte[length];
        int position;
        if (table != null) {
            position = 0;
        } else {
            flowIndex = (flowCounter + 29) % 128;
            // Parity of flowIndex decides this branch when no table has been assigned.
            if (flowIndex % 2 != 0) {
                // throws ArithmeticException on this branch
                int ignored = 75 / 0;
            }
            position = 0;
            // Without a table, the first byte comes from the index and length instead of
            // valueSeed: 25 - 22 * offsetSeed - length - 8.
            value = index + -length - 8;
        }
        while (true) {
            int next = position + 1;
            // The byte cast keeps the value modulo 256, so repeated subtraction wraps instead of
            // overflowing the result.
            result[position] = (byte) value;
            index++;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to a char in the range 0..255, with
                // no charset decoding.
                return new String(result, 0);
            }
            byte delta = table[index];
            flowCounter = (flowIndex + 51) % 128;
            position = next;
            value = value + -delta - 8;
        }
    }

    private static void initTable() {
        // Called from the static initializer while flowCounter is still 1, so flowIndex becomes 42
        // here.
        flowIndex = (flowCounter + 41) % 128;
        boolean odd = flowIndex % 2 != 0;
        encodedTable = new byte[]{};

        int variant = 46;
        if (odd) {
            variant = 122;
        }
        tableVariant = variant;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original Throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrow(x) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
