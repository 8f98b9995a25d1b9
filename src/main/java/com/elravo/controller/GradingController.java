/*
 * Exposes HTTP endpoints that store a customer's card grading submission together with a shipping
 * address, update both, and read them back. Each card and its address are separate rows, linked by
 * the card id copied into the address plus the customer id held on both. Every read that pairs
 * them matches on those two keys. Submissions arrive as request parameters and are saved through
 * the two Spring Data repositories. Responses are either a flattened CardShippingDetails or the
 * entities themselves.
 */
package com.elravo.controller;

import com.elravo.entity.Cards;
import com.elravo.entity.ShippingAddresses;
import com.elravo.model.CardShippingDetails;
import com.elravo.model.CardShippingPojo;
import com.elravo.repository.CardsRepository;
import com.elravo.repository.ShippingAddressesRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Browsers may call these endpoints cross-origin only from the one listed origin and only with
 * GET, POST or PUT; any request header is accepted.
 */
@RestController
@CrossOrigin(origins = "https://www.storefront.example", allowedHeaders = "*", methods = {RequestMethod.GET, RequestMethod.POST, RequestMethod.PUT})
public class GradingController {

    private final ShippingAddressesRepository shippingAddressesRepository;
    private final CardsRepository cardRepository;

    // Both repositories come in through the constructor, so Spring injects them and the fields can
    // stay final.
    public GradingController(ShippingAddressesRepository shippingAddressesRepository, CardsRepository cardRepository) {
        this.shippingAddressesRepository = shippingAddressesRepository;
        this.cardRepository = cardRepository;
    }

    @GetMapping("/")
    public String hello() {
        return "Hello, World!";
    }

    // Every parameter is required by @RequestParam's default, so Spring rejects a request lacking
    // any of them before this method runs. qty, year and dv must also parse as numbers. The card
    // is saved first because the address stores the card's generated id.
    @PostMapping("/noah/submitCard")
    public CardShippingDetails submitCard(@RequestParam Long customerId,
                                          @RequestParam String serviceType,
                                          @RequestParam int qty,
                                          @RequestParam int year,
                                          @RequestParam String brand,
                                          @RequestParam String set,
                                          @RequestParam String cardNumber,
                                          @RequestParam String name,
                                          @RequestParam String colorParallel,
                                          @RequestParam double dv,
                                          @RequestParam String gradePrep,
                                          @RequestParam String minDesiredGrade,
                                          @RequestParam String firstName,
                                          @RequestParam String lastName,
                                          @RequestParam String email,
                                          @RequestParam String phone,
                                          @RequestParam String address,
                                          @RequestParam String city,
                                          @RequestParam String country,
                                          @RequestParam String state,
                                          @RequestParam String zip) {
        // customerId is stored as given; nothing here checks that such a customer exists.
        Cards card = new Cards();
        card.setCustomerId(customerId);
        card.setServiceType(serviceType);
        card.setQty(qty);
        card.setYear(year);
        card.setBrand(brand);
        card.setSet(set);
        card.setCardNumber(cardNumber);
        card.setName(name);
        card.setColorParallel(colorParallel);
        card.setDv(dv);
        card.setGradePrep(gradePrep);
        card.setMinDesiredGrade(minDesiredGrade);

        cardRepository.save(card);

        if (card == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Card cannot be save in our records. Please try again or contact the System Adminitration.");
        }

        ShippingAddresses shippingAddress = new ShippingAddresses();
        shippingAddress.setFirstName(firstName);
        shippingAddress.setLastName(lastName);
        shippingAddress.setEmail(email);
        shippingAddress.setPhone(phone);
        shippingAddress.setAddress(address);
        shippingAddress.setCity(city);
        shippingAddress.setCountry(country);
        shippingAddress.setState(state);
        shippingAddress.setZip(zip);
        shippingAddress.setCustomerId(customerId);
        // The card id is read from the same instance passed to save, whose return value is not
        // kept, so this link depends on save having assigned the id to that instance.
        shippingAddress.setCardId(card != null ? card.getId() : null);

        shippingAddressesRepository.save(shippingAddress);

        // The reply repeats the card's values read back from the saved card and embeds the whole
        // address entity, including the card id it now holds.
        CardShippingDetails cardShippingDetail = new CardShippingDetails();
        cardShippingDetail.setCustomerId(card.getCustomerId());
        cardShippingDetail.setCardId(card.getId());
        cardShippingDetail.setServiceType(card.getServiceType());
        cardShippingDetail.setQuantity(card.getQty());
        cardShippingDetail.setYear(card.getYear());
        cardShippingDetail.setBrand(card.getBrand());
        cardShippingDetail.setSet(card.getSet());
        cardShippingDetail.setCardNumber(card.getCardNumber());
        cardShippingDetail.setName(card.getName());
        cardShippingDetail.setColorParallel(card.getColorParallel());
        cardShippingDetail.setDv(card.getDv());
        cardShippingDetail.setGradePrep(card.getGradePrep());
        cardShippingDetail.setMinDesiredGrade(card.getMinDesiredGrade());
        cardShippingDetail.setShippingAddresses(shippingAddress);

        return cardShippingDetail;
    }

