package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in routes of the stand-in server: the reset link by e-mail (password-reset), the new
 * password by mobile, protected by a one-time code (password-change-by-otp), by the reset link's
 * token (password-change-by-token) and the logged-in member's change (me/password). reCAPTCHA
 * tokens are accepted and never required.
 */
final class AuthRoutes implements StubServer.Routes {

    /** reset token -> login of the member the link was sent to */
    static final Map<String, String> RESET_TOKENS = new ConcurrentHashMap<>();

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!method.equals("POST")) return false;
        JsonObject request = StubServer.parse(body);
        if (route.equals("password-reset")) {
            String principal = first(request, "email", "login", "phoneNumber");
            JsonObject member = stub.findMember(principal);
            // Answers alike for an unknown address, so the call does not tell who is a member.
            if (member != null) {
                String token = UUID.randomUUID().toString();
                RESET_TOKENS.put(token, StubServer.text(member, "login"));
                System.out.println("stub: reset link for " + principal + ": /forgot-password?token=" + token);
            }
            StubServer.empty(ex);
            return true;
        }
        if (route.equals("password-change-by-otp")) {
            JsonObject member = stub.findMember(StubServer.text(request, "mobile"));
            if (member == null) {
                stub.error(ex, 400, "CUSTOMER_NOT_FOUND", "No member with this mobile", StubServer.violation("mobile", "unknown mobile"));
                return true;
            }
            String password = StubServer.text(request, "newPassword");
            if (!meetsPolicies(stub, password)) {
                stub.error(ex, 400, "PASSWORD_POLICY", "The password does not meet the policies", StubServer.violation("newPassword", "weak password"));
                return true;
            }
            if (!stub.otpPassed(ex, method + " " + route + " " + body, member)) return true;
            member.addProperty("password", password);
            StubServer.empty(ex);
            return true;
        }
        if (route.equals("me/password") || route.equals("password-change-by-token")) {
            JsonObject member;
            if (route.equals("me/password")) {
                if (login == null) {
                    stub.error(ex, 401, "UNAUTHORIZED", "Log in first", null);
                    return true;
                }
                member = stub.findMember(login);
                if (!StubServer.text(member, "password").equals(StubServer.text(request, "oldPassword"))) {
                    stub.error(ex, 400, "INVALID_CREDENTIALS", "The current password is wrong", StubServer.violation("oldPassword", "wrong password"));
                    return true;
                }
            } else {
                String owner = RESET_TOKENS.get(String.valueOf(StubServer.text(request, "token")));
                if (owner == null) {
                    stub.error(ex, 400, "INVALID_TOKEN", "The reset link is not valid", StubServer.violation("token", "unknown token"));
                    return true;
                }
                member = stub.findMember(owner);
            }
            String password = StubServer.text(request, "newPassword");
            if (String.valueOf(password).equals(StubServer.text(member, "password"))) {
                stub.error(ex, 400, "SAME_AS_OLD_PASSWORD", "The new password is the current one", StubServer.violation("newPassword", "same as the current password"));
                return true;
            }
            if (!meetsPolicies(stub, password)) {
                stub.error(ex, 400, "PASSWORD_POLICY", "The password does not meet the policies", StubServer.violation("newPassword", "weak password"));
                return true;
            }
            if (route.equals("password-change-by-token")) RESET_TOKENS.remove(StubServer.text(request, "token"));
            member.addProperty("password", password);
            StubServer.empty(ex);
            return true;
        }
        return false;
    }

    /** True when the password matches every served password policy. */
    static boolean meetsPolicies(StubServer stub, String password) {
        if (password == null) return false;
        for (JsonElement policy : stub.seed.getAsJsonArray("passwordPolicies")) {
            String regexp = StubServer.text(policy.getAsJsonObject(), "regexp");
            if (regexp != null && !password.matches(regexp)) return false;
        }
        return true;
    }

    private static String first(JsonObject request, String... names) {
        for (String name : names) {
            String value = StubServer.text(request, name);
            if (value != null) return value;
        }
        return null;
    }
}
