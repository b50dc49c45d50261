/*
 * Plain holder for one stock batch, carrying its own quantity and batch number next to copies of
 * its product's name, weight and size; the inventory export writes these as one CSV row per batch.
 */
package com.example.inventory.model;

/**
 * 库存批次，带关联产品的名称、重量和尺寸
 */
public class Inventory {
    private long id;
    /**
     * Id of the Product this batch belongs to.
     */
    private long productId;
    private int quantity;
    private String batchNumber;
    private String productName;
    private double weight;
    /**
     * In the export test the product sets only a weight, so length, width and height stay at their
     * default 0.0 and are written out as "0.0".
     */
    private double length;
    private double width;
    private double height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
