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
 * My account and help: the user's e-mail, password, plan upgrade and web-portal login (UserApi,
 * CustomerApi), the plan upgrade's identity check (BioAccessApi: a selfie, then document photos,
 * then the approval that moves the user to the plus plan), the device a user logs out on, the
 * user's addresses
 * and the CEP lookup (AddressApi), the seller nickname (SellerApi), the support chat (ChatApi), the
 * help center (FaqApi: its classifications, subjects and answers, the e-mail tickets), the plan's
 * purchase rules (RulesApi) and the partner stores near a point (StoresApi). Every answer is read
 * from what the requests carry and from the state earlier requests left: the signed-in user's
 * {@link Profile}, and the {@link Content} that the editors of the help center, the plan and the
 * stores published with POST/PUT requests to the paths the app reads. A CEP is known once some
 * address was saved with it.
 */
final class AccountRoutes implements BackendServer.Routes {

    /** The profiles of the users, by the subject of their session. */
    static final class Profiles {
        private final Map<String, Profile> profiles = new ConcurrentHashMap<>();
        final Content content = new Content();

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

    /**
     * The help center's content and the partner stores, as their editors publish them (POST
     * requests to the same paths the app reads), and what the users answer about the content.
     */
    static final class Content {
        final List<Map<String, Object>> classifications = new ArrayList<>();
        final List<Map<String, Object>> subjects = new ArrayList<>();
        final List<Map<String, Object>> answerRatings = new ArrayList<>();
        final List<Map<String, Object>> stores = new ArrayList<>();
        /** The plan's purchase rules (fees, limits, cashback, release time), as last published. */
        com.google.gson.JsonArray planRules = new com.google.gson.JsonArray();
        /** The web portal's login channels, by the code of the QR the portal shows. */
        final Map<String, Map<String, Object>> portalChannels = new LinkedHashMap<>();
        /** The identity checks of the plan upgrade (selfie, then documents), by process id. */
        final Map<String, Map<String, Object>> bioAccessProcesses = new LinkedHashMap<>();
        int nextId = 1;
    }

    /** One user's addresses, chat and tickets. */
    static final class Profile {
        final List<JsonObject> addresses = new ArrayList<>();
        String chatStatus;
        final List<Map<String, Object>> chat = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
        long nextMessageId = 1;

        synchronized Map<String, Object> addMessage(String commenter, String text, boolean hasFile) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", nextMessageId++);
            message.put("text", text);
            message.put("name", commenter.equals("USER") ? "Você" : "Atendimento");
            message.put("commenter", commenter.toLowerCase(Locale.ROOT));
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
        // A taken e-mail is a 400: the app reads a 409 as the session being taken elsewhere.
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
                return BackendServer.Reply.error(400, "email_in_use", "Este e-mail já está em uso");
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

        // ---- Plan upgrade ----

        // The document check: a malformed CPF/CNPJ can't be checked (code 2); the signed-in user's
        // own document is approved, anyone else's refused.
        server.route("POST", "/api/crivo", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            String document = digits(request.json(), "cpfCnpj");
            Map<String, Object> reply = new LinkedHashMap<>();
            if (document == null || !validDocument(document)) {
                reply.put("code", 2);
                reply.put("detail", "REPROVADO");
            } else {
                reply.put("code", 1);
                reply.put("detail", document.equals(user.document) ? "APROVADO" : "REPROVADO");
            }
            return BackendServer.Reply.ok(reply);
        });

        server.route("PUT", "/api/customer/user/planTypes", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            JsonElement plans = request.json().get("planTypes");
            if (plans == null || !plans.isJsonArray() || plans.getAsJsonArray().size() == 0) {
                return BackendServer.Reply.error(400, "invalid_plan", "Informe os planos");
            }
            List<String> planTypes = new ArrayList<>();
            for (JsonElement plan : plans.getAsJsonArray()) {
                planTypes.add(plan.getAsString());
            }
            user.planTypes = planTypes;
            return BackendServer.Reply.ok(AuthRoutes.customer(user));
        });

        // ---- Plan upgrade: identity check ----

        Content checks = store.accounts.content;