    // Both the card and its address are looked up before anything is changed, so if either is
    // missing the request fails with 404 and nothing is written. The card is found by id alone,
    // while the address must match both customerId and cardId. customerId itself is never
    // rewritten on either row.
    @PutMapping("/noah/updateCard")
    public CardShippingPojo updateCard(@RequestParam Long customerId,
                                     @RequestParam Long cardId,
                                     @RequestParam String serviceType,
                                     @RequestParam int qty,
                                     @RequestParam int year,
                                     @RequestParam String brand,
                                     @RequestParam String set,
                                     @RequestParam String cardNumber,
                                     @RequestParam String name,
                                     @RequestParam String colorParallel,
                                     @RequestParam double dv,
                                     @RequestParam String gradePrep,
                                     @RequestParam String minDesiredGrade,
                                     @RequestParam String firstName,
                                     @RequestParam String lastName,
                                     @RequestParam String email,
                                     @RequestParam String phone,
                                     @RequestParam String address,
                                     @RequestParam String city,
                                     @RequestParam String country,
                                     @RequestParam String state,
                                     @RequestParam String zip) {
        Cards card;
        ShippingAddresses shippingAddress;

        card = cardRepository.findById(cardId)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "Card cannot be found in our records. Please submit a new one."));
        // The shipping address belongs to this customer's card, not to the customer id as a key
        shippingAddress = shippingAddressesRepository.findByCustomerIdAndCardId(customerId, cardId).stream()
                .findFirst()
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "Cannot find shipping address. Please register a new one."));

        // Every card field except id and customerId is overwritten from the request, so a client
        // changing one field must still send all the others unchanged.
        card.setServiceType(serviceType);
        card.setQty(qty);
        card.setYear(year);
        card.setBrand(brand);
        card.setSet(set);
        card.setCardNumber(cardNumber);
        card.setName(name);
        card.setColorParallel(colorParallel);
        card.setDv(dv);
        card.setGradePrep(gradePrep);
        card.setMinDesiredGrade(minDesiredGrade);

        cardRepository.save(card);

        // Only the address picked by findFirst above is updated; any other rows for the same
        // customer and card keep their old values.
        shippingAddress.setFirstName(firstName);
        shippingAddress.setLastName(lastName);
        shippingAddress.setEmail(email);
        shippingAddress.setPhone(phone);
        shippingAddress.setAddress(address);
        shippingAddress.setCity(city);
        shippingAddress.setCountry(country);
        shippingAddress.setState(state);
        shippingAddress.setZip(zip);

        shippingAddressesRepository.save(shippingAddress);

        // Unlike submitCard, the reply wraps the two entities as they are rather than copying
        // fields into CardShippingDetails.
        CardShippingPojo cardShippingPojo = new CardShippingPojo();
        cardShippingPojo.setCard(card);
        cardShippingPojo.setShippingAddresses(shippingAddress);

        return cardShippingPojo;
    }

    // Pairs each of the customer's cards with every stored address whose customer id and card id
    // both match, comparing every card against every address loaded by findAll. For example, if
    // customer 7 has cards 1 and 2, with two addresses for (7, 1) and none for card 2, the list
    // holds two entries for card 1 and none for card 2. An empty card list gives 404, but cards
    // with no matching address give an empty list with 200.
    @GetMapping("/noah/getCardsByCustomer/{customerId}")
    public List<CardShippingDetails> getAllCardsAndShippingAddresses(@PathVariable Long customerId) {
        List<Cards> cards = cardRepository.findByCustomerId(customerId);
        List<ShippingAddresses> shippingAddresses = shippingAddressesRepository.findAll();

        // Both full lists are printed to standard output on every call, using each entity's
        // toString.
        System.out.printf("Cards: %s\n", cards.toString());
        System.out.printf("Shipping Addresses: %s\n", shippingAddresses.toString());

        if (cards != null && !cards.isEmpty()) {

            List<CardShippingDetails> cardShippingDetails = new ArrayList<>();

            for (Cards card : cards) {
                for (ShippingAddresses shippingAddress : shippingAddresses) {
                    // Long.equals compares values; == on boxed Longs would compare references and
                    // fail for ids outside the small cached range, such as 1000.
                    if (card.getCustomerId().equals(shippingAddress.getCustomerId()) && card.getId().equals(shippingAddress.getCardId())) {
                        CardShippingDetails cardShippingDetail = new CardShippingDetails();
                        cardShippingDetail.setCustomerId(card.getCustomerId());
                        cardShippingDetail.setCardId(card.getId());
                        cardShippingDetail.setServiceType(card.getServiceType());
                        cardShippingDetail.setQuantity(card.getQty());
                        cardShippingDetail.setYear(card.getYear());
                        cardShippingDetail.setBrand(card.getBrand());
                        cardShippingDetail.setSet(card.getSet());
                        cardShippingDetail.setCardNumber(card.getCardNumber());
                        cardShippingDetail.setName(card.getName());
                        cardShippingDetail.setColorParallel(card.getColorParallel());
                        cardShippingDetail.setDv(card.getDv());
                        cardShippingDetail.setGradePrep(card.getGradePrep());
                        cardShippingDetail.setMinDesiredGrade(card.getMinDesiredGrade());
                        cardShippingDetail.setShippingAddresses(shippingAddress);

                        cardShippingDetails.add(cardShippingDetail);
                    }
                }
            }

            return cardShippingDetails;
        } else {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Cannot find cards associated with the customer id. Please submit a new one.");
        }
    }

    // Returns the addresses of all customers, not filtered by any parameter.
    @GetMapping("/noah/getAllCustomersShippingAddress")
    public List<ShippingAddresses> getAllCustomersShippingAddress() {
        return shippingAddressesRepository.findAll();
    }

    // Returns the card only if it belongs to the given customer; when none matches, the repository
    // yields null and no 404 is raised here.
    @GetMapping("/noah/getCardByCustomer/{customerId}/{cardId}")
    public Cards getCardByCustomer(@PathVariable Long customerId, @PathVariable Long cardId) {
        return cardRepository.findByCustomerIdAndId(customerId, cardId);
    }
}
