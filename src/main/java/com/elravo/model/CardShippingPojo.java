/*
 * Pairs a card entity with its shipping address entity so updateCard can return both, as saved, in
 * one response body.
 */
package com.elravo.model;

import com.elravo.entity.Cards;
import com.elravo.entity.ShippingAddresses;

public class CardShippingPojo {
    private Cards card;
    private ShippingAddresses shippingAddresses;

    public Cards getCard() {
        return card;
    }

    public void setCard(Cards card) {
        this.card = card;
    }

    public ShippingAddresses getShippingAddresses() {
        return shippingAddresses;
    }

    public void setShippingAddresses(ShippingAddresses shippingAddresses) {
        this.shippingAddresses = shippingAddresses;
    }
}
