// Stand-in for the sign-in server (string base_url_ciam); sign-in services are not rebuilt, this lets every
// account job of the app run. OAuth2 token endpoint (password, refresh_token, client_credentials and
// authorization_code grants, client authenticated by HTTP Basic), the authorize redirect with a sessionDataKey,
// a commonauth page standing in for the identity providers (it asks for the e-mail and names they would give,
// then redirects to the app's redirect_uri with a code), SCIM2 users (search, create, get and patch self,
// delete) and password recovery. Users and tokens are kept in memory. Setting: stubs.ciam.tokenSeconds, the
// lifetime of the tokens it issues (3600 by default).
package com.garrezo.neufmois.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInServer extends StubServer {
    /** The app's client registration. */
    static final String CLIENT_ID = "neufmois-android";
    static final String CLIENT_SECRET = "neufmois-android-secret";
    static final String REDIRECT_URI = "com.garrezo.neufmois://oauth";
    /** The user store that usernames without a domain go to. */
    static final String USER_STORE = "GARREZO";
    static final String CORE_SCHEMA = "urn:ietf:params:scim:schemas:core:2.0:User";
    static final String ENTERPRISE_SCHEMA = "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User";
    /** Identity provider name -> its authenticator and the last sign-in type it gives. */
    static final Map<String, String[]> PROVIDERS = Map.of(
            "Facebook", new String[]{"FacebookAuthenticator", "FACEBOOK"},
            "Google", new String[]{"GoogleOIDCAuthenticator", "GOOGLE"});

    private final int tokenSeconds = Integer.getInteger("stubs.ciam.tokenSeconds", 3600);
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> sessions = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final List<String> recoveryMails = new ArrayList<>();

    static final class User {
        String id;
        String userName;
        String password;
        JsonObject extension = new JsonObject();
    }

    /** An issued token: access, refresh or id. userId is null for a client's own (client_credentials) token. */
    static final class Token {
        final String kind;
        final String userId;
        final Set<String> scopes;
        final long expiresAt;

        Token(String kind, String userId, Set<String> scopes, long expiresAt) {
            this.kind = kind;
            this.userId = userId;
            this.scopes = scopes;
            this.expiresAt = expiresAt;
        }
    }

    /** The user id that a valid id_token stands for, or null (used by the profile server). */
    public String subjectOfIdToken(String idToken) {
        Token token = idToken == null ? null : tokens.get(idToken);
        return token != null && token.kind.equals("id") && token.expiresAt > System.currentTimeMillis() ? token.userId : null;
    }

    /** The addresses that password recovery mails went to. */
    public synchronized List<String> recoveryMails() { return new ArrayList<>(recoveryMails); }

    @Override
    protected synchronized Answer answer(Request request) {
        String route = request.method + " " + request.path;
        if (route.equals("POST oauth2/token")) return token(request);
        if (request.path.equals("oauth2/authorize")) return authorize(request.params());
        if (request.path.equals("commonauth")) return commonauth(request.params());
        if (route.equals("GET scim2/Users")) return searchUsers(request);
        if (route.equals("POST scim2/Users")) return createUser(request);
        if (route.equals("GET scim2/Me")) return me(request, false);
        if (route.equals("PATCH scim2/Me")) return me(request, true);
        if (request.method.equals("DELETE") && request.path.startsWith("scim2/Users/")) return deleteUser(request, request.path.substring(12));
        if (route.equals("POST api/identity/recovery/v0.9/recover-password")) return recoverPassword(request);
        return scimError(404, "No resource " + route);
    }

    // OAuth2

    private Answer token(Request request) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return Answer.json(401, error("invalid_client", "Client authentication required")).header("WWW-Authenticate", "Basic realm=\"oauth2\"");
        }
        String credentials = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        if (!credentials.equals(CLIENT_ID + ":" + CLIENT_SECRET)) return Answer.json(401, error("invalid_client", "Client authentication failed"));

        Map<String, String> form = request.form();
        Set<String> scopes = new HashSet<>(Arrays.asList(form.getOrDefault("scope", "").trim().split("\\s+")));
        scopes.remove("");
        String grantType = form.getOrDefault("grant_type", "");
        switch (grantType) {
            case "password": {
                User user = userByName(form.get("username"));
                if (user == null || user.password == null || !user.password.equals(form.get("password"))) {
                    return Answer.json(400, error("invalid_grant", "Authentication failed for " + form.get("username")));
                }
                user.extension.addProperty("lastLoginType", "LOCAL");
                return Answer.json(200, issue(user.id, scopes));
            }
            case "refresh_token": {
                Token refresh = tokens.get(form.getOrDefault("refresh_token", ""));
                if (refresh == null || !refresh.kind.equals("refresh") || refresh.expiresAt < System.currentTimeMillis() || !users.containsKey(refresh.userId)) {
                    return Answer.json(400, error("invalid_grant", "Persisted access token data not found"));
                }
                tokens.remove(form.get("refresh_token"));
                return Answer.json(200, issue(refresh.userId, refresh.scopes));
            }
            case "client_credentials":
                return Answer.json(200, issue(null, scopes));
            case "authorization_code": {
                String[] code = codes.remove(form.getOrDefault("code", ""));
                if (code == null || !code[1].equals(form.get("redirect_uri")) || !users.containsKey(code[0])) {
                    return Answer.json(400, error("invalid_grant", "Invalid authorization code"));
                }
                // The scopes granted here come from this token request's scope field, and the
                // scope that authorize saved for the session is never read, whereas in RFC 6749 a
                // code grant carries the scope that was authorized.
                return Answer.json(200, issue(code[0], scopes));
            }
            default:
                return Answer.json(400, error("unsupported_grant_type", "Unsupported grant_type " + grantType));
        }
    }

    private JsonObject issue(String userId, Set<String> scopes) {
        long expiresAt = System.currentTimeMillis() + tokenSeconds * 1000L;
        JsonObject answer = new JsonObject();
        String access = UUID.randomUUID().toString();
        tokens.put(access, new Token("access", userId, scopes, expiresAt));
        answer.addProperty("access_token", access);
        if (userId != null) {
            String refresh = UUID.randomUUID().toString();
            tokens.put(refresh, new Token("refresh", userId, scopes, Long.MAX_VALUE));
            answer.addProperty("refresh_token", refresh);
        }
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", tokenSeconds);
        answer.addProperty("scope", String.join(" ", scopes));
        if (userId != null && scopes.contains("openid")) {
            // The id_token is an opaque UUID that only this server can look up in its token map,
            // unlike OpenID Connect, where an id_token is a signed JWT whose claims a client can
            // read by itself.
            String id = UUID.randomUUID().toString();
            tokens.put(id, new Token("id", userId, scopes, expiresAt));
            answer.addProperty("id_token", id);
        }
        return answer;
    }

    private Answer authorize(Map<String, String> params) {
        if (!CLIENT_ID.equals(params.get("client_id"))) return Answer.json(400, error("invalid_client", "Unknown client"));
        if (!REDIRECT_URI.equals(params.get("redirect_uri"))) return Answer.json(400, error("invalid_request", "redirect_uri does not match"));
        if (!"code".equals(params.get("response_type"))) return Answer.json(400, error("unsupported_response_type", "Only code is supported"));
        String sessionDataKey = UUID.randomUUID().toString();
        sessions.put(sessionDataKey, new String[]{params.get("redirect_uri"), params.getOrDefault("scope", "")});
        return Answer.redirect(baseUrl() + "commonauth?sessionDataKey=" + sessionDataKey);
    }

    /** The identity provider's sign-in, stood in for by a form asking what the provider would tell. */
    private Answer commonauth(Map<String, String> params) {
        String[] session = sessions.get(params.getOrDefault("sessionDataKey", ""));
        if (session == null) return Answer.html(400, page("Sign-in", "<p>This sign-in session is unknown or over.</p>"));
        String idp = params.getOrDefault("idp", "");
        String[] provider = PROVIDERS.get(idp);
        if (provider == null || !provider[0].equals(params.get("authenticator"))) {
            return Answer.html(400, page("Sign-in", "<p>Unknown identity provider " + escapeHtml(idp) + ".</p>"));
        }
        String email = params.getOrDefault("email", "").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            StringBuilder form = new StringBuilder("<form method=\"post\" action=\"commonauth\">");
            for (String key : Arrays.asList("sessionDataKey", "idp", "authenticator", "multiOptionURI")) {
                form.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(escapeHtml(params.getOrDefault(key, ""))).append("\">");
            }
            form.append("<p><label>E-mail <input type=\"email\" name=\"email\" required></label></p>")
                    .append("<p><label>First name <input name=\"firstname\"></label></p>")
                    .append("<p><label>Last name <input name=\"lastname\"></label></p>")
                    .append("<p><button type=\"submit\">Continue</button></p></form>");
            return Answer.html(200, page("Sign in with " + escapeHtml(idp), form.toString()));
        }
        sessions.remove(params.get("sessionDataKey"));
        User user = userByName(USER_STORE + "/" + email);
        if (user == null) {
            user = newUser(USER_STORE + "/" + email, null);
            user.extension.addProperty("firstname", params.getOrDefault("firstname", ""));
            user.extension.addProperty("lastname", params.getOrDefault("lastname", ""));
        }
        user.extension.addProperty("lastLoginType", provider[1]);
        String code = UUID.randomUUID().toString();
        codes.put(code, new String[]{user.id, session[0]});
        return Answer.redirect(session[0] + (session[0].contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    // SCIM2

    /** The valid access token of the request, or null. */
    private Token accessToken(Request request) {
        Token token = request.bearer() == null ? null : tokens.get(request.bearer());
        return token != null && token.kind.equals("access") && token.expiresAt > System.currentTimeMillis() ? token : null;
    }

    /** Null when the request's token is a client token with the scope, else the refusal. */
    private Answer refuseUnlessAdmin(Request request, String scope) {
        Token token = accessToken(request);
        if (token == null) return scimError(401, "Authorization failure. Authorization information was invalid or missing from your request.");
        if (token.userId != null || !token.scopes.contains(scope)) return scimError(403, "Operation is not permitted. You do not have permissions to make this request.");
        return null;
    }

    private Answer searchUsers(Request request) {
        Answer refusal = refuseUnlessAdmin(request, "internal_user_mgt_list");
        if (refusal != null) return refusal;
        String filter = request.query.getOrDefault("filter", "");
        String[] terms = filter.trim().split("\\s+", 3);
        // Only the single form userName eq value is accepted, and the value is compared as
        // written, so a SCIM string value in double quotes, as RFC 7644 writes it, keeps its
        // quotes and matches no user.
        if (terms.length != 3 || !terms[0].equalsIgnoreCase("userName") || !terms[1].equalsIgnoreCase("eq")) {
            return scimError(400, "Unsupported filter " + filter);
        }
        JsonArray resources = new JsonArray();
        User user = userByName(terms[2]);
        if (user != null) resources.add(toJson(user));
        JsonObject answer = new JsonObject();
        answer.addProperty("totalResults", resources.size());
        // There is no paging: startIndex and count in the query are not read, and the one page
        // holds every match, which is never more than one user.
        answer.addProperty("startIndex", 1);
        answer.addProperty("itemsPerPage", resources.size());
        answer.add("schemas", GSON.toJsonTree(List.of("urn:ietf:params:scim:api:messages:2.0:ListResponse")));
        answer.add("Resources", resources);
        return Answer.json(200, answer);
    }

    private Answer createUser(Request request) {
        Answer refusal = refuseUnlessAdmin(request, "internal_user_mgt_create");
        if (refusal != null) return refusal;
        JsonObject body = parseObject(request);
        String userName = string(body, "userName");
        String password = string(body, "password");
        if (userName == null || userName.isBlank() || password == null || password.isBlank()) return scimError(400, "userName and password are required");
        if (!userName.contains("/")) userName = USER_STORE + "/" + userName;
        if (userByName(userName) != null) return scimError(409, "User with the name: " + userName + " already exists in the system.");
        User user = newUser(userName, password);
        JsonElement extension = body.get(ENTERPRISE_SCHEMA);
        // Of the request body only userName, password and the enterprise extension are kept; other
        // core attributes such as name or emails are dropped, and toJson later builds emails from
        // the userName instead.
        if (extension != null && extension.isJsonObject()) user.extension = extension.getAsJsonObject().deepCopy();
        return Answer.json(201, toJson(user));
    }

    private Answer me(Request request, boolean patch) {
        Token token = accessToken(request);
        User user = token == null || token.userId == null ? null : users.get(token.userId);
        if (user == null) return scimError(401, "Authorization failure. Authorization information was invalid or missing from your request.");
        if (patch) {
            JsonObject body = parseObject(request);
            JsonElement operations = body.get("Operations");
            if (operations == null || !operations.isJsonArray()) return scimError(400, "Operations are required");
            for (JsonElement element : operations.getAsJsonArray()) {
                JsonObject operation = element.getAsJsonObject();
                // Only replace operations are accepted, whereas SCIM 2.0 PATCH also defines add
                // and remove.
                if (!"replace".equalsIgnoreCase(string(operation, "op")) || !operation.has("value")) return scimError(400, "Only replace operations with a value are supported");
                // Only keys under the enterprise extension are applied to the user; core
                // attributes in the value, such as userName or password, are ignored without an
                // error.
                JsonElement value = operation.getAsJsonObject("value").get(ENTERPRISE_SCHEMA);
                if (value != null && value.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) user.extension.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return Answer.json(200, toJson(user));
    }

    private Answer deleteUser(Request request, String id) {
        Answer refusal = refuseUnlessAdmin(request, "internal_user_mgt_delete");
        if (refusal != null) return refusal;
        if (users.remove(id) == null) return scimError(404, "Specified resource (e.g., User) or end-point, does not exist.");
        tokens.values().removeIf(token -> id.equals(token.userId));
        return Answer.empty(204);
    }

    private Answer recoverPassword(Request request) {
        Token token = accessToken(request);
        if (token == null || token.userId != null) return scimError(401, "Authorization failure");
        JsonObject user = parseObject(request).getAsJsonObject("user");
        String username = user == null ? null : string(user, "username");
        if (username == null) return Answer.json(400, error("invalid_request", "user.username is required"));
        String realm = string(user, "realm");
        User found = userByName((realm == null ? USER_STORE : realm) + "/" + username);
        if (found == null) return Answer.json(404, error("not_found", "No user " + username));
        // No mail is sent: the username is only recorded for recoveryMails() and printed to
        // standard output.
        recoveryMails.add(username);
        System.out.println("sign-in: password recovery mail for " + username);
        return Answer.empty(202);
    }

    // Users

    private User newUser(String userName, String password) {
        User user = new User();
        user.id = UUID.randomUUID().toString();
        user.userName = userName;
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    private User userByName(String userName) {
        if (userName == null) return null;
        for (User user : users.values()) if (user.userName.equalsIgnoreCase(userName)) return user;
        return null;
    }

    private static JsonObject toJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("userName", user.userName);
        json.add("emails", GSON.toJsonTree(List.of(user.userName.substring(user.userName.indexOf('/') + 1))));
        json.add("schemas", GSON.toJsonTree(List.of(CORE_SCHEMA, ENTERPRISE_SCHEMA)));
        json.add(ENTERPRISE_SCHEMA, user.extension.deepCopy());
        return json;
    }

    private static Answer scimError(int status, String detail) {
        JsonObject body = new JsonObject();
        body.add("schemas", GSON.toJsonTree(List.of("urn:ietf:params:scim:api:messages:2.0:Error")));
        body.addProperty("detail", detail);
        body.addProperty("status", String.valueOf(status));
        return Answer.json(status, body);
    }

    static JsonObject parseObject(Request request) {
        try {
            JsonElement element = JsonParser.parseString(request.bodyText());
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || !element.isJsonPrimitive() ? null : element.getAsString();
    }
}
