package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Enrolment routes of the stand-in server: the phone check before the form's second page, the
 * enrolment itself (a new member, who can then log in) and the re-enrolment of a seeded card with no
 * account, each with the customer record GET me answers. Both enrolments are protected by a one-time
 * code. Refusals answer 400 with the error code
 * and the violated field's path.
 */
final class EnrolRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!method.equals("POST")) return false;
        JsonObject request = StubServer.parse(body);
        if (route.equals("pre-enrollment-validation")) {
            if (stub.findMember(StubServer.text(request, "mobile")) != null) {
                stub.error(ex, 400, "MOBILE_ALREADY_REGISTERED", "This mobile number is already registered", StubServer.violation("mobile", "already registered"));
            } else {
                StubServer.empty(ex);
            }
            return true;
        }
        if (!route.equals("enrollment") && !route.equals("re-enrollment")) return false;
        JsonObject address = request.has("address") && request.get("address").isJsonObject() ? request.getAsJsonObject("address") : new JsonObject();
        String mobile = StubServer.text(address, "mobile");
        String email = StubServer.text(address, "email");
        JsonObject card = null;
        if (route.equals("re-enrollment")) {
            card = freeCard(stub, StubServer.text(request, "identifierNo"));
            if (card == null) {
                stub.error(ex, 400, "IDENTIFIER_NOT_FOUND", "No card without an account has this number", StubServer.violation("identifierNo", "unknown card"));
                return true;
            }
        }
        if (refused(stub, ex, request, mobile, email)) return true;
        if (!stub.otpPassed(ex, method + " " + route + " " + body, address)) return true;
        JsonObject member = new JsonObject();
        member.addProperty("customerId", 2000 + stub.seed.getAsJsonArray("members").size());
        member.addProperty("login", email != null ? email : mobile);
        for (String field : new String[]{"firstName", "lastName", "password", "gender", "title", "promotionCode", "promoterIdentifierNo", "identifierNo"}) {
            if (request.has(field) && !request.get(field).isJsonNull()) member.add(field, request.get(field));
        }
        member.addProperty("email", email);
        member.addProperty("mobile", mobile);
        member.addProperty("city", StubServer.text(address, "city"));
        if (request.has("birthDate") && !request.get("birthDate").isJsonNull()) member.add("birthDate", request.get("birthDate"));
        if (request.has("permissions")) member.add("permissions", request.get("permissions"));
        if (card != null) card.addProperty("owner", member.get("login").getAsString());
        stub.seed.getAsJsonArray("members").add(member);
        // The customer record GET me answers: the names, the address, the consents and the card (or a new virtual one).
        JsonObject customer = new JsonObject();
        customer.add("customerId", member.get("customerId"));
        for (String field : new String[]{"firstName", "lastName", "gender", "title", "birthDate", "permissions"}) {
            if (member.has(field)) customer.add(field, member.get(field));
        }
        customer.addProperty("mainIdentifier", member.has("identifierNo") ? member.get("identifierNo").getAsString() : "V" + member.get("customerId").getAsString());
        customer.add("address", address);
        stub.seed.getAsJsonObject("customers").add(member.get("login").getAsString(), customer);
        StubServer.empty(ex);
        return true;
    }

    /** Answers the first reason the enrolment is refused, if any. */
    private static boolean refused(StubServer stub, HttpExchange ex, JsonObject request, String mobile, String email) throws IOException {
        String path = null;
        String code = "VALIDATION_ERROR";
        if (mobile == null && email == null) path = "address.mobile";
        else if (mobile != null && stub.findMember(mobile) != null) { path = "address.mobile"; code = "CUSTOMER_ALREADY_EXISTS"; }
        else if (email != null && stub.findMember(email) != null) { path = "address.email"; code = "CUSTOMER_ALREADY_EXISTS"; }
        else if (!request.has("termsAndConditions") || !request.get("termsAndConditions").getAsBoolean()) path = "termsAndConditions";
        else if (!AuthRoutes.meetsPolicies(stub, StubServer.text(request, "password"))) { path = "password"; code = "PASSWORD_POLICY"; }
        else if (StubServer.text(request, "promoterIdentifierNo") != null && stub.findMember(StubServer.text(request, "promoterIdentifierNo")) == null
                && freeCard(stub, StubServer.text(request, "promoterIdentifierNo")) == null) path = "promoterIdentifierNo";
        if (path == null) return false;
        stub.error(ex, 400, code, "The enrolment was refused: " + path, StubServer.violation(path, code));
        return true;
    }

    /** The seeded card with this number that no account owns yet. */
    private static JsonObject freeCard(StubServer stub, String identifierNo) {
        if (identifierNo == null || !stub.seed.has("cards")) return null;
        for (JsonElement element : stub.seed.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (identifierNo.equals(StubServer.text(card, "identifierNo")) && StubServer.text(card, "owner") == null) return card;
        }
        return null;
    }
}
