package backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in's state, kept in memory for one run: registered app clients, users and the
 * tokens handed out. Access tokens are signed JWTs, since the app reads their expiry.
 */
public final class Store {

    /** The location and push SDK's devices, geofences, check-ins and departures. */
    public final SdkRoutes.Devices sdk = new SdkRoutes.Devices();

    /** The users' statements, survey answers, coupons, devices and secrets (main screen). */
    public final MainRoutes.Wallets wallets = new MainRoutes.Wallets();

    /** Records a settled credit of amount (cents) on the user's statement, as a finished cash-in does. */
    public Map<String, Object> credit(String userId, String title, long amount) {
        Map<String, Object> entry = new java.util.LinkedHashMap<>();
        entry.put("title", title);
        entry.put("type", "CASH_IN");
        entry.put("operationType", "CREDIT");
        entry.put("amount", amount);
        entry.put("status", "SUCCESS");
        entry.put("currency", "BRL");
        return wallets.of(userId).record(entry);
    }
    /** Loans, event tickets and bus tickets (see TicketsRoutes). */
    public final TicketsRoutes.State tickets = new TicketsRoutes.State();

    /** The customers created by sign-up, their verification codes and pictures. */
    public final SignUpRoutes.Accounts signUps = new SignUpRoutes.Accounts();
    /** What the recharge and voucher services sell, and the recharges checked but not ordered. */
    final RechargeRoutes.Catalog recharges = new RechargeRoutes.Catalog();
    // ---- paying, selling and transferring ----
    /** Orders sellers created, by id and by their QR code; promotional codes. */
    final PaymentRoutes.Orders orders = new PaymentRoutes.Orders();

    /** A promotional QR code worth amount (marketing makes them); returns the code the QR carries. */
    public String promotion(long amount) {
        return orders.promotion(amount);
    }
    // ---- end of paying, selling and transferring ----
    /** The users' addresses, seller nickname, support chat and help tickets (my account, help). */
    final AccountRoutes.Profiles accounts = new AccountRoutes.Profiles();

    /** The users' saved cards and bank accounts, and the bank slips they asked for (cash in and out, cards). */
    public final MoneyRoutes.Vaults vaults = new MoneyRoutes.Vaults();

    /** A registered app client (POST /api/auth/clients). */
    public static final class Client {
        public final String clientId;
        public final String clientSecret;
        public final String name;

        Client(String clientId, String clientSecret, String name) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.name = name;
        }
    }

    /** What a token was issued for: a pre-registration, an app client or a user. */
    public static final class Grant {
        public final String kind;
        public final String subject;
        public final long expiresAt;

        Grant(String kind, String subject, long expiresAt) {
            this.kind = kind;
            this.subject = subject;
            this.expiresAt = expiresAt;
        }

        public boolean valid() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    /** How long an access token lasts, in seconds. */
    public static final long ACCESS_TOKEN_SECONDS = 3600;

    public final Map<String, Client> clients = new ConcurrentHashMap<>();
    public final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();

    // ---- Customers (log in, sign up, password reset) ----

    /** A customer account: document (CPF/CNPJ digits), e-mail, name, mobile and password. */
    public static final class User {
        public final String id;
        public final String document;
        public volatile String email;
        public volatile String name;
        public volatile String phone;
        public volatile String password;
        public volatile boolean checkedEmail;
        /** The seller nickname and the plans (BSC, PLS, ...) the user holds (my account). */
        public volatile String nickname;
        public volatile java.util.List<String> planTypes;
        /** When the user asked for a new password (GET /api/auth/resetPassword), in order. */
        public final List<Long> passwordResets = new CopyOnWriteArrayList<>();

        User(String id, String document, String email, String name, String phone, String password) {
            this.id = id;
            this.document = document;
            this.email = email;
            this.name = name;
            this.phone = phone;
            this.password = password;
        }
    }

    /** The customers, by id. */
    public final Map<String, User> users = new ConcurrentHashMap<>();

    public User registerUser(String document, String email, String name, String phone, String password) {
        User user = new User(UUID.randomUUID().toString(), document.replaceAll("\\D", ""), email, name, phone, password);
        users.put(user.id, user);
        return user;
    }

    /** The customer a login names: the document (punctuation ignored), the e-mail or the mobile; null if none. */
    public User findUser(String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String digits = login.replaceAll("\\D", "");
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(login.trim())) {
                return user;
            }
            if (!digits.isEmpty() && digits.equals(user.document) && !login.contains("@")) {
                return user;
            }
            // Sign-up's first login names the mobile number.
            if (!digits.isEmpty() && user.phone != null && digits.equals(user.phone.replaceAll("\\D", "")) && !login.contains("@")) {
                return user;
            }
        }
        return null;
    }

    // ---- end of customers ----

    private final byte[] signingKey = new byte[32];

    Store() {
        new SecureRandom().nextBytes(signingKey);
    }

    public Client registerClient(String name) {
        Client client = new Client(UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", ""), name);
        clients.put(client.clientId, client);
        return client;
    }

    /** Issues a signed access token for kind/subject and remembers what it grants. */
    public String issueAccessToken(String kind, String subject) {
        long now = System.currentTimeMillis();
        long expiresAt = now + ACCESS_TOKEN_SECONDS * 1000;
        String header = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = encode("{\"sub\":\"" + subject + "\",\"typ\":\"" + kind + "\",\"iat\":" + now / 1000
                + ",\"exp\":" + expiresAt / 1000 + ",\"jti\":\"" + UUID.randomUUID() + "\"}");
        String token = header + "." + payload + "." + sign(header + "." + payload);
        accessTokens.put(token, new Grant(kind, subject, expiresAt));
        return token;
    }

    public String issueRefreshToken(String kind, String subject) {
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, new Grant(kind, subject, Long.MAX_VALUE));
        return token;
    }

    /** The grant behind an "Authorization: Bearer x" header, or null when it is unknown or expired. */
    public Grant bearer(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        Grant grant = accessTokens.get(header.substring(7).trim());
        return grant != null && grant.valid() ? grant : null;
    }

    /** The client of an "Authorization: Basic id:secret" header, or null when they don't match. */
    public Client basic(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        Client client = clients.get(decoded.substring(0, colon));
        return client != null && client.clientSecret.equals(decoded.substring(colon + 1)) ? client : null;
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
