package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paying, selling and transferring: the orders a seller creates (with or without a value) and
 * their QR codes and payment links, reading a QR code (an order to pay, or a promotional cash-in),
 * paying an order with balance or card, transfers between users and finding the recipient, and
 * verifying and paying a bill. Each operation is recorded on the users' statements
 * ({@link MainRoutes.Account}), so the balances follow what was paid and received.
 */
final class PaymentRoutes implements BackendServer.Routes {

    /** Orders by id and by the code their QR carries; promotions a QR code credits once per user. */
    static final class Orders {
        final Map<String, Map<String, Object>> byId = new ConcurrentHashMap<>();
        final Map<String, String> idByCode = new ConcurrentHashMap<>();
        /** Seller (subject) of each order. */
        final Map<String, String> sellerOf = new ConcurrentHashMap<>();
        /** Promotional codes (made with {@link #promotion}) and the users who already used them. */
        final Map<String, Long> promotions = new ConcurrentHashMap<>();
        final Map<String, List<String>> promotionUsers = new ConcurrentHashMap<>();
        /** The transaction rules (limits, fees, card kinds) of each type, as last published. */
        final Map<String, JsonArray> rules = new ConcurrentHashMap<>();

        Map<String, Object> create(String seller, String sellerName, Long amount, String description, String baseUrl) {
            String id = UUID.randomUUID().toString();
            String code = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", id);
            order.put("title", "Pagamento");
            order.put("description", description);
            // Who sells: the buyer's screen shows it ("Comprando de:").
            order.put("name", sellerName);
            order.put("amount", amount);
            order.put("status", "CREATED");
            order.put("type", "PAYMENT");
            order.put("operationType", "DEBIT");
            order.put("currency", "BRL");
            order.put("qrCodeLink", baseUrl + "payment?qrcode=" + code);
            order.put("installmentsAllowed", amount != null && amount >= 2000);
            order.put("maxInstallments", 12L);
            order.put("cashbackAllowed", Boolean.FALSE);
            order.put("isQrCodeWithValue", amount != null);
            byId.put(id, order);
            idByCode.put(code, id);
            sellerOf.put(id, seller);
            return order;
        }

        /** A promotional QR code worth amount; each user can cash it in once. */
        String promotion(long amount) {
            String code = "PROMO" + UUID.randomUUID().toString().replace("-", "");
            promotions.put(code, amount);
            return code;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        Orders orders = store.orders;

        // Selling: an order without a value (the buyer types it) and one with a value.
        server.route("POST", "/api/orders/novalue", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            return BackendServer.Reply.ok(orders.create(grant.subject, nameOf(store, grant.subject), null, null, server.url()));
        });

        server.route("POST", "/api/orders/payment/plus", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            long amount = longOf(body, "amount");
            if (amount <= 0) {
                return BackendServer.Reply.error(400, "invalid_amount", "Informe um valor maior que zero.");
            }
            return BackendServer.Reply.ok(orders.create(grant.subject, nameOf(store, grant.subject), amount,
                    stringOf(body, "description"), server.url()));
        });

