package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sign-up endpoints: the customer check (document, e-mail, phone), the SMS and WhatsApp
 * verification codes, the credit clearance, the document and selfie uploads and the creation of
 * the customer; and the sign-up with a partner store's account: the store's own token grant
 * (oauth/token, reached when the run points the store URLs here), the exchange of that token,
 * the codes sent to a linked account's phone and the registration. The customers created here
 * are the Store's users, so the password grant finds them.
 */
public final class SignUpRoutes implements BackendServer.Routes {

    /** The verification codes sent to each phone, the uploaded pictures and the partner links. */
    public static final class Accounts {
        /** The last code sent to each phone (digits only). */
        public final Map<String, String> codes = new ConcurrentHashMap<>();
        /** Phones whose last code was confirmed. */
        public final Set<String> confirmedPhones = ConcurrentHashMap.newKeySet();
        /** Documents whose clearance asks for photos (the credit bureau does not approve them). */
        public final Set<String> reviewDocuments = ConcurrentHashMap.newKeySet();
        public final Map<String, Integer> images = new ConcurrentHashMap<>();
        /** The partner stores' access tokens, each for "client:customerId" of the store it was granted by. */
        public final Map<String, String> partnerTokens = new ConcurrentHashMap<>();
        /** The partner stores' customers' e-mails, by customerId (the account a sign-up carries over). */
        public final Map<String, String> partnerEmails = new ConcurrentHashMap<>();
        /** The customers linked to a partner store's customer, by "origin:customerId". */
        public final Map<String, Store.User> partnerAccounts = new ConcurrentHashMap<>();
        private final SecureRandom random = new SecureRandom();

