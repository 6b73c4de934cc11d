package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the payment provider (seed-payment.json): each member's stored payment methods
 * ("paymentMethods": login to [{id, name, provider, answers}]) and the payments made with them. A
 * payment must name an unpaid order of the member (RewardRoutes) with its amount, else 404
 * ORDER_NOT_FOUND. It answers as the method's provider does: WAITING (unpaid: the member has not paid
 * at the provider yet) or DECLINED; the order stays unpaid. No seed method answers PAID; one that did
 * would issue the order's coupons. The kinds of method a member can add are listed per provider
 * ("paymentMethodTypes": [{type, name, provider}]); adding one answers the provider's page on this
 * machine where the member would enter it (no page is served there).
 */
final class PaymentRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!route.equals("me/payment-methods") && !route.equals("me/payments") && !route.equals("me/payment-method-types")) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (stub.seed) {
            JsonObject all = stub.seed.has("paymentMethods") ? stub.seed.getAsJsonObject("paymentMethods") : new JsonObject();
            JsonArray methods = all.has(login) ? all.getAsJsonArray(login) : new JsonArray();
            if (method.equals("GET") && route.equals("me/payment-methods")) {
                stub.json(ex, 200, methods);
            } else if (method.equals("GET") && route.equals("me/payment-method-types")) {
                stub.json(ex, 200, types(stub, StubServer.query(ex).getOrDefault("provider", "")));
            } else if (method.equals("POST") && route.equals("me/payment-methods")) {
                add(stub, ex, StubServer.text(StubServer.parse(body), "type"), login);
            } else if (method.equals("POST") && route.equals("me/payments")) {
                pay(stub, ex, methods, StubServer.parse(body), login);
            } else {
                stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
            }
        }
        return true;
    }

    /** {transactionId, paymentId, amount, method} → {paymentId, status}; kept per member under "payments". */
    private void pay(StubServer stub, HttpExchange ex, JsonArray methods, JsonObject request, String login) throws IOException {
        JsonObject chosen = null;
        for (JsonElement element : methods) {
            if (StubServer.text(element.getAsJsonObject(), "id").equals(StubServer.text(request, "method"))) chosen = element.getAsJsonObject();
        }
        if (chosen == null) {
            stub.error(ex, 404, "METHOD_NOT_FOUND", "No payment method " + StubServer.text(request, "method"), StubServer.violation("method", "Unknown payment method"));
            return;
        }
        if (!request.has("amount") || !request.has("transactionId") || request.get("amount").getAsLong() <= 0) {
            stub.error(ex, 400, "NOTHING_TO_PAY", "The amount must be above zero", StubServer.violation("amount", "Nothing to pay"));
            return;
        }
        JsonObject order = RewardRoutes.unpaidOrder(stub, login, String.valueOf(request.get("transactionId").getAsLong()));
        if (order == null || order.get("amount").getAsLong() != request.get("amount").getAsLong()) {
            stub.error(ex, 404, "ORDER_NOT_FOUND", "No unpaid order " + request.get("transactionId") + " of that amount",
                    StubServer.violation(order == null ? "transactionId" : "amount", "No such unpaid order"));
            return;
        }
        String given = StubServer.text(request, "paymentId");
        String paymentId = given == null || given.isEmpty() ? "P" + StubServer.text(request, "transactionId") : given;
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", paymentId);
        payment.addProperty("transactionId", request.get("transactionId").getAsLong());
        payment.addProperty("amount", request.get("amount").getAsLong());
        payment.addProperty("method", StubServer.text(chosen, "id"));
        payment.addProperty("status", chosen.has("answers") ? StubServer.text(chosen, "answers") : "WAITING");
        if (!stub.seed.has("payments")) stub.seed.add("payments", new JsonObject());
        JsonObject payments = stub.seed.getAsJsonObject("payments");
        if (!payments.has(login)) payments.add(login, new JsonArray());
        payments.getAsJsonArray(login).add(payment);
        if (StubServer.text(payment, "status").equals("PAID")) RewardRoutes.paid(stub, login, order);
        stub.json(ex, 200, payment);
    }

    /** The seed's kinds of the provider's, or every provider's when it is empty. */
    private static JsonArray types(StubServer stub, String provider) {
        JsonArray out = new JsonArray();
        if (!stub.seed.has("paymentMethodTypes")) return out;
        for (JsonElement element : stub.seed.getAsJsonArray("paymentMethodTypes")) {
            if (provider.isEmpty() || provider.equals(StubServer.text(element.getAsJsonObject(), "provider"))) out.add(element);
        }
        return out;
    }

    /** {type} → {redirectUrl}: the provider's page for the member and that kind; 404 TYPE_NOT_FOUND for a kind no provider offers. */
    private void add(StubServer stub, HttpExchange ex, String type, String login) throws IOException {
        boolean known = false;
        for (JsonElement element : types(stub, "")) known |= StubServer.text(element.getAsJsonObject(), "type").equals(type);
        if (!known) {
            stub.error(ex, 404, "TYPE_NOT_FOUND", "No payment method type " + type, StubServer.violation("type", "Unknown payment method type"));
            return;
        }
        JsonObject registration = new JsonObject();
        registration.addProperty("redirectUrl", stub.url() + "provider/payment-methods/new?member="
                + URLEncoder.encode(login, StandardCharsets.UTF_8) + "&type=" + URLEncoder.encode(type, StandardCharsets.UTF_8));
        stub.json(ex, 200, registration);
    }
}
