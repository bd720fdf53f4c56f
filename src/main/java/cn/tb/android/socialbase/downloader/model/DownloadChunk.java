package cn.tb.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One segment of a download: its download id, index and start, end and current offsets, in that
 * order.
 */
public class DownloadChunk implements Parcelable {
    public static final Parcelable.Creator<DownloadChunk> CREATOR = new Parcelable.Creator<DownloadChunk>() {
        public DownloadChunk createFromParcel(Parcel source) {
            return new DownloadChunk(source.readInt(), source.readInt(), source.readLong(), source.readLong(), source.readLong());
        }

        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };

    public final int downloadId;
    public final int index;
    public final long startOffset;
    public final long endOffset;
    public final long currentOffset;

    public DownloadChunk(int downloadId, int index, long startOffset, long endOffset, long currentOffset) {
        this.downloadId = downloadId;
        this.index = index;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.currentOffset = currentOffset;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downloadId);
        dest.writeInt(this.index);
        dest.writeLong(this.startOffset);
        dest.writeLong(this.endOffset);
        dest.writeLong(this.currentOffset);
    }
}
