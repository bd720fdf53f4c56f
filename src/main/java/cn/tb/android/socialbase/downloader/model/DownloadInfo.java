package cn.tb.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download as it crosses the service's Binder calls: id, url, name and status, in that order.
 */
public class DownloadInfo implements Parcelable {
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source.readInt(), source.readString(), source.readString(), source.readInt());
        }

        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public final int id;
    public final String url;
    public final String name;
    public final int status;

    public DownloadInfo(int id, String url, String name, int status) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.status);
    }

    public String toString() {
        return "DownloadInfo{id=" + this.id + ", url=" + this.url + ", name=" + this.name + ", status=" + this.status + "}";
    }
}
