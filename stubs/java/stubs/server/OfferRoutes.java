package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stands in for the loyalty backend's offer and coupon calls (seed-offer.json): the program's offers
 * ("offers"; endsInDays counts from today), which of them each member has activated
 * ("offerActivations": login to {code: activation time}) and the coupons issued to each member
 * ("coupons": login to a list; expiresInDays gives a date-only expiryDate counted from today).
 * Activating an interactive offer records it for the member and sets optedInDate and completeDate
 * (seven days on), which every later read gives.
 */
final class OfferRoutes implements StubServer.Routes {

    static final long VALID_AFTER_ACTIVATION_MILLIS = 7L * 24 * 3600 * 1000;

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        String[] parts = route.split("/");
        if (parts.length < 2 || !parts[0].equals("me") || !(parts[1].equals("offers") || parts[1].equals("coupons"))) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (stub.seed) {
            if (parts[1].equals("offers")) offers(stub, ex, method, parts, login);
            else coupons(stub, ex, method, parts, login);
        }
        return true;
    }

    private void offers(StubServer stub, HttpExchange ex, String method, String[] parts, String login) throws IOException {
        if (method.equals("GET") && parts.length == 2) {
            JsonArray out = new JsonArray();
            for (JsonElement offer : stub.seed.getAsJsonArray("offers")) {
                JsonObject shown = offer(stub, offer.getAsJsonObject(), login);
                shown.remove("description");
                out.add(shown);
            }
            stub.json(ex, 200, out);
            return;
        }
        JsonObject offer = parts.length >= 3 ? find(stub.seed.getAsJsonArray("offers"), "code", parts[2]) : null;
        if (offer == null) {
            stub.error(ex, 404, "OFFER_NOT_FOUND", "No offer " + (parts.length >= 3 ? parts[2] : ""), null);
        } else if (method.equals("GET") && parts.length == 3) {
            stub.json(ex, 200, offer(stub, offer, login));
        } else if (method.equals("POST") && parts.length == 4 && parts[3].equals("accept")) {
            if (!offer.get("interactive").getAsBoolean()) {
                stub.error(ex, 400, "OFFER_NOT_INTERACTIVE", "The offer cannot be activated", null);
                return;
            }
            activations(stub, login).addProperty(StubServer.text(offer, "code"), System.currentTimeMillis());
            StubServer.empty(ex);
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + String.join("/", parts), null);
        }
    }

    /** The offer as the member sees it: its dates counted from today, and whether (and when) they activated it. */
    private static JsonObject offer(StubServer stub, JsonObject seeded, String login) {
        JsonObject offer = seeded.deepCopy();
        if (offer.has("endsInDays")) {
            offer.addProperty("endDate", iso(LocalDate.now().plusDays(offer.remove("endsInDays").getAsLong()).atStartOfDay(ZoneId.systemDefault())));
        }
        JsonElement activated = activations(stub, login).get(StubServer.text(offer, "code"));
        offer.addProperty("acceptedByUser", activated != null);
        if (activated != null) {
            // a seeded 0: activated at the start of today
            long at = activated.getAsLong() > 0 ? activated.getAsLong() : LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            offer.addProperty("optedInDate", iso(ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(at), ZoneId.systemDefault())));
            offer.addProperty("completeDate", iso(ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(at + VALID_AFTER_ACTIVATION_MILLIS), ZoneId.systemDefault())));
        }
        return offer;
    }

    private void coupons(StubServer stub, HttpExchange ex, String method, String[] parts, String login) throws IOException {
        JsonArray issued = coupons(stub, login);
        if (method.equals("GET") && parts.length == 2) {
            JsonArray out = new JsonArray();
            for (JsonElement coupon : issued) out.add(coupon(coupon.getAsJsonObject()));
            stub.json(ex, 200, out);
        } else if (method.equals("GET") && parts.length == 3) {
            JsonObject coupon = find(issued, "id", parts[2]);
            if (coupon == null) stub.error(ex, 404, "COUPON_NOT_FOUND", "No coupon " + parts[2], null);
            else stub.json(ex, 200, coupon(coupon));
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + String.join("/", parts), null);
        }
    }

    private static JsonObject coupon(JsonObject seeded) {
        JsonObject coupon = seeded.deepCopy();
        if (coupon.has("expiresInDays")) {
            coupon.addProperty("expiryDate", LocalDate.now().plusDays(coupon.remove("expiresInDays").getAsLong()).toString());
        }
        return coupon;
    }

    /** Issues a coupon to the member, as a purchase or a lottery win would (for tests). */
    static void issueCoupon(StubServer stub, String login, JsonObject coupon) {
        synchronized (stub.seed) {
            coupons(stub, login).add(coupon);
        }
    }

    private static JsonArray coupons(StubServer stub, String login) {
        JsonObject all = object(stub.seed, "coupons");
        if (!all.has(login)) all.add(login, new JsonArray());
        return all.getAsJsonArray(login);
    }

    private static JsonObject activations(StubServer stub, String login) {
        return object(object(stub.seed, "offerActivations"), login);
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (value.equals(StubServer.text(element.getAsJsonObject(), field))) return element.getAsJsonObject();
        }
        return null;
    }

    private static String iso(ZonedDateTime time) {
        return time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
