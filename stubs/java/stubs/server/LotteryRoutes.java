package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Stands in for the loyalty backend's lottery calls (seed-lottery.json). Each lottery keeps, unseen by
 * the app, its valid coupon codes ("couponCodes", each good once) and its prize pool ("prizePool": the
 * draws in order, a prize or null for no prize; once used up every draw loses). "ticketed" lotteries
 * take one of the member's tickets ("lotteryTickets": login to {code: count}); the member sees
 * hasTickets. Registering to an instant-win lottery draws at once, and a prize is issued to the member
 * as a coupon (my coupons lists it); other lotteries register the member for a later draw.
 */
final class LotteryRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        String[] parts = route.split("/");
        boolean list = method.equals("GET") && route.equals("lotteries");
        boolean register = method.equals("POST") && parts.length == 4 && parts[0].equals("me") && parts[1].equals("lotteries")
                && parts[3].equals("register-gamification");
        if (!list && !register) return false;
        synchronized (stub.seed) {
            if (list) {
                JsonArray out = new JsonArray();
                for (JsonElement lottery : stub.seed.getAsJsonArray("lotteries")) out.add(shown(stub, lottery.getAsJsonObject(), login));
                stub.json(ex, 200, out);
            } else if (login == null) {
                stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            } else {
                register(stub, ex, parts[2], StubServer.parse(body), login);
            }
        }
        return true;
    }

    private void register(StubServer stub, HttpExchange ex, String code, JsonObject body, String login) throws IOException {
        JsonObject lottery = find(stub.seed.getAsJsonArray("lotteries"), code);
        if (lottery == null) {
            stub.error(ex, 404, "LOTTERY_NOT_FOUND", "No lottery " + code, null);
            return;
        }
        if (lottery.getAsJsonArray("joiningMethods").contains(new com.google.gson.JsonPrimitive("COUPON"))) {
            JsonArray codes = lottery.getAsJsonArray("couponCodes");
            JsonElement given = body == null ? null : body.get("couponCode");
            if (given == null || given.isJsonNull() || !codes.remove(given)) {
                stub.error(ex, 400, "TRN_INVALID_COUPON", "The coupon code is not valid", null);
                return;
            }
        } else if (lottery.has("ticketed")) {
            JsonObject tickets = object(object(stub.seed, "lotteryTickets"), login);
            int left = tickets.has(code) ? tickets.get(code).getAsInt() : 0;
            if (left <= 0) {
                stub.error(ex, 400, "NO_TICKETS", "You have no tickets for this lottery", null);
                return;
            }
            tickets.addProperty(code, left - 1);
        }
        JsonArray registrations = object(stub.seed, "lotteryRegistrations").has(login)
                ? object(stub.seed, "lotteryRegistrations").getAsJsonArray(login) : new JsonArray();
        object(stub.seed, "lotteryRegistrations").add(login, registrations);
        registrations.add(code);
        JsonObject result = new JsonObject();
        if (!lottery.get("instantWin").getAsBoolean()) {
            result.addProperty("won", false);
            result.addProperty("registered", true);
            stub.json(ex, 200, result);
            return;
        }
        JsonArray pool = lottery.has("prizePool") ? lottery.getAsJsonArray("prizePool") : new JsonArray();
        JsonElement prize = pool.size() > 0 ? pool.remove(0) : JsonNull.INSTANCE;
        result.addProperty("won", !prize.isJsonNull());
        result.addProperty("registered", false);
        if (!prize.isJsonNull()) {
            String name = StubServer.text(prize.getAsJsonObject(), "name");
            result.addProperty("wonPrizeName", name);
            result.addProperty("wonPrizeType", StubServer.text(prize.getAsJsonObject(), "type"));
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", nextCouponId(stub));
            coupon.addProperty("status", "ISSUED");
            coupon.addProperty("statusName", "Issued");
            coupon.addProperty("typeName", name);
            coupon.addProperty("description", "Won in " + StubServer.text(lottery, "name"));
            coupon.addProperty("expiresInDays", 30);
            OfferRoutes.issueCoupon(stub, login, coupon);
        }
        stub.json(ex, 200, result);
    }

    /** The lottery as the app reads it: its end date counted from today, whether the member holds tickets. */
    private static JsonObject shown(StubServer stub, JsonObject seeded, String login) {
        JsonObject lottery = seeded.deepCopy();
        lottery.remove("couponCodes");
        lottery.remove("prizePool");
        if (lottery.has("endsInDays")) {
            lottery.addProperty("endDate", LocalDate.now().plusDays(lottery.remove("endsInDays").getAsLong())
                    .atStartOfDay(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }
        if (lottery.remove("ticketed") != null) {
            JsonElement left = login == null ? null : object(object(stub.seed, "lotteryTickets"), login).get(StubServer.text(lottery, "code"));
            lottery.addProperty("hasTickets", left != null && left.getAsInt() > 0);
        }
        return lottery;
    }

    private static long nextCouponId(StubServer stub) {
        long max = 0;
        for (java.util.Map.Entry<String, JsonElement> member : object(stub.seed, "coupons").entrySet()) {
            for (JsonElement coupon : member.getValue().getAsJsonArray()) max = Math.max(max, coupon.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static JsonObject find(JsonArray lotteries, String code) {
        for (JsonElement lottery : lotteries) {
            if (code.equals(StubServer.text(lottery.getAsJsonObject(), "code"))) return lottery.getAsJsonObject();
        }
        return null;
    }
}
