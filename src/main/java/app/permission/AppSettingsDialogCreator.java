/*
 * Parcelable creator that rebuilds an AppSettingsDialog from a Parcel and makes AppSettingsDialog
 * arrays of the requested size.
 */
package app.permission;

import android.os.Parcel;
import android.os.Parcelable;

import pub.devrel.easypermissions.AppSettingsDialog;

public final class AppSettingsDialogCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel input) {
        return new AppSettingsDialog(input, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppSettingsDialog[size];
    }
}
