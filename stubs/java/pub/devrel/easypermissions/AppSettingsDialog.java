/*
 * Stand-in for the EasyPermissions library (not served in this build's registry): the dialog that
 * sends the user to the app's settings, kept as a Parcelable.
 */
package pub.devrel.easypermissions;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.permission.AppSettingsDialogCreator;

public class AppSettingsDialog implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppSettingsDialogCreator();

    public final String rationale;
    public final String title;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int requestCode;
    /**
     * Where the dialog shows; none after it is read from a Parcel.
     */
    public final Context context;

    public AppSettingsDialog(Context context, String rationale, String title, String positiveButtonText,
                             String negativeButtonText, int requestCode) {
        this.context = context;
        this.rationale = rationale;
        this.title = title;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.requestCode = requestCode;
    }

    public AppSettingsDialog(Parcel in, Context context) {
        this(context, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rationale);
        dest.writeString(title);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        dest.writeInt(requestCode);
    }
}
