/*
 * JPA entity for one submitted card row: a database-generated id, the customer it belongs to, and
 * the card's descriptive and grading fields, each behind a plain getter and setter. The customer
 * link is a bare id value, not a mapped relationship, so nothing in this class ties a row to an
 * existing customer.
 */
package com.elravo.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

@Entity
public class Cards {
    /**
     * Assigned by the database identity column on insert; there is no setter, so a new instance
     * keeps a null id until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Plain column value with no JPA association; a lookup by customer has to compare this number.
     */
    private Long customerId;
    private String serviceType;
    /**
     * Primitive, so an unset quantity reads as 0 rather than null; year and dv behave the same
     * way.
     */
    private int qty;
    private int year;
    private String brand;
    private String set;
    private String cardNumber;
    private String name;
    private String colorParallel;
    private double dv;
    private String gradePrep;
    private String minDesiredGrade;

    /**
     * JSON built from this entity exposes the key "id", where the combined details object uses
     * "cardId".
     */
    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColorParallel() {
        return colorParallel;
    }

    public void setColorParallel(String colorParallel) {
        this.colorParallel = colorParallel;
    }

    public double getDv() {
        return dv;
    }

    public void setDv(double dv) {
        this.dv = dv;
    }

    public String getGradePrep() {
        return gradePrep;
    }

    public void setGradePrep(String gradePrep) {
        this.gradePrep = gradePrep;
    }

    public String getMinDesiredGrade() {
        return minDesiredGrade;
    }

    public void setMinDesiredGrade(String minDesiredGrade) {
        this.minDesiredGrade = minDesiredGrade;
    }
}
