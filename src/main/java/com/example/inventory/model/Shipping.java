/*
 * Holds one shipment: the ids of its contact and product, the quantity shipped, and its totals. It
 * also carries copies of the contact's name, phone and address and of the product's name. The
 * history list and the shipments CSV show these copied fields, newest shipment first.
 */
package com.example.inventory.model;

/**
 * 出货记录，带关联的联系人和产品信息
 */
public class Shipping {
    private long id;
    /**
     * Text of the form year-month-day hours:minutes:seconds in every test; history orders by it
     * newest first, and the monthly report picks a month by it, including a shipment late on the
     * month's last day.
     */
    private String shippingDate;
    private long contactId;
    private long productId;
    private int shipQuantity;
    /**
     * Totals for the whole shipment, not per item: the tests pass quantity times the product
     * weight, and the price as one sum.
     */
    private double totalWeight;
    private double totalPrice;
    /**
     * May be null; history then shows "-" and the CSV leaves the field empty.
     */
    private String batchNumber;
    private String contactName;
    private String contactPhone;
    private String contactAddress;
    private String productName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getShipQuantity() {
        return shipQuantity;
    }

    public void setShipQuantity(int shipQuantity) {
        this.shipQuantity = shipQuantity;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
