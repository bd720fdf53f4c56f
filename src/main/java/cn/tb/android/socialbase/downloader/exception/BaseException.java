package cn.tb.android.socialbase.downloader.exception;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download error as it crosses the service's Binder calls: its code, then its message.
 */
public class BaseException extends Exception implements Parcelable {
    public static final Parcelable.Creator<BaseException> CREATOR = new Parcelable.Creator<BaseException>() {
        public BaseException createFromParcel(Parcel source) {
            return new BaseException(source.readInt(), source.readString());
        }

        public BaseException[] newArray(int size) {
            return new BaseException[size];
        }
    };

    private final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(getMessage());
    }
}