        // The payment link of an order: the hash is the code of the order's QR.
        server.route("POST", "/gateway/v1/payment-url", request -> {
            String hash = stringOf(request.json(), "orderHash");
            if (hash == null || !orders.idByCode.containsKey(hash)) {
                return BackendServer.Reply.error(404, "not_found", "Pedido não encontrado.");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("url", server.url() + "payment?qrcode=" + hash);
            reply.put("pdfUrl", server.url() + "payment/pdf?qrcode=" + hash);
            return BackendServer.Reply.ok(reply);
        });

        // One path, three readings: the QR image (Accept: image/png), a promotional cash-in
        // (promotion=true), or the order the code stands for.
        server.route("GET", "/api/qrcode", request -> {
            if (request.header("refresh_token") != null) {
                return AccountRoutes.portalLogin(store, request);
            }
            String code = request.query.get("qrcode");
            String accept = request.header("Accept");
            if (accept != null && accept.contains("image/png")) {
                if (code == null || !orders.idByCode.containsKey(code)) {
                    return BackendServer.Reply.error(404, "not_found", "QR code não encontrado.");
                }
                return BackendServer.Reply.bytes("image/png", qrPng(code));
            }
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            if ("true".equals(request.query.get("promotion"))) {
                return promotionalCashIn(store, orders, grant, code);
            }
            String id = code == null ? null : orders.idByCode.get(code);
            if (id == null) {
                return BackendServer.Reply.error(404, "invalid_qrcode", "Este QR code não é válido para pagamento.");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("result", orders.byId.get(id));
            return BackendServer.Reply.ok(reply);
        });

        // The rules of a transaction type (BILL_PAYMENT, PURCHASE, ...); their editors publish the whole list at once.
        server.route("PUT", "/api/order/rules/transaction/{type}", request -> {
            JsonArray given = BackendServer.GSON.fromJson(request.body, JsonArray.class);
            if (given == null) {
                return BackendServer.Reply.error(400, "invalid_rules", "Informe as regras");
            }
            orders.rules.put(request.pathParams.get("type"), given);
            return BackendServer.Reply.ok(given);
        });

        server.route("GET", "/api/order/rules/transaction/{type}", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            return BackendServer.Reply.ok(orders.rules.getOrDefault(request.pathParams.get("type"), new JsonArray()));
        });

        // Paying an order: the balance part and the card part of the payments.
        server.route("POST", "/api/order/user/payment/{transactionId}", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            Map<String, Object> order = orders.byId.get(request.pathParams.get("transactionId"));
            if (order == null) {
                return BackendServer.Reply.error(404, "not_found", "Pedido não encontrado.");
            }
            List<Map<String, Object>> splits = new ArrayList<>();
            long total = 0;
            long cash = 0;
            JsonElement payments = request.json().get("payments");
            if (payments != null && payments.isJsonArray()) {
                for (JsonElement e : (JsonArray) payments) {
                    JsonObject p = e.getAsJsonObject();
                    long amount = longOf(p, "amount");
                    String method = stringOf(p, "paymentMethod");
                    if (amount <= 0) {
                        continue;
                    }
                    if (!"CASH".equals(method) && stringOf(p, "cardId") == null) {
                        return BackendServer.Reply.error(400, "card_required", "Escolha um cartão para pagar.");
                    }
                    total += amount;
                    if ("CASH".equals(method)) {
                        cash += amount;
                    }
                    splits.add(split(method == null ? "CASH" : method, amount, stringOf(p, "cardId"),
                            p.has("installments") && !p.get("installments").isJsonNull() ? p.get("installments").getAsInt() : 1));
                }
            }
            Object fixed = order.get("amount");
            if (total <= 0 || (fixed != null && ((Number) fixed).longValue() != total)) {
                return BackendServer.Reply.error(400, "invalid_amount", "O valor pago não confere com o valor do pedido.");
            }
            MainRoutes.Account payer = store.wallets.of(grant.subject);
            if (cash > available(payer)) {
                return BackendServer.Reply.error(400, "insufficient_funds", "Saldo insuficiente.");
            }
            // The coupons the payment takes are spent: they leave the payer's valid coupons.
            JsonElement coupons = request.json().get("coupons");
            if (coupons != null && coupons.isJsonArray()) {
                for (JsonElement used : (JsonArray) coupons) {
                    payer.coupons.removeIf(c -> c.get("id") instanceof Number && ((Number) c.get("id")).longValue() == used.getAsLong());
                }
            }
            String title = (String) order.getOrDefault("title", "Pagamento");
            // Each side's entry names the other: the seller on the payer's, the payer on the seller's.
            Map<String, Object> paid = entry(title, "PAYMENT", "DEBIT", total, splits);
            paid.put("name", order.get("name"));
            payer.record(paid);
            Map<String, Object> received = entry(title, "PAYMENT", "CREDIT", total, splits);
            received.put("name", nameOf(store, grant.subject));
            store.wallets.of(orders.sellerOf.get(order.get("id"))).record(received);
            return BackendServer.Reply.ok(paid);
        });

