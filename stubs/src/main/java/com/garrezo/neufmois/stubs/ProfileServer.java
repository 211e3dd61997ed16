// Stand-in for the profile server (string base_url_rcu): a small working replacement. v4/profile/create, show,
// update and delete, keyed by the user that the bearer id_token (issued by the sign-in stand-in) stands for.
// Show answers 204 for a user without a profile, create answers 400 {"errors":["E1020"]} for an existing one,
// and a refused field answers 400 with its E-codes. Profiles are kept in memory.
package com.garrezo.neufmois.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class ProfileServer extends StubServer {
    private final Function<String, String> subjectOfIdToken;
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();

    /** subjectOfIdToken: the user an id_token stands for, or null when it is not valid. */
    public ProfileServer(Function<String, String> subjectOfIdToken) {
        this.subjectOfIdToken = subjectOfIdToken;
    }

    @Override
    protected synchronized Answer answer(Request request) {
        String route = request.method + " " + request.path;
        String userId = subjectOfIdToken.apply(request.bearer());
        if (!route.matches("(POST v4/profile/create|GET v4/profile/show|PUT v4/profile/update|DELETE v4/profile/delete)")) {
            return Answer.json(404, errors("not found: " + route));
        }
        if (userId == null) return Answer.json(401, errors("invalid or expired token"));
        JsonObject stored = profiles.get(userId);
        switch (route) {
            case "POST v4/profile/create": {
                if (stored != null) return Answer.json(400, errors("E1020"));
                JsonObject profile = SignInServer.parseObject(request).getAsJsonObject("profile");
                if (profile == null) return Answer.json(400, errors("E10"));
                List<String> refused = validate(profile, true);
                if (!refused.isEmpty()) return Answer.json(400, errors(refused.toArray(new String[0])));
                JsonObject created = new JsonObject();
                created.addProperty("profilId", UUID.randomUUID().toString());
                merge(created, profile);
                profiles.put(userId, created);
                return Answer.json(201, answer(created));
            }
            case "GET v4/profile/show":
                return stored == null ? Answer.empty(204) : Answer.json(200, answer(stored));
            case "PUT v4/profile/update": {
                if (stored == null) return Answer.empty(204);
                JsonObject profile = SignInServer.parseObject(request).getAsJsonObject("profile");
                if (profile == null) return Answer.json(400, errors("E10"));
                List<String> refused = validate(profile, false);
                if (!refused.isEmpty()) return Answer.json(400, errors(refused.toArray(new String[0])));
                merge(stored, profile);
                return Answer.json(200, answer(stored));
            }
            default:
                if (stored == null) return Answer.empty(204);
                profiles.remove(userId);
                return Answer.empty(200);
        }
    }

    /** The E-codes of the fields the profile server refuses. */
    private static List<String> validate(JsonObject profile, boolean creating) {
        List<String> refused = new ArrayList<>();
        String email = SignInServer.string(profile, "email");
        if (email == null || email.isBlank()) {
            if (creating) refused.add("E10");
        } else if (email.length() > 255) refused.add("E12");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) refused.add("E11");
        check(refused, profile, "firstname", 64, "E62");
        check(refused, profile, "lastname", 64, "E52");
        if (creating && SignInServer.string(profile, "cOriginChannel") == null) refused.add("E270");
        String phone = SignInServer.string(profile, "phoneNumber");
        if (phone != null && !phone.isEmpty() && !phone.matches("\\+?[0-9 .]{6,20}")) refused.add("E191");
        String optin = SignInServer.string(profile, "optinMail");
        if (optin != null && !optin.matches("[019]")) refused.add("E261");
        JsonElement address = profile.get("address");
        if (address != null && address.isJsonObject()) {
            JsonObject fields = address.getAsJsonObject();
            check(refused, fields, "city", 64, "E72");
            String postcode = SignInServer.string(fields, "postcode");
            if (postcode != null && !postcode.matches("[0-9]{5}")) refused.add("E81");
            String country = SignInServer.string(fields, "country");
            if (country == null) refused.add("E90");
            else if (!country.matches("[A-Z]{2}")) refused.add("E92");
        } else if (creating) refused.add("E90");
        validateBabies(refused, profile, "pregnant", "E112", "E132", "E130");
        validateBabies(refused, profile, "childrens", "E172", "E162", "E180");
        return refused;
    }

    private static void check(List<String> refused, JsonObject object, String key, int maxLength, String tooLong) {
        String value = SignInServer.string(object, key);
        if (value != null && value.length() > maxLength) refused.add(tooLong);
    }

    private static void validateBabies(List<String> refused, JsonObject profile, String key, String dateInvalid, String sexInvalid, String feedingRequired) {
        JsonElement babies = profile.get(key);
        if (babies == null || !babies.isJsonArray()) return;
        for (JsonElement element : babies.getAsJsonArray()) {
            JsonObject baby = element.getAsJsonObject();
            String date = SignInServer.string(baby, "dateOfBirth");
            if (date != null && parseDate(date) == null) refused.add(dateInvalid);
            String gender = SignInServer.string(baby, "gender");
            if (gender != null && !gender.matches("[MFI]")) refused.add(sexInvalid);
            if (!baby.has("breastfeed")) refused.add(feedingRequired);
        }
    }

    private static Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            return date.matches("[0-9]{8}") ? format.parse(date) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Writes the given fields over the stored profile. A baby list sent under "pregnant" or "childrens" takes the
     * place of both stored lists (a birth moves the baby from one to the other); a baby keeps its id, and the
     * fields it is not sent with, when it is sent with that id.
     */
    private static void merge(JsonObject stored, JsonObject profile) {
        for (Map.Entry<String, JsonElement> entry : profile.entrySet()) {
            String key = entry.getKey();
            if (key.equals("profilId")) continue;
            if (key.equals("address") && entry.getValue().isJsonObject() && stored.has("address")) {
                for (Map.Entry<String, JsonElement> field : entry.getValue().getAsJsonObject().entrySet()) {
                    stored.getAsJsonObject("address").add(field.getKey(), field.getValue());
                }
            } else if ((key.equals("pregnant") || key.equals("childrens")) && entry.getValue().isJsonArray()) {
                JsonArray babies = new JsonArray();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    JsonObject baby = element.getAsJsonObject().deepCopy();
                    JsonObject previous = babyWithId(stored, SignInServer.string(baby, "id"));
                    if (previous != null) {
                        for (Map.Entry<String, JsonElement> field : previous.entrySet()) {
                            if (!baby.has(field.getKey())) baby.add(field.getKey(), field.getValue());
                        }
                    } else {
                        baby.addProperty("id", UUID.randomUUID().toString());
                    }
                    babies.add(baby);
                }
                stored.remove("pregnant");
                stored.remove("childrens");
                stored.add(key, babies);
            } else {
                stored.add(key, entry.getValue().deepCopy());
            }
        }
        JsonElement pregnant = stored.get("pregnant");
        stored.addProperty("isPregnant", pregnant != null && pregnant.isJsonArray() && pregnant.getAsJsonArray().size() > 0);
    }

    private static JsonObject babyWithId(JsonObject stored, String id) {
        if (id == null) return null;
        for (String key : new String[]{"pregnant", "childrens"}) {
            JsonElement babies = stored.get(key);
            if (babies == null || !babies.isJsonArray()) continue;
            for (JsonElement baby : babies.getAsJsonArray()) {
                if (id.equals(SignInServer.string(baby.getAsJsonObject(), "id"))) return baby.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject profile) {
        JsonObject answer = new JsonObject();
        answer.add("profile", profile.deepCopy());
        return answer;
    }

    private static JsonObject errors(String... codes) {
        JsonObject body = new JsonObject();
        body.add("errors", GSON.toJsonTree(codes));
        return body;
    }
}
