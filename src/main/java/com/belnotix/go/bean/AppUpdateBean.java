/*
 * Carries one app update offer (version text, force flag, package URL and description) and
 * flattens it into an Android Parcel so it can travel in an Intent extra. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.belnotix.go.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdateBean implements Parcelable {

    public String Version;
    /**
     * The update screen compares this against 1 to decide whether the update is forced; any other
     * value is stored as given.
     */
    public int IsForce;
    public String ApkUrl;
    public String Describe;

    public String getApkUrl() {
        return ApkUrl;
    }

    public String getDescribe() {
        return Describe;
    }

    public int getIsForce() {
        return IsForce;
    }

    public String getVersion() {
        return Version;
    }

    public void setApkUrl(String ApkUrl) {
        this.ApkUrl = ApkUrl;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public void setIsForce(int IsForce) {
        this.IsForce = IsForce;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is Version, IsForce, ApkUrl, Describe; changing it without changing the
        // Parcel constructor would read values into the wrong fields.
        dest.writeString(this.Version);
        dest.writeInt(this.IsForce);
        dest.writeString(this.ApkUrl);
        dest.writeString(this.Describe);
    }

    public AppUpdateBean() {
    }

    public AppUpdateBean(Parcel in) {
        this.Version = in.readString();
        this.IsForce = in.readInt();
        this.ApkUrl = in.readString();
        this.Describe = in.readString();
    }

    public static final Parcelable.Creator<AppUpdateBean> CREATOR = new Parcelable.Creator<AppUpdateBean>() {
        @Override
        public AppUpdateBean createFromParcel(Parcel source) {
            return new AppUpdateBean(source);
        }

        @Override
        public AppUpdateBean[] newArray(int size) {
            return new AppUpdateBean[size];
        }
    };
}