        // Transfers: the amount leaves the sender (balance or card) and reaches the recipient.
        server.route("POST", "/api/wallet/user/transfers", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            String recipient = request.query.get("ownerId");
            if (recipient == null || !store.users.containsKey(recipient)) {
                return BackendServer.Reply.error(404, "not_found", "Destinatário não encontrado.");
            }
            if (recipient.equals(grant.subject)) {
                return BackendServer.Reply.error(400, "same_user", "Não é possível transferir para você mesmo.");
            }
            JsonObject body = request.json();
            long amount = longOf(body, "amount");
            if (amount <= 0) {
                return BackendServer.Reply.error(400, "invalid_amount", "Informe um valor maior que zero.");
            }
            List<Map<String, Object>> splits = new ArrayList<>();
            long cash = 0;
            JsonElement given = body.get("splits");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : (JsonArray) given) {
                    JsonObject s = e.getAsJsonObject();
                    String method = stringOf(s, "cashType");
                    long part = longOf(s, "amount");
                    if (method == null || "CASH".equals(method)) {
                        cash += part;
                    }
                    splits.add(split(method == null ? "CASH" : method, part, stringOf(s, "cardId"), 1));
                }
            } else {
                cash = amount;
                splits.add(split("CASH", amount, null, 1));
            }
            MainRoutes.Account sender = store.wallets.of(grant.subject);
            if (cash > available(sender)) {
                return BackendServer.Reply.error(400, "insufficient_funds", "Saldo insuficiente.");
            }
            String description = stringOf(body, "description");
            Map<String, Object> sent = entry("Transferência", "TRANSFER", "DEBIT", amount, splits);
            sent.put("description", description);
            sent.put("name", store.users.get(recipient).name);
            sender.record(sent);
            Map<String, Object> received = entry("Transferência", "TRANSFER", "CREDIT", amount, splits);
            received.put("description", description);
            Store.User from = store.users.get(grant.subject);
            received.put("name", from == null ? null : from.name);
            store.wallets.of(recipient).record(received);
            return BackendServer.Reply.ok(sent);
        });

        // Finding a recipient by CPF/CNPJ or phone.
        server.route("GET", "/api/customer/search", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            String query = request.query.getOrDefault("documentNumber", request.query.get("q"));
            String digits = query == null ? "" : query.replaceAll("\\D", "");
            for (Store.User user : store.users.values()) {
                String phone = user.phone == null ? "" : user.phone.replaceAll("\\D", "");
                if (!digits.isEmpty() && (digits.equals(user.document) || digits.equals(phone)
                        || (phone.length() > digits.length() && phone.endsWith(digits) && digits.length() >= 10))) {
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("id", user.id);
                    reply.put("name", user.name);
                    reply.put("email", user.email);
                    reply.put("documentNumber", user.document);
                    reply.put("documentType", user.document != null && user.document.length() > 11 ? "CNPJ" : "CPF");
                    reply.put("phone", user.phone);
                    return BackendServer.Reply.ok(reply);
                }
            }
            return BackendServer.Reply.error(404, "not_found", "Não encontramos ninguém com esses dados.");
        });

        // Bills: the typed line tells the amount and the due date (its last 14 digits: the due-date
        // factor, read as MoneyRoutes.dueDate reads it, then the amount in cents).
        server.route("POST", "/api/services/bill-payment/verify", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            String line = request.query.getOrDefault("bankSlip", "").replaceAll("\\D", "");
            if (line.length() != 47) {
                return BackendServer.Reply.error(400, "invalid_bank_slip", "Código de boleto inválido.");
            }
            long factor = Long.parseLong(line.substring(33, 37));
            long amount = Long.parseLong(line.substring(37));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("transactionId", UUID.randomUUID().toString());
            reply.put("amountInCents", amount);
            reply.put("dueDate", factor == 0 ? null : MoneyRoutes.dueDate(factor).toString());
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/api/orders/billPayment", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            List<Map<String, Object>> splits = new ArrayList<>();
            long total = 0;
            long cash = 0;
            JsonElement payments = body.get("payments");
            if (payments != null && payments.isJsonArray()) {
                for (JsonElement e : (JsonArray) payments) {
                    JsonObject p = e.getAsJsonObject();
                    String method = stringOf(p, "type");
                    long amount = longOf(p, "amountInCents");
                    total += amount;
                    if ("CASH".equals(method)) {
                        cash += amount;
                    }
                    splits.add(split(method == null ? "CASH" : method, amount, stringOf(p, "ccToken"), 1));
                }
            }
            if (total <= 0 || stringOf(body, "bankSlip") == null) {
                return BackendServer.Reply.error(400, "invalid_payment", "Informe como quer pagar o boleto.");
            }
            MainRoutes.Account payer = store.wallets.of(grant.subject);
            if (cash > available(payer)) {
                return BackendServer.Reply.error(400, "insufficient_funds", "Saldo insuficiente.");
            }
            Map<String, Object> paid = entry("Pagamento de boleto", "BILL_PAYMENT", "DEBIT", total, splits);
            paid.put("description", stringOf(body, "bankSlip"));
            return BackendServer.Reply.ok(payer.record(paid));
        });
    }

    private static BackendServer.Reply promotionalCashIn(Store store, Orders orders, Store.Grant grant, String code) {
        Long amount = code == null ? null : orders.promotions.get(code);
        if (amount == null) {
            return BackendServer.Reply.error(404, "invalid_qrcode", "Este QR code não é válido.");
        }
        List<String> used = orders.promotionUsers.computeIfAbsent(code, c -> new ArrayList<>());
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (used) {
            if (used.contains(grant.subject)) {
                result.put("title", "Promoção já usada");
                result.put("message", "Você já usou este código.");
            } else {
                used.add(grant.subject);
                List<Map<String, Object>> splits = new ArrayList<>();
                splits.add(split("CASH", amount, null, 1));
                store.wallets.of(grant.subject).record(entry("Promoção", "CASH_IN", "CREDIT", amount, splits));
                result.put("title", "Pronto!");
                result.put("message", "O valor da promoção já está no seu saldo.");
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("type", "CASH_IN");
        return BackendServer.Reply.ok(reply);
    }

    /** The order's QR code, drawn from its code, as a PNG. */
    private static byte[] qrPng(String code) throws Exception {
        return png(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200));
    }

    /** A QR code's or bar code's modules, black on white, as a PNG. */
    static byte[] png(BitMatrix matrix) throws Exception {
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String nameOf(Store store, String subject) {
        Store.User user = store.users.get(subject);
        return user == null ? null : user.name;
    }

    private static long available(MainRoutes.Account account) {
        return ((Number) account.balance(false).get("available")).longValue();
    }

    private static Map<String, Object> entry(String title, String type, String operationType, long amount,
                                             List<Map<String, Object>> splits) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("title", title);
        entry.put("type", type);
        entry.put("operationType", operationType);
        entry.put("amount", amount);
        entry.put("status", "SUCCESS");
        entry.put("currency", "BRL");
        entry.put("splits", splits);
        return entry;
    }

    private static Map<String, Object> split(String cashType, long amount, String cardId, int installments) {
        Map<String, Object> split = new LinkedHashMap<>();
        split.put("cashType", cashType);
        split.put("amount", amount);
        split.put("cardId", cardId);
        split.put("installments", installments);
        return split;
    }

    private static long longOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    private static String stringOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
    }
}
