/*
 * Plain holder for one expense: when, what kind, how much, and a note.
 */
package com.example.inventory.model;

/**
 * 开支
 */
public class Expense {
    private long id;
    /**
     * Kept as text; the report test enters dates in year-month-day form, and the expense dialog
     * fills in today's date in that form.
     */
    private String date;
    private String type;
    /**
     * Summed per month into the report's total expense.
     */
    private double amount;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
