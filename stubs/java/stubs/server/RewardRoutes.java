package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Stands in for the loyalty backend's catalogue, wishlist, basket and auction calls (seed-reward.json):
 * the rewards ("rewards"; endsInDays counts from today) with their price plans and related rewards,
 * the categories, each member's wishlist ("wishlists": login to reward codes), basket ("baskets": login
 * to {items: [{id: plan code, rewardCode, quantity}], promoCode, comment}) and the auctions. The basket
 * answers its total as the server computes it, with "Insufficient points" while the points exceed the
 * member's balance; an order takes the points (a ledger amount), issues a coupon a piece and empties
 * the basket; an order with a money price keeps its coupons ("orders": login to the unpaid orders)
 * until its payment is PAID (PaymentRoutes). A bid must reach the actual price plus the step (the starting price itself while nobody
 * has bid) in whole steps, and stay within the member's points, else 409 with the bid screen's message;
 * the auction keeps the last (so the highest) bid as its actual price.
 */
final class RewardRoutes implements StubServer.Routes {

    static final String INSUFFICIENT_POINTS = "Insufficient points";

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        String[] parts = route.split("/");
        boolean member = parts[0].equals("me") && parts.length >= 2;
        String area = member ? parts[1] : parts[0];
        if (!(area.equals("rewards") || area.equals("reward-categories") || area.equals("wishlist") || area.equals("basket") || area.equals("auctions"))) {
            return false;
        }
        if (member && login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (stub.seed) {
            if (area.equals("reward-categories")) stub.json(ex, 200, stub.seed.getAsJsonArray("rewardCategories"));
            else if (area.equals("rewards")) rewards(stub, ex, method, member ? tail(parts) : parts, login);
            else if (area.equals("wishlist")) wishlist(stub, ex, method, parts, login);
            else if (area.equals("basket")) basket(stub, ex, method, parts, body, login);
            else auctions(stub, ex, method, member ? tail(parts) : parts, body, login);
        }
        return true;
    }

    private static String[] tail(String[] parts) {
        return java.util.Arrays.copyOfRange(parts, 1, parts.length);
    }

