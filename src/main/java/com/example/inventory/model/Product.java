/*
 * Plain holder for one product: its name plus a weight and three dimensions.
 */
package com.example.inventory.model;

/**
 * 产品
 */
public class Product {
    private long id;
    /**
     * ProductDAO.getProductByName looks products up by this field, as the import test does after
     * restoring shipments.
     */
    private String name;
    /**
     * Weight of one item; the test data uses 2.5 kg and records shipment weights as quantity times
     * 2.5, so 5 items give 12.50 kg.
     */
    private double weight;
    private double length;
    private double width;
    private double height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
