/*
 * Holds one picture's data ID, thumbnail path and full path, and implements Parcelable so it can
 * travel in a Bundle. writeToParcel flattens the three fields; CREATOR rebuilds them through the
 * Parcel constructor.
 */
package com.jalneria.secol.model.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/*
图片数据类，实现Parcelable接口，将对象传入bundle
 */
public class SelectedPic implements Parcelable {
    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getPicThumbPath() {
        return picThumbPath;
    }

    public void setPicThumbPath(String picThumbPath) {
        this.picThumbPath = picThumbPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    private int dataId;
    private String picThumbPath;
    private String picPath;

    public SelectedPic(int dataId, String picThumbPath, String picPath) {
        this.dataId = dataId;
        this.picThumbPath = picThumbPath;
        this.picPath = picPath;
    }

    /**
     * Reads int, string, string to mirror writeToParcel; changing order or type on one side only
     * puts values in the wrong fields.
     */
    protected SelectedPic(Parcel in) {
        dataId = in.readInt();
        picThumbPath = in.readString();
        picPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataId);
        dest.writeString(picThumbPath);
        dest.writeString(picPath);
    }

    /**
     * Android finds this by the exact name CREATOR; newArray just allocates nulls.
     */
    public static final Creator<SelectedPic> CREATOR = new Creator<SelectedPic>() {
        @Override
        public SelectedPic createFromParcel(Parcel in) {
            return new SelectedPic(in);
        }

        @Override
        public SelectedPic[] newArray(int size) {
            return new SelectedPic[size];
        }
    };
}
