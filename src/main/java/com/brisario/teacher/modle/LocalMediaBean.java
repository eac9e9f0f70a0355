/*
 * Mutable holder for one chosen picture: three path strings, flags, order numbers, type strings
 * and pixel size, each with a plain getter and setter and no logic. Every field is a String or a
 * primitive, so Java serialization of an instance pulls in no other class.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * A picture chosen for a photo answer, copied from the picture selector's LocalMedia so that it
 * can travel inside the serializable question bean.
 */
public class LocalMediaBean implements Serializable {
    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so adding,
     * removing or retyping a field changes it and older serialized copies no longer read back.
     */
    private String path;
    /**
     * Nothing here chooses among path, compressPath and cutPath; each is stored as given and stays
     * null on a new instance until its setter runs.
     */
    private String compressPath;
    private String cutPath;
    private long duration;
    /**
     * The booleans default to false and the numbers to 0; setters do no range or consistency
     * checks, so cut may be true while cutPath is null.
     */
    private boolean checked;
    private boolean cut;
    private int position;
    private int num;
    private String mimeType;
    private String pictureType;
    private int width;
    private int height;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
