package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The session endpoints of the app's AuthApi: pre-registration, client registration and the OAuth
 * token grants (client_credentials, refresh_token, password); the signed-in customer and the password reset.
 */
final class AuthRoutes implements BackendServer.Routes {

    /**
     * Refresh tokens just rotated, still honoured for a few seconds: the app refreshes before every
     * request, so requests sent together all carry the same refresh token.
     */
    private final Map<String, Store.Grant> rotated = new java.util.concurrent.ConcurrentHashMap<>();
    private static final long ROTATION_GRACE_MILLIS = 30_000;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        registerCustomerRoutes(server, store);

        // The app pre-registers with its app id and secret and gets a short-lived token for
        // registering itself as a client.
        server.route("POST", "/api/auth/oauth/token/pre_register", request -> {
            JsonObject body = request.json();
            String appId = body.has("appId") ? body.get("appId").getAsString() : "";
            String appSecret = body.has("appSecret") ? body.get("appSecret").getAsString() : "";
            if (appId.isEmpty() || appSecret.isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_request", "appId e appSecret são obrigatórios");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("access_token", store.issueAccessToken("pre_register", appId));
            reply.put("token_type", "Bearer");
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/api/auth/clients", request -> {
            Store.Grant grant = store.bearer(request.header("Authorization"));
            if (grant == null || !grant.kind.equals("pre_register")) {
                return BackendServer.Reply.error(401, "unauthorized", "Token de pré-registro inválido");
            }
            JsonObject body = request.json();
            String name = body.has("client_name") ? body.get("client_name").getAsString() : grant.subject;
            Store.Client client = store.registerClient(name);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("client_id", client.clientId);
            reply.put("client_secret", client.clientSecret);
            reply.put("scope", body.has("scope") ? body.get("scope").getAsString().split(" ") : new String[0]);
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/api/auth/oauth/token", request -> {
            Map<String, String> form = request.form();
            String grantType = form.getOrDefault("grant_type", "");
            switch (grantType) {
                case "client_credentials": {
                    Store.Client client = store.basic(request.header("Authorization"));
                    if (client == null) {
                        return BackendServer.Reply.error(401, "invalid_client", "Cliente não registrado");
                    }
                    return BackendServer.Reply.ok(token(store, "app", client.clientId, false));
                }
                case "refresh_token": {
                    String given = form.getOrDefault("refresh_token", "");
                    // Honoured as rotated before it leaves the valid ones, so a request sent at
                    // the same moment finds it in one of the two.
                    Store.Grant grant = store.refreshTokens.get(given);
                    if (grant != null) {
                        rotated.put(given, new Store.Grant(grant.kind, grant.subject, System.currentTimeMillis() + ROTATION_GRACE_MILLIS));
                        store.refreshTokens.remove(given);
                    } else if (rotated.containsKey(given) && rotated.get(given).valid()) {
                        grant = rotated.get(given);
                    }
                    if (grant == null) {
                        return BackendServer.Reply.error(401, "invalid_grant", "Sessão expirada");
                    }
                    return BackendServer.Reply.ok(token(store, grant.kind, grant.subject, true));
                }
                case "password": {
                    // Log in with the document or e-mail and the password of a customer.
                    Store.User user = store.findUser(form.get("username"));
                    if (user == null || !user.password.equals(form.getOrDefault("password", ""))) {
                        return BackendServer.Reply.error(401, "invalid_grant", "Login ou senha incorretos");
                    }
                    return BackendServer.Reply.ok(token(store, "user", user.id, true));
                }
                default:
                    return BackendServer.Reply.error(400, "unsupported_grant_type", "grant_type não suportado: " + grantType);
            }
        });
    }

    private static void registerCustomerRoutes(BackendServer server, Store store) {
        // The signed-in customer, in the app's User shape.
        server.route("GET", "/api/customer/user", request -> {
            Store.User user = user(store, request);
            if (user == null) {
                return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
            }
            return BackendServer.Reply.ok(customer(user));
        });

        // The device the customer logs in from (anti-fraud device id).
        server.route("PUT", "/api/customer/user/mobile", request -> {
            Store.User user = user(store, request);
            if (user == null) {
                return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
            }
            return BackendServer.Reply.status(204, null);
        });

        // Forgot password: the instructions go to the customer's e-mail; an unknown login is a 404.
        server.route("GET", "/api/auth/resetPassword/{username}", request -> {
            Store.User user = store.findUser(request.pathParams.get("username"));
            if (user == null) {
                return BackendServer.Reply.error(404, "not_found", "Usuário não encontrado");
            }
            user.passwordResets.add(System.currentTimeMillis());
            return BackendServer.Reply.status(204, null);
        });
    }

    /** The customer behind a user token, or null. */
    static Store.User user(Store store, BackendServer.Request request) {
        Store.Grant grant = store.bearer(request.header("Authorization"));
        return grant == null || !grant.kind.equals("user") ? null : store.users.get(grant.subject);
    }

    static Map<String, Object> customer(Store.User user) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", user.id);
        reply.put("name", user.name);
        reply.put("email", user.email);
        reply.put("checkedEmail", user.checkedEmail);
        reply.put("documentType", user.document.length() > 11 ? "CNPJ" : "CPF");
        reply.put("documentNumber", user.document);
        reply.put("phone", user.phone);
        reply.put("nickname", user.nickname);
        reply.put("planTypes", user.planTypes);
        return reply;
    }

    /** A token answer in the app's Token shape; a refresh token only where one may renew it. */
    static Map<String, Object> token(Store store, String kind, String subject, boolean refreshable) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", store.issueAccessToken(kind, subject));
        reply.put("token_type", "bearer");
        reply.put("expires_in", Store.ACCESS_TOKEN_SECONDS);
        if (refreshable) {
            reply.put("refresh_token", store.issueRefreshToken(kind, subject));
        }
        return reply;
    }
}
