/*
 * End-to-end tests for the /noah card grading endpoints, run against a live server and an
 * in-memory H2 database. Cards are created through submitCard, changed through updateCard, and
 * read back through the card, card-list and address endpoints, with JSON bodies parsed into Maps
 * and Lists. Each test uses its own customer ids, so rows left by other tests in the shared
 * database do not change its results.
 */
package com.elravo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:h2:mem:grading")
class GradingControllerTest {
    @Autowired
    private TestRestTemplate restTemplate;

    /**
     * Builds a query string with every card and address field. Tests make variants by plain string
     * replacement, which changes only the intended field because values such as 1999, Base and
     * Reno each occur once. Values are not URL-encoded, so a name must not contain spaces or
     * ampersands.
     */
    private static String params(long customerId, String name) {
        return "customerId=" + customerId + "&serviceType=Standard&qty=3&year=1999&brand=Topps&set=Base&cardNumber=12"
                + "&name=" + name + "&colorParallel=Gold&dv=100.5&gradePrep=Yes&minDesiredGrade=9&firstName=Ann"
                + "&lastName=Lee&email=ann.example.com&phone=555&address=Main&city=Reno&country=US&state=NV&zip=89501";
    }

    /**
     * Posts with a null body because the endpoint takes all of its data from the query string.
     */
    private Map<String, Object> submit(long customerId, String name) {
        return restTemplate.postForObject("/noah/submitCard?" + params(customerId, name), null, Map.class);
    }

    /**
     * Uses exchange to get the full ResponseEntity, so callers can check 404 status codes as well
     * as bodies.
     */
    private ResponseEntity<Map> update(Object cardId, String params) {
        return restTemplate.exchange("/noah/updateCard?cardId=" + cardId + "&" + params, HttpMethod.PUT, null, Map.class);
    }

    @Test
    void submitStoresCardAndAddress() {
        Map<String, Object> details = submit(10, "Jordan");
        Object cardId = details.get("cardId");
        Map<String, Object> address = (Map<String, Object>) details.get("shippingAddresses");
        // JSON numbers parse to Integer, so the int literal boxes to an equal Integer; a long
        // literal would fail.
        assertEquals(3, details.get("quantity"));
        assertEquals(cardId, address.get("cardId"));

        Map<String, Object> card = restTemplate.getForObject("/noah/getCardByCustomer/10/" + cardId, Map.class);
        assertEquals(cardId, card.get("id"));
        assertEquals(1999, card.get("year"));
        assertEquals("Base", card.get("set"));
        // Passes only if the listed address map has exactly the same keys and values as the one
        // nested in the submit response.
        assertTrue(restTemplate.getForObject("/noah/getAllCustomersShippingAddress", List.class).contains(address));
    }

    @Test
    void updateChangesCardAndAddress() {
        Object cardId = submit(20, "Jordan").get("cardId");
        Map<String, Object> body = update(cardId, params(20, "Jordan")
                .replace("1999", "2001").replace("Base", "Chrome").replace("Reno", "Vegas")).getBody();
        // The update response nests the card and the address under "card" and "shippingAddresses",
        // unlike the flat submit response.
        assertEquals(2001, ((Map) body.get("card")).get("year"));
        assertEquals("Vegas", ((Map) body.get("shippingAddresses")).get("city"));

        Map<String, Object> card = restTemplate.getForObject("/noah/getCardByCustomer/20/" + cardId, Map.class);
        assertEquals("Chrome", card.get("set"));
        List<Map> cards = restTemplate.getForObject("/noah/getCardsByCustomer/20", List.class);
        // Customer 20 has exactly one card, so index 0 is the card just updated.
        assertEquals("Vegas", ((Map) cards.get(0).get("shippingAddresses")).get("city"));

        // A CORS preflight from a browser origin; status 200 shows PUT from that origin is allowed
        // on updateCard.
        HttpHeaders preflight = new HttpHeaders();
        preflight.setOrigin("https://www.storefront.example");
        preflight.setAccessControlRequestMethod(HttpMethod.PUT);
        assertEquals(200, restTemplate.exchange("/noah/updateCard", HttpMethod.OPTIONS, new HttpEntity<>(preflight), String.class)
                .getStatusCode().value());
    }

    @Test
    void updateOfUnknownCardOrOtherCustomerIsNotFound() {
        Object cardId = submit(30, "Jordan").get("cardId");
        ResponseEntity<Map> noCard = update(999999, params(30, "Jordan"));
        assertEquals(404, noCard.getStatusCode().value());
        assertTrue(noCard.getBody().get("message").toString().startsWith("Card cannot be found in our records"));

        // The card id exists but belongs to customer 30, so the lookup that fails is the shipping
        // address for customer 31 and that card.
        ResponseEntity<Map> otherCustomer = update(cardId, params(31, "Jordan"));
        assertEquals(404, otherCustomer.getStatusCode().value());
        assertTrue(otherCustomer.getBody().get("message").toString().startsWith("Cannot find shipping address"));
    }

    @Test
    void cardsByCustomerAreOnlyTheirsOrNotFound() {
        Object first = submit(40, "Jordan").get("cardId");
        Object second = submit(40, "Pippen").get("cardId");
        submit(41, "Rodman");

        List<Map> cards = restTemplate.getForObject("/noah/getCardsByCustomer/40", List.class);
        // The list is expected in submission order, first card before second, and holds nothing of
        // customer 41.
        assertEquals(List.of(first, second), cards.stream().map(card -> card.get("cardId")).toList());
        assertEquals(List.of("Jordan", "Pippen"), cards.stream().map(card -> card.get("name")).toList());
        for (Map card : cards) {
            assertEquals(card.get("cardId"), ((Map) card.get("shippingAddresses")).get("cardId"));
        }

        // Customer 42 never submitted, so the error body is a JSON object, read here as a Map.
        ResponseEntity<Map> none = restTemplate.getForEntity("/noah/getCardsByCustomer/42", Map.class);
        assertEquals(404, none.getStatusCode().value());
        assertTrue(none.getBody().get("message").toString().startsWith("Cannot find cards associated with the customer id"));
    }

    @Test
    void submitWithoutRequiredParameterIsRejected() {
        // Dropping zip leaves a required parameter missing, which gives 400.
        ResponseEntity<Map> response = restTemplate.postForEntity("/noah/submitCard?"
                + params(50, "Jordan").replace("&zip=89501", ""), null, Map.class);
        assertEquals(400, response.getStatusCode().value());
        // A 404 for customer 50 confirms the rejected request stored nothing.
        assertEquals(404, restTemplate.getForEntity("/noah/getCardsByCustomer/50", Map.class).getStatusCode().value());
    }
}
