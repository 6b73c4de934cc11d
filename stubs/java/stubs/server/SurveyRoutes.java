package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Stands in for the loyalty backend's survey calls (seed-survey.json, both keyed by member login).
 * "surveys": general surveys; GET lists those not answered, answering one stores its answers and
 * drops it from the list. "satisfactionSurveys": one per transaction; GET lists the open ones
 * (status "A"); the quick answer stores answerValue ("1"/"0") and, when the survey has no
 * questionnaire, closes it; the questionnaire's answers close it; abort closes it unanswered.
 * Closing an answered survey credits the points it grants ("points", main point type). Required
 * questions must be answered; a closed or unknown survey answers 400 with
 * QUESTIONARY_FOR_CUSTOMER_IS_UNAVAILABLE (SURVEY_IS_UNAVAILABLE for general surveys).
 */
public final class SurveyRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        String[] parts = route.split("/");
        if (parts.length < 2 || !parts[0].equals("me") || !(parts[1].equals("surveys") || parts[1].equals("satisfactionSurveys"))) return false;
        boolean satisfaction = parts[1].equals("satisfactionSurveys");
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (stub.seed) {
            JsonArray surveys = surveys(stub, parts[1], login);
            if (method.equals("GET") && parts.length == 2) {
                JsonArray open = new JsonArray();
                for (JsonElement survey : surveys) if (isOpen(survey.getAsJsonObject(), satisfaction)) open.add(shown(survey.getAsJsonObject()));
                stub.json(ex, 200, open);
                return true;
            }
            if (!method.equals("POST") || parts.length != 4) return false;
            JsonObject survey = find(surveys, parts[2]);
            String unavailable = satisfaction ? "QUESTIONARY_FOR_CUSTOMER_IS_UNAVAILABLE" : "SURVEY_IS_UNAVAILABLE";
            if (survey == null || !isOpen(survey, satisfaction)) {
                stub.error(ex, 400, unavailable, "The survey is no longer open", null);
                return true;
            }
            JsonObject request = StubServer.parse(body);
            switch (parts[3]) {
                case "answer":
                    if (survey.has("answerValue") && !survey.get("answerValue").isJsonNull()) {
                        stub.error(ex, 400, "SURVEY_ALREADY_ANSWERED", "The survey was answered", null);
                        return true;
                    }
                    survey.addProperty("answerValue", StubServer.text(request, "answerValue"));
                    if (survey.get("questionnaireId").getAsLong() == 0) close(stub, survey, login, "C");
                    break;
                case "details":
                case "answers":
                    if (parts[3].equals("details") != satisfaction) return false;
                    JsonArray answers = request != null && request.has("answers") ? request.getAsJsonArray("answers") : new JsonArray();
                    String missing = missingRequired(survey.getAsJsonArray(satisfaction ? "detailedQuestions" : "questions"), answers);
                    if (missing != null) {
                        stub.error(ex, 400, "REQUIRED_ANSWER_MISSING", "Question " + missing + " must be answered", null);
                        return true;
                    }
                    survey.add("answers", answers);
                    close(stub, survey, login, "C");
                    break;
                case "abort":
                    if (!satisfaction) return false;
                    close(stub, survey, login, "R");
                    break;
                default:
                    return false;
            }
            StubServer.empty(ex);
        }
        return true;
    }

    /** The answers stored for a member's survey (satisfaction or general), or null; for tests. */
    public static JsonArray answers(StubServer stub, String kind, String login, long id) {
        synchronized (stub.seed) {
            JsonObject survey = find(surveys(stub, kind, login), String.valueOf(id));
            return survey == null || !survey.has("answers") ? null : survey.getAsJsonArray("answers").deepCopy();
        }
    }

    /** The quick answer stored for a member's satisfaction survey, or null; for tests. */
    public static String answerValue(StubServer stub, String login, long id) {
        synchronized (stub.seed) {
            JsonObject survey = find(surveys(stub, "satisfactionSurveys", login), String.valueOf(id));
            return survey == null ? null : StubServer.text(survey, "answerValue");
        }
    }

    /** Adds a satisfaction survey to a member's list; for tests. */
    public static void addSatisfactionSurvey(StubServer stub, String login, JsonObject survey) {
        synchronized (stub.seed) {
            surveys(stub, "satisfactionSurveys", login).add(survey);
        }
    }

    private static JsonArray surveys(StubServer stub, String kind, String login) {
        JsonObject byLogin = stub.seed.has(kind) ? stub.seed.getAsJsonObject(kind) : new JsonObject();
        return byLogin.has(login) ? byLogin.getAsJsonArray(login) : new JsonArray();
    }

    private static boolean isOpen(JsonObject survey, boolean satisfaction) {
        return satisfaction ? "A".equals(StubServer.text(survey, "status")) : !survey.has("answers");
    }

    /** What the app sees: the survey without the server's own fields. */
    private static JsonObject shown(JsonObject survey) {
        JsonObject out = survey.deepCopy();
        out.remove("points");
        out.remove("answers");
        return out;
    }

    private static JsonObject find(JsonArray surveys, String id) {
        for (JsonElement survey : surveys) if (survey.getAsJsonObject().get("id").getAsString().equals(id)) return survey.getAsJsonObject();
        return null;
    }

    private static String missingRequired(JsonArray questions, JsonArray answers) {
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            if (!question.has("required") || !question.get("required").getAsBoolean()) continue;
            boolean answered = false;
            for (JsonElement answer : answers) {
                JsonObject a = answer.getAsJsonObject();
                String value = StubServer.text(a, "answerValue");
                answered |= a.get("questionId").getAsLong() == question.get("questionId").getAsLong() && value != null && !value.isEmpty();
            }
            if (!answered) return question.get("questionId").getAsString();
        }
        return null;
    }

    private static void close(StubServer stub, JsonObject survey, String login, String status) {
        survey.addProperty("status", status);
        if (status.equals("C") && survey.has("points")) {
            String mainType = StubServer.text(stub.seed.getAsJsonArray("pointTypes").get(0).getAsJsonObject(), "code");
            stub.creditPoints(login, mainType, survey.get("points").getAsLong(), null);
        }
    }
}