        String newCode(String phone) {
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            confirmedPhones.remove(phone);
            // The code is only printed to standard output in this stub, while a real SMS or
            // WhatsApp validation delivers it to the phone through that channel.
            System.out.println("[backend] código de verificação para " + phone + ": " + code);
            return code;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        Accounts accounts = store.signUps;

        // One path answers three checks, told apart by the query: each answer is keyed by the
        // value asked for.
        server.route("GET", "/api/customer/check", request -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            String document = request.query.get("documentNumber");
            String phone = request.query.get("phone");
            String email = request.query.get("email");
            if (document != null) {
                reply.put(document, found(taken(store, document.replaceAll("[^0-9]", ""), null, null)));
            } else if (phone != null) {
                reply.put(phone, found(taken(store, null, null, phone.replaceAll("[^0-9]", ""))));
            } else if (email != null) {
                reply.put(email, found(taken(store, null, email.trim(), null)));
            } else {
                return BackendServer.Reply.error(400, "invalid_request", "Informe documentNumber, phone ou email");
            }
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/api/auth/validations/sms", request -> sendCode(accounts, request.json()));
        server.route("POST", "/api/auth/validations/whatsapp", request -> sendCode(accounts, request.json()));

        server.route("PUT", "/api/auth/validations/sms/{smsCode}", request -> {
            String phone = phone(request.json());
            String code = accounts.codes.get(phone);
            if (code == null || !code.equals(request.pathParams.get("smsCode"))) {
                return BackendServer.Reply.error(422, "invalid_code", "Código inválido");
            }
            accounts.confirmedPhones.add(phone);
            return BackendServer.Reply.status(204, null);
        });

        server.route("GET", "/api/auth/validations/customer/{cpf}/clearance", request -> {
            boolean approved = !accounts.reviewDocuments.contains(request.pathParams.get("cpf"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("approved", approved);
            reply.put("score", approved ? 1.0 : 0.0);
            return BackendServer.Reply.ok(reply);
        });

        // The document photo and the selfie: the answer is the picture's id as plain text (the app
        // reads the body as it is), kept in the new customer's documentImage and personImage.
        server.route("POST", "/api/customer/images", request -> {
            if (!request.body.contains("name=\"image\"")) {
                return BackendServer.Reply.error(400, "invalid_request", "Imagem não enviada");
            }
            String id = "img-" + UUID.randomUUID();
            accounts.images.put(id, request.body.length());
            return BackendServer.Reply.text(200, id);
        });

        // The customer is created only for a phone whose code was confirmed, with the same code
        // in X-VerificationCode, and for a document, e-mail and phone nobody holds yet.
        server.route("POST", "/api/customer", request -> {
            JsonObject body = request.json();
            String phone = phone(body);
            String code = request.header("X-VerificationCode");
            if (!accounts.confirmedPhones.contains(phone) || code == null || !code.equals(accounts.codes.get(phone))) {
                return BackendServer.Reply.error(422, "invalid_code", "Código de verificação inválido");
            }
            String document = body.has("documentNumber") ? body.get("documentNumber").getAsString().replaceAll("[^0-9]", "") : "";
            String email = body.has("email") ? body.get("email").getAsString().trim() : "";
            String password = body.has("password") && !body.get("password").isJsonNull() ? body.get("password").getAsString() : "";
            if (document.isEmpty() || email.isEmpty() || password.isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_request", "Documento, e-mail e senha são obrigatórios");
            }
            if (taken(store, document, email, phone)) {
                return BackendServer.Reply.error(409, "customer_exists", "Cliente já cadastrado");
            }
            String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : "";
            Store.User user = store.registerUser(document, email, name, phone, password);
            accounts.codes.remove(phone);
            accounts.confirmedPhones.remove(phone);
            return BackendServer.Reply.ok(AuthRoutes.customer(user));
        });

        registerPartner(server, store, accounts);
    }

    /** The partner sign-up: the store's token grant, its exchange, the codes and the registration. */
    private static void registerPartner(BackendServer server, Store store, Accounts accounts) {
        // A partner store's authorization code stands for one of its customers, who has an e-mail there.
        server.route("POST", "/oauth/token", request -> {
            Map<String, String> form = request.form();
            String code = form.getOrDefault("code", "");
            // This stub grants a token for any non-empty authorization code and never checks the
            // client's credentials or a redirect URI, while an OAuth 2.0 server grants only a code
            // it issued to that client that has not expired or been used before.
            if (!"authorization_code".equals(form.get("grant_type")) || code.isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_grant", "Código de autorização inválido");
            }
            String customerId = "cliente-" + code;
            accounts.partnerEmails.putIfAbsent(customerId, customerId + "@clientes.loja-parceira.example");
            String token = UUID.randomUUID().toString();
            accounts.partnerTokens.put(token, form.getOrDefault("client_id", "") + ":" + customerId);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("access_token", token);
            reply.put("token_type", "bearer");
            reply.put("expires_in", Store.ACCESS_TOKEN_SECONDS);
            reply.put("refresh_token", UUID.randomUUID().toString());
            reply.put("customerId", customerId);
            return BackendServer.Reply.ok(reply);
        });

        // The store's token becomes the app's: a linked account signs in after a code sent to
        // its phone; any other customer has to create one first.
        server.route("POST", "/api/auth/oauth/authorizationCode", request -> {
            Map<String, String> form = request.form();
            if (!accounts.partnerTokens.containsKey(form.getOrDefault("access_token", ""))) {
                return BackendServer.Reply.error(401, "invalid_token", "Token do parceiro inválido");
            }
            String key = form.getOrDefault("origin", "") + ":" + form.getOrDefault("customerId", "");
            Store.User account = accounts.partnerAccounts.get(key);
            if (account != null) {
                // The code goes to the linked account's phone now: the app's code screen asks for
                // none when it has no phone to send one to.
                accounts.newCode(account.phone);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("access_token", form.get("access_token"));
            reply.put("token_type", "bearer");
            reply.put("expires_in", Store.ACCESS_TOKEN_SECONDS);
            reply.put("refresh_token", form.get("refresh_token"));
            reply.put("needCreateCustomer", account == null);
            reply.put("needVerificationCode", true);
            reply.put("customerId", form.get("customerId"));
            reply.put("origin", form.get("origin"));
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/api/auth/oauth/sendSmsMessage", request -> sendPartnerCode(accounts, request.form()));
        server.route("POST", "/api/auth/oauth/sendWhatsappMessage", request -> sendPartnerCode(accounts, request.form()));

        server.route("POST", "/api/auth/oauth/validateVerificationCode", request -> {
            Store.User account = accounts.partnerAccounts.get(partnerKey(request.form()));
            String code = request.header("X-VerificationCode");
            if (account == null || code == null || !code.equals(accounts.codes.get(account.phone))) {
                return BackendServer.Reply.error(422, "invalid_code", "Código inválido");
            }
            accounts.confirmedPhones.add(account.phone);
            return BackendServer.Reply.status(204, null);
        });

        // Links (or first creates) the account of the store's customer, once the phone's code is
        // confirmed, and signs it in.
        server.route("POST", "/api/customer/registerWithB2WConnect", request -> {
            JsonObject body = request.json();
            String token = body.has("access_token") ? body.get("access_token").getAsString() : "";
            String partner = accounts.partnerTokens.get(token);
            String key = (body.has("origin") ? body.get("origin").getAsString() : "") + ":"
                    + (body.has("customerId") ? body.get("customerId").getAsString() : "");
            if (partner == null) {
                return BackendServer.Reply.error(401, "invalid_token", "Token do parceiro inválido");
            }
            Store.User account = accounts.partnerAccounts.get(key);
            String phone = account != null ? account.phone : phone(body);
            String code = request.header("X-VerificationCode");
            if (!accounts.confirmedPhones.contains(phone) || code == null || !code.equals(accounts.codes.get(phone))) {
                return BackendServer.Reply.error(422, "invalid_code", "Código de verificação inválido");
            }
            if (account == null) {
                if (taken(store, null, null, phone)) {
                    return BackendServer.Reply.error(409, "customer_exists", "Telefone já cadastrado");
                }
                // The partner's customer signs in through the store, with the e-mail of the store's
                // account; the password is one nobody knows.
                String customerId = partner.substring(partner.indexOf(':') + 1);
                account = store.registerUser("", accounts.partnerEmails.get(customerId), null, phone, UUID.randomUUID().toString());
                accounts.partnerAccounts.put(key, account);
            }
            accounts.codes.remove(phone);
            accounts.confirmedPhones.remove(phone);
            return BackendServer.Reply.ok(AuthRoutes.token(store, "user", account.id, true));
        });
    }

    private static String partnerKey(Map<String, String> form) {
        return form.getOrDefault("origin", "") + ":" + form.getOrDefault("customerId", "");
    }

    private static BackendServer.Reply sendPartnerCode(Accounts accounts, Map<String, String> form) {
        if (!accounts.partnerTokens.containsKey(form.getOrDefault("access_token", ""))) {
            return BackendServer.Reply.error(401, "invalid_token", "Token do parceiro inválido");
        }
        Store.User account = accounts.partnerAccounts.get(partnerKey(form));
        if (account == null) {
            return BackendServer.Reply.error(404, "not_found", "Conta não encontrada");
        }
        accounts.newCode(account.phone);
        return BackendServer.Reply.status(204, null);
    }

    /** Whether a customer already holds the document, e-mail or phone. */
    private static boolean taken(Store store, String document, String email, String phone) {
        for (Store.User user : store.users.values()) {
            if ((document != null && document.equals(user.document))
                    || (email != null && email.equalsIgnoreCase(user.email))
                    || (phone != null && phone.equals(user.phone == null ? null : user.phone.replaceAll("[^0-9]", "")))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> found(boolean found) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("customerFound", found);
        return entry;
    }

    /** The phone of a body, digits only and without Brazil's country code (WhatsApp sends "+55"). */
    private static String phone(JsonObject body) {
        String digits = body.has("phone") && !body.get("phone").isJsonNull() ? body.get("phone").getAsString().replaceAll("[^0-9]", "") : "";
        return digits.length() >= 12 && digits.startsWith("55") ? digits.substring(2) : digits;
    }

    /** A new code for the phone of the body; a number without DDD and eight digits is refused. */
    private static BackendServer.Reply sendCode(Accounts accounts, JsonObject body) {
        String phone = phone(body);
        if (phone.length() < 10) {
            return BackendServer.Reply.error(400, "invalid_phone", "Telefone inválido");
        }
        accounts.newCode(phone);
        return BackendServer.Reply.status(204, null);
    }
}
