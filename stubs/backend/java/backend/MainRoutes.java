package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main screen's endpoints: the user's balances and statement (WalletApi), the statement entry
 * a detail screen opens, refunding a received payment, the NPS survey, coupons, device and push
 * registration, the e-mail check resend, the chat badge and the one-time-code secret. Every answer
 * is read from the signed-in user's {@link Account}, which the requests of the user's operations fill.
 */
public final class MainRoutes implements BackendServer.Routes {

    /** The accounts of the users, by the subject of their session. */
    public static final class Wallets {
        private final Map<String, Account> accounts = new ConcurrentHashMap<>();

        public Account of(String subject) {
            return accounts.computeIfAbsent(subject, s -> new Account());
        }
    }

    /** One user's statement, survey answer, coupons, devices and secrets. */
    public static final class Account {
        public final List<Map<String, Object>> statement = new ArrayList<>();
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        public final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> npsAnswers = new ArrayList<>();
        public final List<String> emailChecksSent = new ArrayList<>();
        String totpSecret;

        /**
         * Adds an operation to the statement (newest first), giving it an id and a date when it
         * has none, and the amount the balance moves by (calculatedAmount: negative for a debit).
         * Other areas' endpoints record what they carry out here.
         */
        public synchronized Map<String, Object> record(Map<String, Object> entry) {
            entry.putIfAbsent("id", UUID.randomUUID().toString());
            entry.putIfAbsent("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
            entry.put("calculatedAmount", movement(entry));
            statement.add(0, entry);
            return entry;
        }

        synchronized Map<String, Object> entry(String id) {
            for (Map<String, Object> e : statement) {
                if (id.equals(e.get("id"))) {
                    return e;
                }
            }
            return null;
        }

        /**
         * What the entry moves the balance by, negative for a debit: a debit paid in parts takes
         * only its balance part, the card pays the rest.
         */
        static long movement(Map<String, Object> e) {
            long amount = ((Number) e.getOrDefault("amount", 0L)).longValue();
            if ("CREDIT".equals(e.get("operationType"))) {
                return amount;
            }
            if (e.get("splits") instanceof List) {
                amount = 0;
                for (Object split : (List<?>) e.get("splits")) {
                    if (split instanceof Map && "CASH".equals(((Map<?, ?>) split).get("cashType"))
                            && ((Map<?, ?>) split).get("amount") instanceof Number) {
                        amount += ((Number) ((Map<?, ?>) split).get("amount")).longValue();
                    }
                }
            }
            return -amount;
        }

        /** available from settled entries, future credit and debit from the ones still held. */
        synchronized Map<String, Object> balance(boolean cashback) {
            long available = 0, futureCredit = 0, futureDebit = 0;
            for (Map<String, Object> e : statement) {
                if (cashback != "CASH_BACK".equals(e.get("type"))) {
                    continue;
                }
                long moved = movement(e);
                Object status = e.get("status");
                if ("SUCCESS".equals(status) || "REFUNDED".equals(status)) {
                    available += moved;
                } else if ("AUTHORIZED".equals(status) || "HOLD".equals(status)) {
                    if (moved > 0) {
                        futureCredit += moved;
                    } else {
                        futureDebit -= moved;
                    }
                }
            }
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("available", available);
            balance.put("future_credit", futureCredit);
            balance.put("future_debit", futureDebit);
            return balance;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "/api/wallet/user/balances/splited", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("cashBalance", account.balance(false));
            reply.put("cashBackBalance", account.balance(true));
            return BackendServer.Reply.ok(reply);
        });

