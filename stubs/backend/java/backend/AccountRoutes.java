package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * My account and help: the user's e-mail and password (UserApi, CustomerApi), the user's
 * addresses and the CEP lookup (AddressApi), the seller nickname
 * (SellerApi), the support chat (ChatApi) and the e-mail tickets of the help center (FaqApi). Every
 * answer is read from what the requests carry and from the signed-in user's {@link Profile}, which
 * the user's earlier requests filled; a CEP is known once some address was saved with it.
 */
final class AccountRoutes implements BackendServer.Routes {

    /** The profiles of the users, by the subject of their session. */
    static final class Profiles {
        private final Map<String, Profile> profiles = new ConcurrentHashMap<>();

        Profile of(String subject) {
            return profiles.computeIfAbsent(subject, s -> new Profile());
        }

        /** The last address saved with this CEP (digits only) by any user, or null. */
        JsonObject addressWithZip(String zip) {
            JsonObject found = null;
            for (Profile profile : profiles.values()) {
                synchronized (profile) {
                    for (JsonObject address : profile.addresses) {
                        if (zip.equals(digits(address, "zipCode"))) {
                            found = address;
                        }
                    }
                }
            }
            return found;
        }
    }

    /** One user's addresses, nickname, chat and tickets. */
    static final class Profile {
        final List<JsonObject> addresses = new ArrayList<>();
        String nickname;
        String chatStatus;
        final List<Map<String, Object>> chat = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
        long nextMessageId = 1;

        synchronized Map<String, Object> addMessage(String commenter, String text, boolean hasFile) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", nextMessageId++);
            message.put("text", text);
            message.put("name", commenter.equals("USER") ? "Você" : "Atendimento");
            message.put("commenter", commenter);
            message.put("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date()));
            message.put("hasFile", hasFile);
            message.put("isNumeric", false);
            message.put("hideImage", false);
            chat.add(message);
            return message;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        // ---- E-mail and password ----

        // A new e-mail must look like one and belong to nobody else; it waits for its check again.
        server.route("PUT", "/api/customer/user/update_email", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            String email = string(request.json(), "email");
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return BackendServer.Reply.error(400, "invalid_email", "E-mail inválido");
            }
            Store.User owner = store.findUser(email.trim());
            if (owner != null && owner != user) {
                return BackendServer.Reply.error(409, "email_in_use", "Este e-mail já está em uso");
            }
            synchronized (user) {
                if (!email.trim().equalsIgnoreCase(user.email)) {
                    user.email = email.trim();
                    user.checkedEmail = false;
                }
            }
            return BackendServer.Reply.ok(AuthRoutes.customer(user));
        });