        // The user's last check for this document: its id and status; none yet is a 404.
        server.route("GET", "/api/customer/document/{cpfCnpj}", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            Map<String, Object> found = null;
            synchronized (checks) {
                for (Map<String, Object> process : checks.bioAccessProcesses.values()) {
                    if (process.get("customerId").equals(user.id) && process.get("cpfCnpj").equals(digitsOf(request.pathParams.get("cpfCnpj")))) {
                        found = process;
                    }
                }
                if (found == null) {
                    return notFound("Nenhuma verificação de identidade para este documento");
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("processId", found.get("processId"));
                reply.put("statusType", found.get("statusType"));
                return BackendServer.Reply.ok(reply);
            }
        });

        // The selfie opens a check (OPEN) for the user's own document.
        server.route("POST", "/api/customer/document/{cpfCnpj}", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            String document = digitsOf(request.pathParams.get("cpfCnpj"));
            if (!document.equals(user.document)) {
                return BackendServer.Reply.error(403, "forbidden_document", "O documento não é o do usuário");
            }
            if (!isPhoto(string(request.json(), "imageBase64"))) {
                return BackendServer.Reply.error(400, "invalid_image", "Não conseguimos ler a foto. Tire outra, por favor.");
            }
            Map<String, Object> process = new LinkedHashMap<>();
            process.put("processId", UUID.randomUUID().toString());
            process.put("customDocumentId", UUID.randomUUID().toString());
            process.put("customerId", user.id);
            process.put("cpfCnpj", document);
            process.put("statusType", "OPEN");
            process.put("documents", new ArrayList<String>());
            synchronized (checks) {
                checks.bioAccessProcesses.put((String) process.get("processId"), process);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("processId", process.get("processId"));
            reply.put("customDocumentId", process.get("customDocumentId"));
            return BackendServer.Reply.ok(reply);
        });

