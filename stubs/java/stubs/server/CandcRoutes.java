package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/**
 * Click-and-collect (issue 23): the catalogue ("candcCategories", "candcProducts", open to guests) and
 * the member's orders ("candcOrders" per member): an order of known products is kept with its total
 * (the products' prices added, one per piece); an empty order or an unknown product is refused (400).
 */
public final class CandcRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        JsonObject seed = stub.seed;
        if (method.equals("GET") && route.equals("click-and-collect/categories")) {
            stub.json(ex, 200, seed.getAsJsonArray("candcCategories"));
            return true;
        }
        if (method.equals("GET") && route.equals("click-and-collect/products")) {
            stub.json(ex, 200, seed.getAsJsonArray("candcProducts"));
            return true;
        }
        if (!(method.equals("POST") && route.equals("me/click-and-collect/orders"))) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        JsonArray ids = StubServer.parse(body).getAsJsonObject().getAsJsonArray("productIds");
        double total = 0;
        for (JsonElement id : ids) {
            JsonObject product = null;
            for (JsonElement p : seed.getAsJsonArray("candcProducts")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) product = p.getAsJsonObject();
            }
            if (product == null) {
                stub.error(ex, 400, "PRODUCT_NOT_FOUND", "No product " + id.getAsString(), null);
                return true;
            }
            total += product.get("price").getAsDouble();
        }
        if (ids.size() == 0) {
            stub.error(ex, 400, "EMPTY_ORDER", "An order needs a product", null);
            return true;
        }
        synchronized (seed) {
            if (!seed.has("candcOrders")) seed.add("candcOrders", new JsonObject());
            JsonObject orders = seed.getAsJsonObject("candcOrders");
            if (!orders.has(login)) orders.add(login, new JsonArray());
            JsonObject order = new JsonObject();
            order.addProperty("id", "CC" + (orders.getAsJsonArray(login).size() + 1));
            order.add("productIds", ids);
            order.addProperty("total", total);
            order.addProperty("status", "NEW");
            orders.getAsJsonArray(login).add(order);
            stub.json(ex, 201, order);
        }
        return true;
    }

    /** The member's orders (for tests). */
    public static JsonArray orders(StubServer stub, String login) {
        JsonObject orders = stub.seed.getAsJsonObject("candcOrders");
        return orders == null ? null : orders.getAsJsonArray(login);
    }
}