    /** rewards, rewards/{code}, rewards/{code}/related, rewards/{code}/comments. */
    private void rewards(StubServer stub, HttpExchange ex, String method, String[] parts, String login) throws IOException {
        if (method.equals("GET") && parts.length == 1) {
            String category = StubServer.query(ex).get("category");
            JsonArray out = new JsonArray();
            for (JsonElement reward : stub.seed.getAsJsonArray("rewards")) {
                if (category == null || category.equals(StubServer.text(reward.getAsJsonObject(), "category"))) out.add(reward(stub, reward.getAsJsonObject(), login));
            }
            stub.json(ex, 200, out);
            return;
        }
        JsonObject reward = parts.length >= 2 ? find(stub.seed.getAsJsonArray("rewards"), "code", parts[1]) : null;
        if (reward == null) {
            stub.error(ex, 404, "REWARD_NOT_FOUND", "No reward " + (parts.length >= 2 ? parts[1] : ""), null);
        } else if (method.equals("GET") && parts.length == 2) {
            stub.json(ex, 200, reward(stub, reward, login));
        } else if (method.equals("GET") && parts.length == 3 && parts[2].equals("related")) {
            JsonArray out = new JsonArray();
            for (JsonElement code : reward.getAsJsonArray("related")) out.add(reward(stub, find(stub.seed.getAsJsonArray("rewards"), "code", code.getAsString()), login));
            stub.json(ex, 200, out);
        } else if (method.equals("GET") && parts.length == 3 && parts[2].equals("comments")) {
            stub.json(ex, 200, new JsonArray());
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + String.join("/", parts), null);
        }
    }

    /** The reward as served: its end date counted from today, inWishlist for the member. */
    private static JsonObject reward(StubServer stub, JsonObject seeded, String login) {
        JsonObject out = seeded.deepCopy();
        out.remove("related");
        JsonElement days = out.remove("endsInDays");
        if (days != null) {
            out.addProperty("endDate", LocalDate.now().plusDays(days.getAsLong()).atStartOfDay(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }
        out.addProperty("inWishlist", login != null && wishlist(stub, login).contains(seeded.get("code")));
        return out;
    }

    /** me/wishlist: the rewards; me/wishlist/{code}: POST adds, DELETE removes. */
    private void wishlist(StubServer stub, HttpExchange ex, String method, String[] parts, String login) throws IOException {
        JsonArray codes = wishlist(stub, login);
        if (method.equals("GET") && parts.length == 2) {
            JsonArray out = new JsonArray();
            for (JsonElement code : codes) out.add(reward(stub, find(stub.seed.getAsJsonArray("rewards"), "code", code.getAsString()), login));
            stub.json(ex, 200, out);
        } else if (parts.length == 3 && find(stub.seed.getAsJsonArray("rewards"), "code", parts[2]) == null) {
            stub.error(ex, 404, "REWARD_NOT_FOUND", "No reward " + parts[2], null);
        } else if (method.equals("POST") && parts.length == 3) {
            if (!codes.contains(new com.google.gson.JsonPrimitive(parts[2]))) codes.add(parts[2]);
            StubServer.empty(ex);
        } else if (method.equals("DELETE") && parts.length == 3) {
            codes.remove(new com.google.gson.JsonPrimitive(parts[2]));
            StubServer.empty(ex);
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + String.join("/", parts), null);
        }
    }

    private static JsonArray wishlist(StubServer stub, String login) {
        JsonObject all = object(stub.seed, "wishlists");
        if (!all.has(login)) all.add(login, new JsonArray());
        return all.getAsJsonArray(login);
    }

    /** me/basket, me/basket/items[/{id}], me/basket/promo-code, me/basket/comment, me/basket/order. */
    private void basket(StubServer stub, HttpExchange ex, String method, String[] parts, String body, String login) throws IOException {
        JsonObject basket = object(object(stub.seed, "baskets"), login);
        if (!basket.has("items")) basket.add("items", new JsonArray());
        JsonArray items = basket.getAsJsonArray("items");
        JsonObject request = StubServer.parse(body);
        String what = parts.length >= 3 ? parts[2] : "";
        if (method.equals("GET") && parts.length == 2) {
            stub.json(ex, 200, basketAnswer(stub, basket, login));
        } else if (method.equals("POST") && what.equals("items") && parts.length == 3) {
            JsonObject plan = plan(stub, StubServer.text(request, "rewardCode"), StubServer.text(request, "pricePlanCode"));
            if (plan == null) {
                stub.error(ex, 404, "REWARD_NOT_FOUND", "No such reward or price plan", StubServer.violation("pricePlanCode", "Unknown price plan"));
                return;
            }
            int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 1;
            JsonObject item = find(items, "id", StubServer.text(plan, "code"));
            if (item != null) {
                item.addProperty("quantity", item.get("quantity").getAsInt() + quantity);
            } else {
                item = new JsonObject();
                item.addProperty("id", StubServer.text(plan, "code"));
                item.addProperty("rewardCode", StubServer.text(request, "rewardCode"));
                item.addProperty("quantity", quantity);
                items.add(item);
            }
            stub.json(ex, 200, basketAnswer(stub, basket, login));
        } else if (what.equals("items") && parts.length == 4) {
            JsonObject item = find(items, "id", parts[3]);
            if (item == null) {
                stub.error(ex, 404, "ITEM_NOT_FOUND", "No basket item " + parts[3], null);
                return;
            }
            int quantity = method.equals("PUT") && request.has("quantity") ? request.get("quantity").getAsInt() : 0;
            if (quantity < 1) items.remove(item);
            else item.addProperty("quantity", quantity);
            stub.json(ex, 200, basketAnswer(stub, basket, login));
        } else if (method.equals("PUT") && (what.equals("promo-code") || what.equals("comment"))) {
            basket.addProperty(what.equals("comment") ? "comment" : "promoCode", StubServer.text(request, what.equals("comment") ? "comment" : "code"));
            stub.json(ex, 200, basketAnswer(stub, basket, login));
        } else if (method.equals("POST") && what.equals("order")) {
            order(stub, ex, basket, login);
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + String.join("/", parts), null);
        }
    }

    /** Basket {items: [{id, reward, quantity}], transaction {moneyPrice, pointBalancesPrice, errorMessage}, promoCode, comment}. */
    private static JsonObject basketAnswer(StubServer stub, JsonObject basket, String login) {
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        long points = 0;
        double money = 0;
        for (JsonElement element : basket.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject plan = plan(stub, StubServer.text(item, "rewardCode"), StubServer.text(item, "id"));
            int quantity = item.get("quantity").getAsInt();
            points += quantity * plan.get("points").getAsLong();
            money += quantity * plan.get("money").getAsDouble();
            JsonObject shown = new JsonObject();
            shown.addProperty("id", StubServer.text(item, "id"));
            shown.add("reward", reward(stub, find(stub.seed.getAsJsonArray("rewards"), "code", StubServer.text(item, "rewardCode")), login));
            shown.addProperty("quantity", quantity);
            items.add(shown);
        }
        JsonObject pointsPrice = new JsonObject();
        pointsPrice.addProperty("balance", points);
        pointsPrice.addProperty("type", "");
        pointsPrice.addProperty("defaultCurrency", true);
        pointsPrice.addProperty("name", "");
        JsonArray pointBalances = new JsonArray();
        pointBalances.add(pointsPrice);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("moneyPrice", money);
        transaction.add("pointBalancesPrice", pointBalances);
        if (points > balance(stub, login)) transaction.addProperty("errorMessage", INSUFFICIENT_POINTS);
        out.add("items", items);
        out.add("transaction", transaction);
        if (basket.has("promoCode")) out.add("promoCode", basket.get("promoCode"));
        if (basket.has("comment")) out.add("comment", basket.get("comment"));
        return out;
    }

    /**
     * Orders the basket: 409 INSUFFICIENT_POINTS or EMPTY_BASKET, else the points leave the member's
     * ledger, a coupon a piece is issued and the basket is emptied; with a money part the order is
     * kept unpaid and its coupons are issued once a payment of it is PAID.
     */
    private void order(StubServer stub, HttpExchange ex, JsonObject basket, String login) throws IOException {
        JsonObject answer = basketAnswer(stub, basket, login);
        JsonObject transaction = answer.getAsJsonObject("transaction");
        if (basket.getAsJsonArray("items").size() == 0) {
            stub.error(ex, 409, "EMPTY_BASKET", "The basket is empty", null);
            return;
        }
        if (transaction.has("errorMessage")) {
            stub.error(ex, 409, "INSUFFICIENT_POINTS", INSUFFICIENT_POINTS, null);
            return;
        }
        long points = transaction.getAsJsonArray("pointBalancesPrice").get(0).getAsJsonObject().get("balance").getAsLong();
        long transactionId = System.currentTimeMillis();
        JsonObject debit = new JsonObject();
        debit.addProperty("pointType", mainPointType(stub));
        debit.addProperty("points", -points);
        debit.addProperty("transactionId", transactionId);
        stub.findMember(login).getAsJsonArray("pointsLedger").add(debit);
        double money = transaction.get("moneyPrice").getAsDouble();
        JsonArray coupons = new JsonArray();
        JsonArray held = new JsonArray();
        long id = transactionId * 10;
        for (JsonElement element : answer.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            for (int piece = 0; piece < item.get("quantity").getAsInt(); piece++) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", ++id);
                coupon.addProperty("status", "ISSUED");
                coupon.addProperty("statusName", "Issued");
                coupon.addProperty("typeName", StubServer.text(item.getAsJsonObject("reward"), "name"));
                coupon.addProperty("couponNumber", String.valueOf(id));
                coupon.addProperty("expiresInDays", 30);
                if (money > 0) {
                    held.add(coupon);
                } else {
                    OfferRoutes.issueCoupon(stub, login, coupon);
                    coupons.add(id);
                }
            }
        }
        basket.add("items", new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("transactionId", transactionId);
        out.addProperty("amount", Math.round(money * 100));
        out.addProperty("isPaymentMustCreate", money > 0);
        if (money > 0) out.addProperty("paymentId", "P" + transactionId);
        out.add("coupons", coupons);
        if (money > 0) {
            JsonObject unpaid = out.deepCopy();
            unpaid.add("coupons", held);
            if (!object(stub.seed, "orders").has(login)) object(stub.seed, "orders").add(login, new JsonArray());
            object(stub.seed, "orders").getAsJsonArray(login).add(unpaid);
        }
        stub.json(ex, 200, out);
    }

    /** The member's order of a money price that is still unpaid, by its transaction id; null for none. */
    static JsonObject unpaidOrder(StubServer stub, String login, String transactionId) {
        JsonObject orders = object(stub.seed, "orders");
        return orders.has(login) && transactionId != null ? find(orders.getAsJsonArray(login), "transactionId", transactionId) : null;
    }

    /** The order is paid: its coupons are issued and it leaves the unpaid orders. */
    static void paid(StubServer stub, String login, JsonObject order) {
        for (JsonElement coupon : order.getAsJsonArray("coupons")) OfferRoutes.issueCoupon(stub, login, coupon.getAsJsonObject());
        object(stub.seed, "orders").getAsJsonArray(login).remove(order);
    }

    /** auctions (the member's), auctions/{code}, auctions/{code}/bids {amount}. */
    private void auctions(StubServer stub, HttpExchange ex, String method, String[] parts, String body, String login) throws IOException {
        if (method.equals("GET") && parts.length == 1) {
            stub.json(ex, 200, stub.seed.getAsJsonArray("auctions"));
            return;
        }
        JsonObject auction = parts.length >= 2 ? find(stub.seed.getAsJsonArray("auctions"), "code", parts[1]) : null;
        if (auction == null) {
            stub.error(ex, 404, "AUCTION_NOT_FOUND", "No auction " + (parts.length >= 2 ? parts[1] : ""), null);
        } else if (method.equals("GET") && parts.length == 2) {
            stub.json(ex, 200, auction);
        } else if (method.equals("POST") && parts.length == 3 && parts[2].equals("bids") && login != null) {
            double amount = StubServer.parse(body).get("amount").getAsDouble();
            double step = auction.get("bidStep").getAsDouble();
            double minimum = auction.get("actualPrice").getAsDouble() + (auction.get("isStartingPrice").getAsBoolean() ? 0 : step);
            String unit = " " + (StubServer.text(auction, "pointTypeName").isEmpty() ? "pts" : StubServer.text(auction, "pointTypeName"));
            if (amount < minimum) {
                stub.error(ex, 409, "BID_TOO_SMALL", "The bid must be at least " + (long) minimum + unit, StubServer.violation("amount", "too small"));
            } else if ((amount - minimum) % step != 0) {
                stub.error(ex, 409, "BID_MULTIPLICITY", "The bid must go up in steps of " + (long) step + unit, StubServer.violation("amount", "not a whole step"));
            } else if (amount > balance(stub, login)) {
                stub.error(ex, 409, "INSUFFICIENT_POINTS", INSUFFICIENT_POINTS, StubServer.violation("amount", "over the member's points"));
            } else {
                auction.addProperty("actualPrice", amount);
                auction.addProperty("isStartingPrice", false);
                auction.addProperty("bids", auction.get("bids").getAsInt() + 1);
                auction.addProperty("lastBidder", login);
                stub.json(ex, 200, auction);
            }
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + String.join("/", parts), null);
        }
    }

    private static JsonObject plan(StubServer stub, String rewardCode, String planCode) {
        JsonObject reward = find(stub.seed.getAsJsonArray("rewards"), "code", rewardCode);
        return reward == null ? null : find(reward.getAsJsonArray("pricePlans"), "code", planCode);
    }

    /**
     * The member's points of the main type: the ledger amounts not yet expired (an amount expires at
     * the end of its month, or on its expiresOnDay, expiresInMonths from now; none without them).
     */
    private static long balance(StubServer stub, String login) {
        long total = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement element : stub.findMember(login).getAsJsonArray("pointsLedger")) {
            JsonObject entry = element.getAsJsonObject();
            if (!mainPointType(stub).equals(StubServer.text(entry, "pointType"))) continue;
            if (entry.has("expiresInMonths")) {
                LocalDate month = today.plusMonths(entry.get("expiresInMonths").getAsInt());
                LocalDate expiry = entry.has("expiresOnDay")
                        ? month.withDayOfMonth(Math.min(entry.get("expiresOnDay").getAsInt(), month.lengthOfMonth()))
                        : month.withDayOfMonth(month.lengthOfMonth());
                if (expiry.isBefore(today)) continue;
            }
            total += entry.get("points").getAsLong();
        }
        return total;
    }

    private static String mainPointType(StubServer stub) {
        for (JsonElement type : stub.seed.getAsJsonArray("pointTypes")) {
            if (type.getAsJsonObject().has("main") && type.getAsJsonObject().get("main").getAsBoolean()) return StubServer.text(type.getAsJsonObject(), "code");
        }
        return "";
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (value != null && value.equals(StubServer.text(element.getAsJsonObject(), field))) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }
}