        // One page of the statement, filtered by operation type and statuses when the app sends them.
        server.route("GET", "/api/wallet/user/statements", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
            int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("size", "50")));
            String operationType = request.query.get("operationType");
            String status = request.query.get("status");
            List<String> statuses = status == null ? null : Arrays.asList(status.split(","));
            List<Map<String, Object>> matching = new ArrayList<>();
            synchronized (account) {
                for (Map<String, Object> e : account.statement) {
                    if (operationType != null && !operationType.equals(e.get("operationType"))) {
                        continue;
                    }
                    if (statuses != null && !statuses.contains(String.valueOf(e.get("status")))) {
                        continue;
                    }
                    matching.add(e);
                }
            }
            int from = Math.min(page * size, matching.size());
            int to = Math.min(from + size, matching.size());
            int totalPages = (matching.size() + size - 1) / size;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("content", matching.subList(from, to));
            reply.put("first", page == 0);
            reply.put("last", page >= totalPages - 1);
            reply.put("number", page);
            reply.put("number_of_elements", to - from);
            reply.put("size", size);
            reply.put("total_elements", matching.size());
            reply.put("total_pages", totalPages);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/wallet/user/statements/{id}", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            Map<String, Object> entry = account.entry(request.pathParams.get("id"));
            if (entry == null) {
                return BackendServer.Reply.error(404, "not_found", "Transação não encontrada");
            }
            return BackendServer.Reply.ok(entry);
        });

        // Refunds (part of) a payment the user received: the entry turns REFUNDED and the amount
        // leaves the balance as a refund entry.
        server.route("PUT", "/api/payments/{transactionId}/refunds/APP-{transactionId}", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            String id = request.pathParams.get("transactionId");
            JsonObject body = request.json();
            long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
            synchronized (account) {
                Map<String, Object> entry = account.entry(id);
                if (entry == null || !"CREDIT".equals(entry.get("operationType"))) {
                    return BackendServer.Reply.error(404, "not_found", "Pagamento recebido não encontrado");
                }
                long received = ((Number) entry.getOrDefault("amount", 0L)).longValue();
                if (!"SUCCESS".equals(entry.get("status")) || amount <= 0 || amount > received) {
                    return BackendServer.Reply.error(422, "invalid_refund", "Não é possível estornar esse valor");
                }
                entry.put("status", "REFUNDED");
                Map<String, Object> refund = new LinkedHashMap<>();
                refund.put("title", "Estorno");
                refund.put("description", entry.get("description"));
                refund.put("name", entry.get("name"));
                refund.put("operationType", "DEBIT");
                refund.put("type", "REFUND");
                refund.put("status", "SUCCESS");
                refund.put("amount", amount);
                refund.put("referenceOrderUuid", id);
                account.record(refund);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("refundId", refund.get("id"));
                reply.put("operationId", id);
                reply.put("amount", amount);
                reply.put("status", "SUCCESS");
                reply.put("createdAt", refund.get("date"));
                reply.put("refundedAt", refund.get("date"));
                return BackendServer.Reply.ok(reply);
            }
        });

        // The survey is offered until the user has answered (or declined) it once.
        server.route("GET", "/api/customer/user/check/nps", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("showNPS", account.npsAnswers.isEmpty());
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/buda/v1/nps", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            if (!body.has("score")) {
                return BackendServer.Reply.error(400, "invalid_request", "A nota é obrigatória");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("score", body.get("score").getAsInt());
            answer.put("comment", body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString() : "");
            account.npsAnswers.add(answer);
            return BackendServer.Reply.status(204, null);
        });

        server.route("GET", "/api/coupon/valid", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            return BackendServer.Reply.ok(account.coupons);
        });

        // The user's coupons that a purchase of the sent amount ("compra") can take.
        server.route("POST", "/api/coupon/valid", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            JsonObject purchase = body.has("compra") ? body.getAsJsonObject("compra") : new JsonObject();
            long value = purchase.has("amount") && !purchase.get("amount").isJsonNull() ? purchase.get("amount").getAsLong() : 0;
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Map<String, Object> coupon : account.coupons) {
                Object condition = coupon.get("condicao");
                Object minimum = condition instanceof Map ? ((Map<?, ?>) condition).get("valorMinimoCompra") : null;
                if (minimum instanceof Number && value < ((Number) minimum).longValue()) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cupom", coupon);
                reply.add(item);
            }
            return BackendServer.Reply.ok(reply);
        });

        // Keeps the device's push token; the same device id registers again with a new token, and
        // a device sent again with the user's same token keeps its id.
        server.route("POST", "/api/gossipy/user/devices", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            if (!body.has("token") || body.get("token").getAsString().isEmpty()) {
                return BackendServer.Reply.error(400, "invalid_request", "O token do dispositivo é obrigatório");
            }
            String deviceId = body.has("deviceId") && !body.get("deviceId").isJsonNull()
                    ? body.get("deviceId").getAsString() : null;
            // One lookup and put at a time, so two registrations of the same token sent together
            // share one id.
            synchronized (account.devices) {
                for (Map<String, Object> known : account.devices.values()) {
                    if (deviceId == null && body.get("token").getAsString().equals(known.get("token"))) {
                        deviceId = (String) known.get("deviceId");
                    }
                }
                deviceId = deviceId != null ? deviceId : UUID.randomUUID().toString();
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("deviceId", deviceId);
                device.put("platform", body.has("platform") && !body.get("platform").isJsonNull() ? body.get("platform").getAsString() : "android");
                device.put("token", body.get("token").getAsString());
                account.devices.put(deviceId, device);
                return BackendServer.Reply.ok(device);
            }
        });

        server.route("POST", "/api/customer/user/resendCheckEmail", request -> {
            Store.Grant grant = userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            store.wallets.of(grant.subject).emailChecksSent.add(String.valueOf(System.currentTimeMillis()));
            return BackendServer.Reply.status(204, null);
        });

        server.route("GET", "/buda/v1/chat/notification", request -> {
            Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("hasMessages", AccountRoutes.chatAwaitsUser(store, userGrant(store, request).subject));
            return BackendServer.Reply.ok(reply);
        });

        // The one-time-code secret: made on the first request, the same one afterwards.
        server.route("PUT", "/api/customer/user/secrets/totp", request -> {
            Store.Grant grant = userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            Account account = store.wallets.of(grant.subject);
            synchronized (account) {
                if (account.totpSecret == null) {
                    account.totpSecret = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("secret", account.totpSecret);
            return BackendServer.Reply.ok(reply);
        });
    }

    /** A user's session: any valid bearer token other than the app's and the pre-registration's. */
    static Store.Grant userGrant(Store store, BackendServer.Request request) {
        Store.Grant grant = store.bearer(request.header("Authorization"));
        if (grant == null || grant.kind.equals("app") || grant.kind.equals("pre_register")) {
            return null;
        }
        return grant;
    }

    private static Account account(Store store, BackendServer.Request request) {
        Store.Grant grant = userGrant(store, request);
        return grant == null ? null : store.wallets.of(grant.subject);
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
    }
}
