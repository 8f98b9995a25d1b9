/*
 * Plain response object that joins a card's fields with its shipping address entity. The card is
 * flattened into fields and the address is nested whole, so serializing it yields one JSON object
 * with a "shippingAddresses" child. It is not an entity; whatever builds it copies values from the
 * stored card and address by hand.
 */
package com.elravo.model;

import com.elravo.entity.ShippingAddresses;

public class CardShippingDetails {
    private Long customerId;
    /**
     * Holds the card's generated id, which the card entity exposes as "id"; tests expect this
     * value to equal the nested address's cardId.
     */
    private Long cardId;
    private String serviceType;
    /**
     * Named quantity here but qty on the card entity, so JSON clients see different keys, and
     * copying between the two must map the field explicitly.
     */
    private int quantity;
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
     * Keeps the address entity itself rather than copied fields, so its own id, customerId and
     * cardId appear inside the nested JSON object.
     */
    private ShippingAddresses shippingAddresses;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public ShippingAddresses getShippingAddresses() {
        return shippingAddresses;
    }

    public void setShippingAddresses(ShippingAddresses shippingAddresses) {
        this.shippingAddresses = shippingAddresses;
    }
}
