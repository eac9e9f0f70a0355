/*
 * Holds one emoji's key, name, English name and picture URL, and makes it Parcelable so it can be
 * put into a Bundle. The parcel constructor and writeToParcel must read and write the four strings
 * in the same order: key, name, nameEn, url. CREATOR turns a parcel back into a bean through that
 * constructor.
 */
package com.brisario.teacher.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One emoji of the live room's expression set, copied from the SDK's expression model so it can
 * travel in EmojiFragment's arguments. The key is what goes into a chat message as "[key]".
 */
public class BjEmojiBean implements Parcelable {
    private String key;
    private String name;
    private String nameEn;
    private String url;

    /**
     * This empty constructor builds a bean that is then filled field by field through the setters.
     */
    public BjEmojiBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods, or the later strings land in the wrong fields.
     */
    protected BjEmojiBean(Parcel in) {
        key = in.readString();
        name = in.readString();
        nameEn = in.readString();
        url = in.readString();
    }

    public static final Creator<BjEmojiBean> CREATOR = new Creator<BjEmojiBean>() {
        @Override
        public BjEmojiBean createFromParcel(Parcel in) {
            return new BjEmojiBean(in);
        }

        @Override
        public BjEmojiBean[] newArray(int size) {
            return new BjEmojiBean[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(url);
    }
}
