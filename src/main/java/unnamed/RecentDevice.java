/*
 * Describes a recently seen device by id, real name and user-chosen name, plus an online flag. Its
 * natural ordering puts online devices before offline ones, and devices with the same status
 * compare as equal. Parcelling carries only the id and both names, so a device rebuilt from a
 * Parcel starts with online false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentDevice implements Parcelable, Comparable {


    private int id;

    private String actualName;

    private String userDefinedName;

    private boolean online;


    /**
     * The id stays 0 and online stays false until their setters are called.
     */
    public RecentDevice(String actualName, String userDefinedName) {
        this.actualName = actualName;
        this.userDefinedName = userDefinedName;
    }

    public RecentDevice(int id, String actualName, String userDefinedName) {
        this.id = id;
        this.actualName = actualName;
        this.userDefinedName = userDefinedName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActualName() {
        return actualName;
    }

    public String getUserDefinedName() {
        return userDefinedName;
    }

    /**
     * Returns -1 when only this device is online, 1 when only rhs is online, and 0 when both share
     * a status. For example, online versus offline gives -1. A null rhs throws
     * NullPointerException.
     */
    public int compareOnline(RecentDevice rhs) {
        int compare = 0;

        if (isOnline()) {
            if (!rhs.isOnline()) {
                compare = -1;
            }
        } else {
            if (rhs.isOnline()) {
                compare = 1;
            }
        }

        return compare;
    }


    @Override
    public int compareTo(Object o) {
        // A non-RecentDevice argument throws ClassCastException here, because the raw Comparable
        // accepts any Object.
        RecentDevice rhs = (RecentDevice) o;
        return compareOnline(rhs);
    }


    @Override
    public String toString() {
        return "RecentDevice{" +
                "id=" + id +
                ", actualName='" + actualName + '\'' +
                ", userDefinedName='" + userDefinedName + '\'' +
                ", online=" + online +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: int first, then
        // actualName, then userDefinedName.
        dest.writeInt(this.id);
        dest.writeString(this.actualName);
        dest.writeString(this.userDefinedName);
    }

    protected RecentDevice(Parcel in) {
        this.id = in.readInt();
        this.actualName = in.readString();
        this.userDefinedName = in.readString();
    }

    public static final Parcelable.Creator<RecentDevice> CREATOR = new Parcelable.Creator<RecentDevice>() {
        @Override
        public RecentDevice createFromParcel(Parcel source) {
            return new RecentDevice(source);
        }

        @Override
        public RecentDevice[] newArray(int size) {
            // Returns an array of empty slots, which the Parcel machinery fills with
            // createFromParcel results.
            return new RecentDevice[size];
        }
    };
}
