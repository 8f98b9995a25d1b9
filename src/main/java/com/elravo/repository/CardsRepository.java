/*
 * Spring Data derives both queries from the method names: all cards of a customer, and one card
 * matching customer and id.
 */
package com.elravo.repository;

import com.elravo.entity.Cards;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CardsRepository extends JpaRepository<Cards, Long> {
    List<Cards> findByCustomerId(Long customerId);
    Cards findByCustomerIdAndId(Long customerId, Long cardId);
}
