package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Households (families) between seeded members, for the stand-in server: seed "households"
 * [{id, owner (login), members: [{login, relationship, guardian (login), redemptionPrivilege,
 * childEnrolmentPrivilege, takeLoanPrivilege}]}] and "householdInvitations" [{id, inviter, target (logins),
 * firstName, lastName, targetEmail, relationship, status, createDate, expirationDate}]. A member is in at
 * most one household; the head (owner) invites, makes another member head, removes members and sets their
 * privileges; an invitation accepted puts its target into the inviter's household (made at the first
 * invitation of a member without one). Paths and answers: stubs/README.md, "Household".
 */
final class HouseRoutes implements StubServer.Routes {

    private static final String BASE = "me/household/";

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!route.startsWith(BASE)) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        String[] p = route.substring(BASE.length()).split("/");
        synchronized (stub.seed) {
            JsonObject household = householdOf(stub, login);
            String call = method + " " + String.join("/", java.util.Arrays.stream(p).map(s -> s.matches("\\d+") ? "{id}" : s).toArray(String[]::new));
            switch (call) {
                case "GET customers": {
                    JsonArray out = new JsonArray();
                    if (household != null) for (JsonElement m : household.getAsJsonArray("members")) out.add(customer(stub, m.getAsJsonObject()));
                    stub.json(ex, 200, out);
                    return true;
                }
                case "GET customers/{id}": {
                    JsonObject member = memberById(stub, household, p[1]);
                    if (member == null) stub.error(ex, 404, "HOUSEHOLD_MEMBER_NOT_FOUND", "No member " + p[1] + " in your household", null);
                    else stub.json(ex, 200, customer(stub, member));
                    return true;
                }
                case "GET balances": {
                    stub.json(ex, 200, balance(stub, household));
                    return true;
                }
                case "GET account": {
                    JsonObject account = new JsonObject();
                    account.addProperty("id", household == null ? 0 : household.get("id").getAsLong());
                    account.add("ownerCustomerId", stub.findMember(household == null ? login : StubServer.text(household, "owner")).get("customerId"));
                    stub.json(ex, 200, account);
                    return true;
                }
                case "GET invitations/received":
                case "GET invitations/sent": {
                    boolean sent = p[1].equals("sent");
                    JsonArray out = new JsonArray();
                    for (JsonElement e : invitations(stub)) {
                        JsonObject i = e.getAsJsonObject();
                        if ("PENDING".equals(StubServer.text(i, "status")) && login.equalsIgnoreCase(StubServer.text(i, sent ? "inviter" : "target"))) out.add(invitation(stub, i));
                    }
                    stub.json(ex, 200, out);
                    return true;
                }
                case "POST invitations/sent":
                    invite(stub, ex, login, household, StubServer.parse(body));
                    return true;
                case "PUT invitations/sent/{id}":
                case "POST invitations/received/{id}/accept":
                case "POST invitations/received/{id}/reject":
                case "POST invitations/sent/{id}/cancel":
                case "DELETE invitations/sent/{id}":
                    answer(stub, ex, method, p, login);
                    return true;
                case "PUT customers/{id}":
                case "POST customers/{id}/head":
                case "DELETE customers/{id}": {
                    if (!isHead(household, login)) {
                        stub.error(ex, 403, "NOT_HOUSEHOLD_HEAD", "Only the head of the family may do this", null);
                        return true;
                    }
                    JsonObject member = memberById(stub, household, p[1]);
                    if (member == null) {
                        stub.error(ex, 404, "HOUSEHOLD_MEMBER_NOT_FOUND", "No member " + p[1] + " in your household", null);
                    } else if (method.equals("PUT")) {
                        JsonObject privileges = StubServer.parse(body);
                        for (String name : new String[]{"redemptionPrivilege", "childEnrolmentPrivilege", "takeLoanPrivilege"}) {
                            if (privileges.has(name) && !privileges.get(name).isJsonNull()) member.add(name, privileges.get(name));
                        }
                        StubServer.empty(ex);
                    } else if (login.equalsIgnoreCase(StubServer.text(member, "login"))) {
                        stub.error(ex, 400, "HOUSEHOLD_HEAD_IS_YOU", "You are the head of the family", null);
                    } else if (method.equals("POST")) {
                        household.addProperty("owner", StubServer.text(member, "login"));
                        StubServer.empty(ex);
                    } else {
                        household.getAsJsonArray("members").remove(member);
                        StubServer.empty(ex);
                    }
                    return true;
                }
                case "POST leave": {
                    if (household == null) {
                        stub.error(ex, 400, "NO_HOUSEHOLD", "You are not a member of a family", null);
                    } else if (isHead(household, login)) {
                        stub.error(ex, 400, "HOUSEHOLD_HEAD_CANNOT_LEAVE", "The head of the family cannot leave it", null);
                    } else {
                        household.getAsJsonArray("members").remove(memberByLogin(household, login));
                        StubServer.empty(ex);
                    }
                    return true;
                }
                default:
                    stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
                    return true;
            }
        }
    }

    /** Sends an invitation: the target is found by login, e-mail or loyalty number (mobile) and must be in no household. */
    private void invite(StubServer stub, HttpExchange ex, String login, JsonObject household, JsonObject request) throws IOException {
        if (household != null && !isHead(household, login)) {
            stub.error(ex, 403, "NOT_HOUSEHOLD_HEAD", "Only the head of the family may invite", null);
            return;
        }
        for (String field : new String[]{"firstName", "lastName"}) {
            if (StubServer.text(request, field) == null || StubServer.text(request, field).isBlank()) {
                stub.error(ex, 400, "VALIDATION_ERROR", "The " + field + " is required", StubServer.violation(field, "required"));
                return;
            }
        }
        JsonObject target = null;
        for (String field : new String[]{"login", "email", "identifier"}) {
            if (target == null) target = stub.findMember(StubServer.text(request, field));
        }
        if (target == null) {
            stub.error(ex, 400, "CUSTOMER_NOT_FOUND", "No member has this e-mail or loyalty number", StubServer.violation("login", "unknown member"));
            return;
        }
        String targetLogin = StubServer.text(target, "login");
        if (householdOf(stub, targetLogin) != null) {
            stub.error(ex, 400, "ALREADY_HOUSEHOLD_MEMBER", StubServer.text(target, "firstName") + " " + StubServer.text(target, "lastName")
                    + " is already a member of a family", StubServer.violation("login", "already a member"));
            return;
        }
        for (JsonElement e : invitations(stub)) {
            JsonObject i = e.getAsJsonObject();
            if ("PENDING".equals(StubServer.text(i, "status")) && login.equalsIgnoreCase(StubServer.text(i, "inviter")) && targetLogin.equalsIgnoreCase(StubServer.text(i, "target"))) {
                stub.error(ex, 400, "INVITATION_ALREADY_SENT", "An invitation to this member is already waiting", null);
                return;
            }
        }
        if (household == null) {
            household = new JsonObject();
            household.addProperty("id", nextId(stub.seed.getAsJsonArray("households")));
            household.addProperty("owner", login);
            JsonArray members = new JsonArray();
            JsonObject head = new JsonObject();
            head.addProperty("login", login);
            members.add(head);
            household.add("members", members);
            stub.seed.getAsJsonArray("households").add(household);
        }
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", nextId(invitations(stub)));
        invitation.addProperty("inviter", login);
        invitation.addProperty("target", targetLogin);
        invitation.addProperty("firstName", StubServer.text(request, "firstName"));
        invitation.addProperty("lastName", StubServer.text(request, "lastName"));
        invitation.addProperty("targetEmail", StubServer.text(target, "email"));
        invitation.addProperty("relationship", StubServer.text(request, "relationship"));
        invitation.addProperty("status", "PENDING");
        renew(invitation);
        invitations(stub).add(invitation);
        StubServer.empty(ex);
    }

    /** Accept, reject (the target's), cancel, renew (PUT) or delete (the inviter's) a pending invitation. */
    private void answer(StubServer stub, HttpExchange ex, String method, String[] p, String login) throws IOException {
        String action = method.equals("PUT") ? "renew" : method.equals("DELETE") ? "delete" : p[3];
        boolean received = action.equals("accept") || action.equals("reject");
        JsonObject invitation = null;
        for (JsonElement e : invitations(stub)) {
            JsonObject i = e.getAsJsonObject();
            if (p[2].equals(StubServer.text(i, "id")) && "PENDING".equals(StubServer.text(i, "status"))
                    && login.equalsIgnoreCase(StubServer.text(i, received ? "target" : "inviter"))) invitation = i;
        }
        if (invitation == null) {
            stub.error(ex, 404, "INVITATION_NOT_FOUND", "No waiting invitation " + p[2], null);
            return;
        }
        switch (action) {
            case "accept": {
                JsonObject household = householdOf(stub, StubServer.text(invitation, "inviter"));
                if (householdOf(stub, login) != null) {
                    stub.error(ex, 400, "ALREADY_HOUSEHOLD_MEMBER", "You are already a member of a family", null);
                    return;
                }
                if (household == null) {
                    stub.error(ex, 400, "HOUSEHOLD_NOT_FOUND", "The family no longer exists", null);
                    return;
                }
                JsonObject member = new JsonObject();
                member.addProperty("login", login);
                member.addProperty("relationship", StubServer.text(invitation, "relationship"));
                household.getAsJsonArray("members").add(member);
                invitation.addProperty("status", "ACCEPTED");
                break;
            }
            case "reject": invitation.addProperty("status", "REJECTED"); break;
            case "cancel": invitation.addProperty("status", "CANCELED"); break;
            case "renew": renew(invitation); break;
            default: invitations(stub).remove(invitation);
        }
        StubServer.empty(ex);
    }

    private static void renew(JsonObject invitation) {
        OffsetDateTime now = OffsetDateTime.now();
        invitation.addProperty("createDate", now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        invitation.addProperty("expirationDate", now.plusDays(14).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }

    /** HouseholdInvitationDetails: the inviter's and the invited person's names, the e-mail, status and dates. */
    private static JsonObject invitation(StubServer stub, JsonObject i) {
        JsonObject inviter = stub.findMember(StubServer.text(i, "inviter"));
        JsonObject out = new JsonObject();
        out.add("id", i.get("id"));
        out.addProperty("inviterFirstName", StubServer.text(inviter, "firstName"));
        out.addProperty("inviterLastName", StubServer.text(inviter, "lastName"));
        for (String field : new String[]{"firstName", "lastName", "targetEmail", "status", "createDate", "expirationDate"}) out.add(field, i.get(field));
        return out;
    }

    /** HouseholdCustomer: id and customerId are the member's customer id; guardianId the guardian's. */
    private static JsonObject customer(StubServer stub, JsonObject m) {
        JsonObject member = stub.findMember(StubServer.text(m, "login"));
        JsonObject out = new JsonObject();
        out.add("id", member.get("customerId"));
        out.add("customerId", member.get("customerId"));
        out.addProperty("firstName", StubServer.text(member, "firstName"));
        out.addProperty("lastName", StubServer.text(member, "lastName"));
        JsonObject guardian = stub.findMember(StubServer.text(m, "guardian"));
        if (guardian != null) out.add("guardianId", guardian.get("customerId"));
        out.addProperty("householdRelationshipType", StubServer.text(m, "relationship"));
        for (String name : new String[]{"redemptionPrivilege", "childEnrolmentPrivilege", "takeLoanPrivilege"}) {
            out.addProperty(name, m.has(name) && m.get(name).getAsBoolean());
        }
        out.add("redemptionEnabled", out.get("redemptionPrivilege"));
        out.add("loanEnabled", out.get("takeLoanPrivilege"));
        out.addProperty("mainIdentifier", StubServer.text(member, "mobile"));
        return out;
    }

    /** The household's balances: its members' balances summed by point type (none without a household). */
    private static JsonObject balance(StubServer stub, JsonObject household) {
        JsonObject total = new JsonObject();
        long sum = 0;
        JsonArray byType = new JsonArray();
        if (household != null) {
            for (JsonElement m : household.getAsJsonArray("members")) {
                JsonObject balances = stub.balances(stub.findMember(StubServer.text(m.getAsJsonObject(), "login")));
                sum += balances.get("totalPointBalance").getAsLong();
                for (JsonElement b : balances.getAsJsonArray("pointBalances")) {
                    JsonObject own = null;
                    for (JsonElement t : byType) if (StubServer.text(t.getAsJsonObject(), "pointType").equals(StubServer.text(b.getAsJsonObject(), "pointType"))) own = t.getAsJsonObject();
                    if (own == null) byType.add(b.getAsJsonObject().deepCopy());
                    else own.addProperty("points", own.get("points").getAsLong() + b.getAsJsonObject().get("points").getAsLong());
                }
            }
        }
        total.addProperty("totalPointBalance", sum);
        total.add("pointBalances", byType);
        return total;
    }

    private static JsonObject householdOf(StubServer stub, String login) {
        for (JsonElement h : stub.seed.getAsJsonArray("households")) {
            if (memberByLogin(h.getAsJsonObject(), login) != null) return h.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject memberByLogin(JsonObject household, String login) {
        for (JsonElement m : household.getAsJsonArray("members")) {
            if (login.equalsIgnoreCase(StubServer.text(m.getAsJsonObject(), "login"))) return m.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject memberById(StubServer stub, JsonObject household, String customerId) {
        if (household == null) return null;
        for (JsonElement m : household.getAsJsonArray("members")) {
            JsonObject member = stub.findMember(StubServer.text(m.getAsJsonObject(), "login"));
            if (customerId.equals(StubServer.text(member, "customerId"))) return m.getAsJsonObject();
        }
        return null;
    }

    private static boolean isHead(JsonObject household, String login) {
        return household != null && login.equalsIgnoreCase(StubServer.text(household, "owner"));
    }

    private static JsonArray invitations(StubServer stub) {
        return stub.seed.getAsJsonArray("householdInvitations");
    }

    private static long nextId(JsonArray items) {
        long max = 0;
        for (JsonElement e : items) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }
}