        // A document photo of an open check; a CNH, or both sides of an RG, make it PENDING.
        server.route("POST", "/api/customer/document/process/{processId}/insert", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            String type = string(body, "documentType");
            if (type == null || !type.matches("CNH|RG_FRENTE|RG_VERSO")) {
                return BackendServer.Reply.error(400, "invalid_document_type", "Tipo de documento inválido");
            }
            if (!isPhoto(string(body, "imageBase64"))) {
                return BackendServer.Reply.error(400, "invalid_image", "Não conseguimos ler a foto. Tire outra, por favor.");
            }
            synchronized (checks) {
                Map<String, Object> process = checks.bioAccessProcesses.get(request.pathParams.get("processId"));
                if (process == null || !process.get("customerId").equals(user.id)
                        || !process.get("customDocumentId").equals(string(body, "customDocumentId"))) {
                    return notFound("Verificação não encontrada");
                }
                @SuppressWarnings("unchecked")
                List<String> documents = (List<String>) process.get("documents");
                documents.add(type);
                if (documents.contains("CNH") || (documents.contains("RG_FRENTE") && documents.contains("RG_VERSO"))) {
                    process.put("statusType", "PENDING");
                }
            }
            return BackendServer.Reply.status(204, null);
        });

        // A complete (PENDING) check is approved and the user's plan becomes PLS; an incomplete one
        // keeps its status.
        server.route("PUT", "/api/customer/document/process/{processId}/approved", request -> {
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (checks) {
                Map<String, Object> process = checks.bioAccessProcesses.get(request.pathParams.get("processId"));
                if (process == null || !process.get("customerId").equals(user.id)) {
                    return notFound("Verificação não encontrada");
                }
                if ("PENDING".equals(process.get("statusType"))) {
                    process.put("statusType", "APPROVED");
                    user.planTypes = java.util.Collections.singletonList("PLS");
                }
                reply.put("processId", process.get("processId"));
                reply.put("statusType", process.get("statusType"));
            }
            return BackendServer.Reply.ok(reply);
        });

        // ---- Log out ----

        // The device the user logs out on stops getting the user's pushes.
        server.route("DELETE", "/api/gossipy/devices/{deviceId}", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            if (store.wallets.of(grant.subject).devices.remove(request.pathParams.get("deviceId")) == null) {
                return notFound("Dispositivo não encontrado");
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
            Store.User user = AuthRoutes.user(store, request);
            if (user == null) {
                return unauthorized();
            }
            String nickname = string(request.json(), "nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_nickname", "Informe um apelido");
            }
            user.nickname = nickname;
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
                    profile.chatStatus = "new";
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
                if ("solved".equals(profile.chatStatus) || "closed".equals(profile.chatStatus)) {
                    return BackendServer.Reply.error(409, "chat_closed", "Atendimento encerrado");
                }
                profile.chatStatus = "open";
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
                profile.chatStatus = "open";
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
                profile.chatStatus = reopening ? "open" : "closed";
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("status", profile.chatStatus);
                return BackendServer.Reply.ok(reply);
            }
        });

        registerContentRoutes(server, store);
        registerSupportDeskRoutes(server, store);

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

    /** The help center's classifications, subjects and answers; the partner stores near a point. */
    private static void registerContentRoutes(BackendServer server, Store store) {
        Content content = store.accounts.content;

        server.route("POST", "/buda/v1/classification", request -> {
            String name = string(request.json(), "name");
            if (name == null || name.trim().isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_classification", "Informe o nome");
            }
            synchronized (content) {
                Map<String, Object> classification = new LinkedHashMap<>();
                classification.put("id", content.nextId++);
                classification.put("name", name);
                content.classifications.add(classification);
                return BackendServer.Reply.ok(classification);
            }
        });

        server.route("GET", "/buda/v1/classification", request -> {
            synchronized (content) {
                return BackendServer.Reply.ok(new ArrayList<>(content.classifications));
            }
        });

        // A subject is a question of a classification with its published answer.
        server.route("POST", "/buda/v1/classification/{id}/subject/", request -> {
            JsonObject body = request.json();
            String name = string(body, "name");
            if (name == null || name.trim().isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_subject", "Informe a pergunta");
            }
            synchronized (content) {
                if (find(content.classifications, request.pathParams.get("id")) == null) {
                    return notFound("Classificação não encontrada");
                }
                Map<String, Object> subject = new LinkedHashMap<>();
                subject.put("id", content.nextId++);
                subject.put("name", name);
                subject.put("subjectType", body.has("subjectType") ? body.get("subjectType").getAsInt() : 0);
                subject.put("classificationId", request.pathParams.get("id"));
                subject.put("resposta", string(body, "resposta"));
                subject.put("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
                content.subjects.add(subject);
                return BackendServer.Reply.ok(subject);
            }
        });

        server.route("GET", "/buda/v1/classification/{id}/subject/", request -> {
            synchronized (content) {
                if (find(content.classifications, request.pathParams.get("id")) == null) {
                    return notFound("Classificação não encontrada");
                }
                List<Map<String, Object>> reply = new ArrayList<>();
                for (Map<String, Object> subject : content.subjects) {
                    if (request.pathParams.get("id").equals(subject.get("classificationId"))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", subject.get("id"));
                        item.put("name", subject.get("name"));
                        item.put("subjectType", subject.get("subjectType"));
                        reply.add(item);
                    }
                }
                return BackendServer.Reply.ok(reply);
            }
        });

        // The answer of one subject; a subject with no answer yet has an empty one.
        server.route("GET", "/conteudo/api/sac/{id}", request -> {
            synchronized (content) {
                Map<String, Object> subject = find(content.subjects, request.pathParams.get("id"));
                if (subject == null) {
                    return notFound("Assunto não encontrado");
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("date", subject.get("date"));
                reply.put("status", subject.get("resposta") == null ? "PENDENTE" : "PUBLICADO");
                reply.put("origem", String.valueOf(subject.get("classificationId")));
                reply.put("pergunta", subject.get("name"));
                reply.put("resposta", subject.get("resposta") == null ? "" : subject.get("resposta"));
                return BackendServer.Reply.ok(reply);
            }
        });

        // Whether an answer helped (status 1) or not (0).
        server.route("POST", "/conteudo/api/sac/log/", request -> {
            String questionId = request.query.get("pergunta_id");
            synchronized (content) {
                if (questionId == null || find(content.subjects, questionId) == null) {
                    return notFound("Assunto não encontrado");
                }
                Map<String, Object> rating = new LinkedHashMap<>(request.query);
                content.answerRatings.add(rating);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", "OK");
            return BackendServer.Reply.ok(reply);
        });

        // The web portal opens a login channel and shows its code as a QR; it then asks whom the
        // channel was logged in as.
        server.route("POST", "/api/portal/channels", request -> {
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("channelId", UUID.randomUUID().toString());
            channel.put("qrcode", UUID.randomUUID().toString().replace("-", ""));
            synchronized (content) {
                content.portalChannels.put((String) channel.get("qrcode"), channel);
            }
            return BackendServer.Reply.ok(channel);
        });

        server.route("GET", "/api/portal/channels/{channelId}", request -> {
            synchronized (content) {
                for (Map<String, Object> channel : content.portalChannels.values()) {
                    if (channel.get("channelId").equals(request.pathParams.get("channelId"))) {
                        return BackendServer.Reply.ok(channel);
                    }
                }
            }
            return notFound("Canal não encontrado");
        });

        // The plan data screen's rules; their editors publish the whole list at once.
        server.route("PUT", "/api/order/transaction-rules/PURCHASE", request -> {
            com.google.gson.JsonArray rules = BackendServer.GSON.fromJson(request.body, com.google.gson.JsonArray.class);
            if (rules == null) {
                return BackendServer.Reply.error(400, "invalid_rules", "Informe as regras");
            }
            synchronized (content) {
                content.planRules = rules;
            }
            return BackendServer.Reply.ok(rules);
        });

        server.route("GET", "/api/order/transaction-rules/PURCHASE", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            synchronized (content) {
                return BackendServer.Reply.ok(content.planRules);
            }
        });

        server.route("POST", "/conteudo/api/geolocalizacao/", request -> {
            JsonObject body = request.json();
            if (string(body, "name") == null || !body.has("latitude") || !body.has("longitude")) {
                return BackendServer.Reply.error(400, "invalid_store", "Informe nome e posição da loja");
            }
            Map<String, Object> store1 = BackendServer.GSON.fromJson(body, LinkedHashMap.class);
            synchronized (content) {
                store1.put("id", content.nextId++);
                content.stores.add(store1);
            }
            return BackendServer.Reply.ok(store1);
        });

        // The stores within raio km of (lat, long), nearest to the user's position (Ulat, Ulong) first.
        server.route("GET", "/conteudo/api/geolocalizacao/", request -> {
            double lat, lng, radius, userLat, userLng;
            try {
                lat = Double.parseDouble(request.query.get("lat"));
                lng = Double.parseDouble(request.query.get("long"));
                radius = Double.parseDouble(request.query.get("raio"));
                userLat = Double.parseDouble(request.query.get("Ulat"));
                userLng = Double.parseDouble(request.query.get("Ulong"));
            } catch (RuntimeException e) {
                return BackendServer.Reply.error(400, "invalid_position", "Posição inválida");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (content) {
                for (Map<String, Object> candidate : content.stores) {
                    double storeLat = ((Number) candidate.get("latitude")).doubleValue();
                    double storeLng = ((Number) candidate.get("longitude")).doubleValue();
                    if (kilometres(lat, lng, storeLat, storeLng) <= radius) {
                        Map<String, Object> item = new LinkedHashMap<>(candidate);
                        double distance = kilometres(userLat, userLng, storeLat, storeLng);
                        item.put("distanceKm", distance);
                        item.put("distance", String.format(Locale.US, "%.1f km", distance));
                        found.add(item);
                    }
                }
            }
            found.sort((a, b) -> Double.compare((Double) a.get("distanceKm"), (Double) b.get("distanceKm")));
            for (Map<String, Object> item : found) {
                item.remove("distanceKm");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("storesList", found);
            return BackendServer.Reply.ok(reply);
        });
    }

    /** Great-circle distance in kilometres. */
    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static Profile profile(Store store, BackendServer.Request request) {
        Store.Grant grant = MainRoutes.userGrant(store, request);
        return grant == null ? null : store.accounts.of(grant.subject);
    }

    /**
     * The app's answer to a web-portal QR (GET /api/qrcode with the user's session and a
     * "refresh_token" header): the portal's channel with that code is logged in as the user. The
     * header's refresh token is not looked up: the app's client renews the session right before
     * every request, which replaces the refresh token the header was read from.
     */
    static BackendServer.Reply portalLogin(Store store, BackendServer.Request request) {
        Store.Grant grant = MainRoutes.userGrant(store, request);
        if (grant == null) {
            return unauthorized();
        }
        Content content = store.accounts.content;
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (content) {
            Map<String, Object> channel = content.portalChannels.get(request.query.get("qrcode"));
            if (channel == null || channel.get("userId") != null) {
                return BackendServer.Reply.error(404, "invalid_qrcode", "Este QR code não é válido para entrar no portal.");
            }
            channel.put("userId", grant.subject);
            result.put("channelId", channel.get("channelId"));
            result.put("access_token", "success_created");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", "PORTAL_LOGIN");
        reply.put("result", result);
        return BackendServer.Reply.ok(reply);
    }

    private static String digitsOf(String value) {
        return value.replaceAll("\\D", "");
    }

    /** Whether the text is Base64 (line breaks allowed) of a photo: some bytes, not none. */
    private static boolean isPhoto(String base64) {
        if (base64 == null) {
            return false;
        }
        try {
            return java.util.Base64.getMimeDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** A CPF (11 digits) or CNPJ (14 digits) whose check digits are right. */
    private static boolean validDocument(String digits) {
        if (digits.length() == 11 && !digits.matches("(\\d)\\1{10}")) {
            return checkDigit(digits, 9, new int[]{10, 9, 8, 7, 6, 5, 4, 3, 2}) && checkDigit(digits, 10, new int[]{11, 10, 9, 8, 7, 6, 5, 4, 3, 2});
        }
        if (digits.length() == 14 && !digits.matches("(\\d)\\1{13}")) {
            return checkDigit(digits, 12, new int[]{5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2})
                    && checkDigit(digits, 13, new int[]{6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2});
        }
        return false;
    }

    /** Modulo 11: the digit at position is 11 - (weighted sum % 11), or 0 when that is 10 or 11. */
    private static boolean checkDigit(String digits, int position, int[] weights) {
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += (digits.charAt(i) - '0') * weights[i];
        }
        int digit = 11 - sum % 11;
        return (digit >= 10 ? 0 : digit) == digits.charAt(position) - '0';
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

    // ---- Help and chat: the chat badge, and the support desk's side ----

    /**
     * The chat badge (MainRoutes' GET /buda/v1/chat/notification): an agent's answer the user has
     * not replied to yet, in a conversation still open.
     */
    static boolean chatAwaitsUser(Store store, String subject) {
        Profile profile = store.accounts.of(subject);
        synchronized (profile) {
            Map<String, Object> last = profile.chat.isEmpty() ? null : profile.chat.get(profile.chat.size() - 1);
            return last != null && "agent".equals(last.get("commenter")) && "open".equals(profile.chatStatus);
        }
    }

    /**
     * What the support desk does: an agent answers a user's conversation (optionally marking it solved), and reads the
     * e-mail tickets a user (or a visitor, by e-mail) sent.
     */
    private static void registerSupportDeskRoutes(BackendServer server, Store store) {
        server.route("POST", "/buda/v1/agent/chat/{userId}", request -> {
            JsonObject body = request.json();
            String message = string(body, "message");
            if (message == null || message.trim().isEmpty()) {
                return BackendServer.Reply.error(400, "empty_message", "Mensagem vazia");
            }
            Profile profile = store.accounts.of(request.pathParams.get("userId"));
            synchronized (profile) {
                Map<String, Object> added = profile.addMessage("AGENT", message, false);
                profile.chatStatus = string(body, "status") != null ? string(body, "status") : "open";
                return BackendServer.Reply.ok(added);
            }
        });

        // By user id, or by the e-mail of a visitor who wrote before logging in.
        server.route("GET", "/buda/v1/agent/tickets/{user}", request -> {
            String user = request.pathParams.get("user");
            Profile profile = store.accounts.of(user.contains("@") ? "guest:" + user.toLowerCase(Locale.ROOT) : user);
            synchronized (profile) {
                return BackendServer.Reply.ok(new ArrayList<>(profile.tickets));
            }
        });
    }
}
