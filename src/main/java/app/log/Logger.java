package app.log;

import android.util.Log;

/**
 * Log levels follow android.util.Log priorities, where INFO is lower than ERROR, so the default of
 * 9 lets both info and error through.
 */
public class Logger {

    // Messages whose priority is at or below this level are printed
    public static int logLevel = 9;
    private static final String TAG = "LOG_MSG";

    /**
     * 它用来打印一些比较重要的数据
     */
    public static void info(final String tag, final String msg) {
        if (logLevel >= Log.INFO) {
            printLog(Log.INFO, tag, msg);
        }
    }

    /**
     * 它用来打印一些错误信息
     */
    public static void error(String msg) {
        if (logLevel >= Log.ERROR) {
            printLog(Log.ERROR, TAG, msg);
        }
    }

    public static void printLog(int type, String tag, String msg) {

        // A null message is replaced by a placeholder so that getBytes below cannot throw.
        if (msg == null) {
            msg = "log message is null";
        }
        byte[] bytes = msg.getBytes();
        // Logcat truncates long entries, so a 9000-byte message is printed as three entries of
        // 4000, 4000 and 1000 bytes.
        int LOG_MAX = 4000;

        int length = bytes.length;
        if (length <= LOG_MAX) {
            Log.println(type, tag, msg);
        } else {
            for (int i = 0, count; i < length; i += count) {
                count = Math.min(length - i, LOG_MAX);
                // Each part ends on a character boundary: UTF-8 continuation bytes are 10xxxxxx
                while (i + count < length && (bytes[i + count] & 0xC0) == 0x80) {
                    count--;
                }
                //create a new String with system's default charset (which is UTF-8 for Android)
                Log.println(type, tag, new String(bytes, i, count));
            }
        }
    }

}
