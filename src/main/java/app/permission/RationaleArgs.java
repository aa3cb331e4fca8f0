/*
 * Unpacks rationale dialog settings from a Bundle; missing keys give null strings or arrays and
 * zero for theme and request code.
 */
package app.permission;

import android.os.Bundle;

public class RationaleArgs {
    public String positiveButton;
    public String negativeButton;
    public String rationaleMessage;
    public int theme;
    public int requestCode;
    public String[] permissions;

    public RationaleArgs(Bundle args) {
        positiveButton = args.getString("positiveButton");
        negativeButton = args.getString("negativeButton");
        // The message is read from the key rationaleMsg, not rationaleMessage.
        rationaleMessage = args.getString("rationaleMsg");
        theme = args.getInt("theme");
        requestCode = args.getInt("requestCode");
        permissions = args.getStringArray("permissions");
    }
}
