/*
 * Carries three public strings and an int address id, all set by the constructor and open to
 * change by any holder.
 */
package com.brisario.teacher.EventBusMes;

public class AddressMessage {
    public String realname;
    public String exphone;
    public String address;
    public int userAddressId;

    public AddressMessage(String realname, String exphone, String address, int userAddressId) {
        this.realname = realname;
        this.exphone = exphone;
        this.address = address;
        this.userAddressId = userAddressId;
    }
}
