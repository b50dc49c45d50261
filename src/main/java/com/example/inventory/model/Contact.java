/*
 * Plain holder for one contact row, whose fields ContactDAO maps to the table's columns.
 */
package com.example.inventory.model;

/**
 * 联系人，以手机号区分
 */
public class Contact {
    /**
     * Left at 0 by the constructor; ContactDAO sets it from the stored row, and updateContact uses
     * it to find the row to change.
     */
    private long id;
    private String contactName;
    private String phone;
    private String address;

    public Contact(String contactName, String phone, String address) {
        this.contactName = contactName;
        this.phone = phone;
        this.address = address;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