        // The current password must match; the new one needs 8 characters and its confirmation.
        server.route("PUT", "/api/auth/users/changePassword", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            String oldPassword = string(body, "oldPassword");
            String newPassword = string(body, "newPassword");
            synchronized (user) {
                if (oldPassword == null || !oldPassword.equals(user.password)) {
                    return BackendServer.Reply.error(400, "invalid_password", "Senha atual incorreta");
                }
                if (newPassword == null || newPassword.length() < 8) {
                    return BackendServer.Reply.error(400, "weak_password", "A nova senha deve ter ao menos 8 caracteres");
                }
                if (!newPassword.equals(string(body, "newPasswordCheck"))) {
                    return BackendServer.Reply.error(400, "password_mismatch", "Sua nova senha e confirmação devem ser iguais");
                }
                user.password = newPassword;
            }
            return BackendServer.Reply.status(204, null);
        });

        // ---- Addresses ----

        server.route("GET", "/api/customer/user/address", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            synchronized (profile) {
                return BackendServer.Reply.ok(new ArrayList<>(profile.addresses));
            }
        });

        // A new address gets an id and the user's id; the first one, or one marked main, becomes
        // the main address.
        server.route("POST", "/api/customer/user/address", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject address = request.json();
            String invalid = invalidAddress(address);
            if (invalid != null) {
                return BackendServer.Reply.error(400, "invalid_address", invalid);
            }
            Profile profile = store.accounts.of(grant.subject);
            synchronized (profile) {
                address.addProperty("id", UUID.randomUUID().toString());
                address.addProperty("customerId", grant.subject);
                profile.addresses.add(address);
                setMain(profile, address, profile.addresses.size() == 1 || bool(address, "main"));
            }
            return BackendServer.Reply.ok(address);
        });

        server.route("PUT", "/api/customer/user/address/{id}", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject address = request.json();
            String invalid = invalidAddress(address);
            if (invalid != null) {
                return BackendServer.Reply.error(400, "invalid_address", invalid);
            }
            Profile profile = store.accounts.of(grant.subject);
            synchronized (profile) {
                int index = indexOf(profile, request.pathParams.get("id"));
                if (index < 0) {
                    return notFound("Endereço não encontrado");
                }
                boolean wasMain = bool(profile.addresses.get(index), "main");
                address.addProperty("id", request.pathParams.get("id"));
                address.addProperty("customerId", grant.subject);
                profile.addresses.set(index, address);
                setMain(profile, address, wasMain || bool(address, "main"));
            }
            return BackendServer.Reply.ok(address);
        });

        // Deleting the main address passes "main" on to the first one left.
        server.route("DELETE", "/api/customer/user/address/{id}", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            synchronized (profile) {
                int index = indexOf(profile, request.pathParams.get("id"));
                if (index < 0) {
                    return notFound("Endereço não encontrado");
                }
                JsonObject removed = profile.addresses.remove(index);
                if (bool(removed, "main") && !profile.addresses.isEmpty()) {
                    setMain(profile, profile.addresses.get(0), true);
                }
            }
            return BackendServer.Reply.status(204, null);
        });

        // The CEP lookup knows the CEPs of the addresses saved so far.
        server.route("GET", "/api/cep/{zipCode}", request -> {
            String zip = request.pathParams.get("zipCode").replaceAll("\\D", "");
            if (zip.length() != 8) {
                return BackendServer.Reply.error(400, "invalid_zip_code", "CEP inválido");
            }
            JsonObject address = store.accounts.addressWithZip(zip);
            if (address == null) {
                return notFound("CEP não encontrado");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("zipCode", zip);
            reply.put("address", string(address, "address"));
            reply.put("district", string(address, "district"));
            reply.put("neighborhood", string(address, "district"));
            reply.put("city", string(address, "city"));
            reply.put("state", string(address, "state"));
            return BackendServer.Reply.ok(reply);
        });

        // ---- Seller nickname ----

        server.route("PUT", "/api/customer/user/nickname", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            String nickname = string(request.json(), "nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_nickname", "Informe um apelido");
            }
            synchronized (profile) {
                profile.nickname = nickname;
            }
            return BackendServer.Reply.status(204, null);
        });

        // ---- Support chat ----

        // A conversation opens with the service's greeting; later requests add to it.
        server.route("GET", "/buda/v1/chat", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            synchronized (profile) {
                if (profile.chat.isEmpty()) {
                    profile.chatStatus = "NEW";
                    profile.addMessage("ADMIN", "Olá! Escreva sua dúvida que um atendente vai responder.", false);
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("status", profile.chatStatus);
                reply.put("messages", new ArrayList<>(profile.chat));
                return BackendServer.Reply.ok(reply);
            }
        });

        server.route("POST", "/buda/v1/chat", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            String message = string(request.json(), "message");
            if (message == null || message.trim().isEmpty()) {
                return BackendServer.Reply.error(400, "empty_message", "Mensagem vazia");
            }
            synchronized (profile) {
                if ("SOLVED".equals(profile.chatStatus) || "CLOSED".equals(profile.chatStatus)) {
                    return BackendServer.Reply.error(409, "chat_closed", "Atendimento encerrado");
                }
                profile.chatStatus = "OPEN";
                return BackendServer.Reply.ok(profile.addMessage("USER", message, false));
            }
        });

        // Multipart: the picture in "file", the caption as JSON in "data".
        server.route("POST", "/buda/v1/chat/attachment", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            String data = multipartPart(request, "data");
            if (data == null || multipartPart(request, "file") == null) {
                return BackendServer.Reply.error(400, "missing_file", "Anexo ausente");
            }
            String caption = string(BackendServer.GSON.fromJson(data, JsonObject.class), "message");
            synchronized (profile) {
                profile.chatStatus = "OPEN";
                return BackendServer.Reply.ok(profile.addMessage("USER", caption == null ? "" : caption, true));
            }
        });

        // Reopening a finished conversation, or confirming it stays finished.
        server.route("PUT", "/buda/v1/chat/close", request -> {
            Profile profile = profile(store, request);
            if (profile == null) {
                return unauthorized();
            }
            boolean reopening = bool(request.json(), "reopening");
            synchronized (profile) {
                profile.chatStatus = reopening ? "OPEN" : "CLOSED";
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("status", profile.chatStatus);
                return BackendServer.Reply.ok(reply);
            }
        });

        // ---- Help-center e-mail tickets ----

        server.route("POST", "/buda/v1/ticket/form", request -> {
            JsonObject form = request.json();
            JsonObject user = form.has("user") && form.get("user").isJsonObject() ? form.getAsJsonObject("user") : null;
            JsonObject ticket = form.has("ticket") && form.get("ticket").isJsonObject() ? form.getAsJsonObject("ticket") : null;
            String email = user == null ? null : string(user, "email");
            if (email == null || !email.contains("@")) {
                return BackendServer.Reply.error(400, "invalid_email", "E-mail inválido");
            }
            if (ticket == null || string(ticket, "comment") == null || string(ticket, "comment").trim().isEmpty()) {
                return BackendServer.Reply.error(400, "empty_ticket", "Escreva sua mensagem");
            }
            form.addProperty("origin", request.query.get("origin"));
            Store.Grant grant = MainRoutes.userGrant(store, request);
            Profile profile = store.accounts.of(grant != null ? grant.subject : "guest:" + email.toLowerCase(Locale.ROOT));
            synchronized (profile) {
                profile.tickets.add(form);
            }
            return BackendServer.Reply.status(204, null);
        });
    }

    private static Profile profile(Store store, BackendServer.Request request) {
        Store.Grant grant = MainRoutes.userGrant(store, request);
        return grant == null ? null : store.accounts.of(grant.subject);
    }

    /** The fields a delivery needs; null when all are there. */
    private static String invalidAddress(JsonObject address) {
        String zip = digits(address, "zipCode");
        if (zip == null || zip.length() != 8) {
            return "CEP inválido";
        }
        for (String field : new String[]{"address", "number", "district", "city", "state"}) {
            String value = string(address, field);
            if (value == null || value.trim().isEmpty()) {
                return "Campo obrigatório: " + field;
            }
        }
        return null;
    }

    private static void setMain(Profile profile, JsonObject address, boolean main) {
        if (main) {
            for (JsonObject other : profile.addresses) {
                other.addProperty("main", false);
            }
        }
        address.addProperty("main", main);
    }

    private static int indexOf(Profile profile, String id) {
        for (int i = 0; i < profile.addresses.size(); i++) {
            if (id.equals(string(profile.addresses.get(i), "id"))) {
                return i;
            }
        }
        return -1;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String digits(JsonObject object, String key) {
        String value = string(object, key);
        return value == null ? null : value.replaceAll("\\D", "");
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** The content of one part of a multipart/form-data body, or null when it is missing. */
    private static String multipartPart(BackendServer.Request request, String name) {
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String body = new String(request.body.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        Pattern header = Pattern.compile("Content-Disposition: form-data; name=\"" + Pattern.quote(name) + "\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n");
        for (String part : body.split(Pattern.quote(boundary))) {
            Matcher m = header.matcher(part);
            if (m.find()) {
                String content = part.substring(m.end());
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        return null;
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
    }

    private static BackendServer.Reply notFound(String message) {
        return BackendServer.Reply.error(404, "not_found", message);
    }
}
