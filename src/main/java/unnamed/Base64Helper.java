/*
 * Base64 encoding and decoding through android.util.Base64 on API level 8 and above, and through
 * the tag manager's own Base64 class below that. In options, bit 0x1 asks for no padding and bit
 * 0x2 asks for the URL-safe alphabet.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;

import com.google.android.gms.common.util.VisibleForTesting;

class Base64Helper
{
    public static String encodeToString(byte[] data, int options) {
        final String s;
        if (sdkVersion() >= 8) {
            // Maps options onto Android flags: NO_WRAP (2) is always set, NO_PADDING (1) is added
            // for bit 0x1 and URL_SAFE (8) for bit 0x2; for example, options 3 gives flags 11.
            int flags = 0x2 | ((options & 0x1) != 0x0 ? 0x1 : 0x0);
            if ((options & 0x2) != 0x0) {
                flags |= 0x8;
            }
            s = android.util.Base64.encodeToString(data, flags);
        }
        else {
            final boolean padded = (options & 0x1) == 0x0;
            final boolean urlsafe = (options & 0x2) != 0x0;
            if (urlsafe) {
                s = com.google.tagmanager.Base64.encodeWebSafe(data, padded);
            }
            else {
                s = com.google.tagmanager.Base64.encode(data, padded);
            }
        }

        return s;
    }
    
    public static byte[] decode(String value, int options) {
        final byte[] result;
        if (sdkVersion() >= 8) {
            int flags = 0x2 | ((options & 0x1) != 0x0 ? 0x1 : 0x0);
            if ((options & 0x2) != 0x0) {
                flags |= 0x8;
            }
            result = android.util.Base64.decode(value, flags);
        }
        else {
            // The fallback decoder ignores the padding bit; options only choose the alphabet here.
            final boolean urlsafe = (options & 0x2) != 0x0;
            if (urlsafe) {
                result = com.google.tagmanager.Base64.decodeWebSafe(value);
            }
            else {
                result = com.google.tagmanager.Base64.decode(value);
            }
        }

        return result;
    }
    
    @VisibleForTesting
    static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
