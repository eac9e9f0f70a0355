/*
 * Carries one address as seven flat fields with plain getters and setters and no checks, so any of
 * them may be null or empty. It implements Serializable and every field is an int or a String, so
 * an instance goes through Java serialization as it is.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * The user's default delivery address as sign-in returns it. The receiver's name comes as
 * reveiverName (the server's spelling).
 */
public class DefaultAddress implements Serializable {
    private int userAddressId;
    /**
     * The accessors keep the same spelling, so callers must use getReveiverName and
     * setReveiverName.
     */
    private String reveiverName;
    private String receiverPhone;
    /**
     * The place is split over four fields: province, city, county and receiverAddress. Nothing
     * here joins them, so a caller that shows one line must join them itself and deal with any
     * that are null.
     */
    private String receiverProvinceName;
    private String receiverCityName;
    private String receiverCountyName;
    private String receiverAddress;

    public int getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getReveiverName() {
        return reveiverName;
    }

    public void setReveiverName(String reveiverName) {
        this.reveiverName = reveiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverProvinceName() {
        return receiverProvinceName;
    }

    public void setReceiverProvinceName(String receiverProvinceName) {
        this.receiverProvinceName = receiverProvinceName;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public void setReceiverCityName(String receiverCityName) {
        this.receiverCityName = receiverCityName;
    }

    public String getReceiverCountyName() {
        return receiverCountyName;
    }

    public void setReceiverCountyName(String receiverCountyName) {
        this.receiverCountyName = receiverCountyName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
}
