/*
 * Holds one summary row of the monthly report: a contact's name, phone and address, one product,
 * and totals over that contact's shipments of that product.
 */
package com.example.inventory.model;

/**
 * 月报中按联系人和产品汇总的一行
 */
public class AddressStats {
    private String name;
    private String phone;
    private String address;
    private String productName;
    /**
     * Count of shipments in the group; the report test expects 2 for a contact with two month-1
     * shipments of one product, whose quantities 2 and 3 give totalQuantity 5 and prices 100 and
     * 150 give totalPrice 250.
     */
    private int orderCount;
    private int totalQuantity;
    private double totalPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
