/*
 * Derived query returning every address stored for one customer and card pair; updateCard uses
 * only the first.
 */
package com.elravo.repository;

import com.elravo.entity.ShippingAddresses;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ShippingAddressesRepository extends JpaRepository<ShippingAddresses, Long> {
    List<ShippingAddresses> findByCustomerIdAndCardId(Long customerId, Long cardId);
}
