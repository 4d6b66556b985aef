package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Recharges and vouchers: the phone carriers and their values, the check and order of a phone
 * recharge (MobileRechargeApi), and the transport cities, a card's products and the card's recharge
 * (TransportApi). What the carriers and cities offer is the backend's catalogue ({@link Catalog});
 * a recharge is checked against it and against the balance the user's statement gives, and is
 * recorded on that statement.
 */
final class RechargeRoutes implements BackendServer.Routes {

    /** What the services sell, and the recharges checked but not yet ordered. */
    static final class Catalog {
        final List<Map<String, Object>> carriers = new ArrayList<>();
        final Map<Integer, long[]> carrierValues = new LinkedHashMap<>();
        final List<Map<String, Object>> cities = new ArrayList<>();
        /** A city's product groups: modal type, then its products. */
        final Map<String, List<Map<String, Object>>> cityProducts = new LinkedHashMap<>();
        final List<Map<String, Object>> voucherTypes = new ArrayList<>();
        final Map<String, String> voucherConditions = new LinkedHashMap<>();
        final List<Map<String, Object>> giftCategories = new ArrayList<>();
        /** A category's gift cards, by category id. */
        final Map<String, List<Map<String, Object>>> giftCards = new LinkedHashMap<>();
        final List<Map<String, Object>> skills = new ArrayList<>();
        /** Home services booked, by order id, with the subject who booked them. */
        final Map<String, String> rentals = new ConcurrentHashMap<>();
        /** The payment rules of each service (application-rules), by transaction type. */
        final Map<String, List<Map<String, Object>>> rules = new LinkedHashMap<>();
        /** Gift cards bought, by card number. */
        final Map<String, Map<String, Object>> redeemed = new ConcurrentHashMap<>();
        /** Recharges checked through /verify, by transaction id: carrier, number and value. */
        final Map<String, Map<String, Object>> verified = new ConcurrentHashMap<>();

        Catalog() {
            carrier(1, "Claro", 1000, 1500, 2000, 3000, 5000);
            carrier(2, "Vivo", 1000, 1500, 2000, 3500, 5000);
            carrier(3, "TIM", 1000, 2000, 3000, 5000);
            carrier(4, "Oi", 1000, 1500, 2500, 4000);
            // As the app sells them: AVULSO is credit of a value within limits, DIARIO a quantity
            // of passes, MENSAL one pass at its price.
            city("1", "São Paulo", "#### #### ####", "SPTRANS",
                    group("AVULSO", product(1, "Crédito comum", "AVULSO", 0, 0, 0, 440, 50000)),
                    group("DIARIO", product(2, "Bilhete diário", "DIARIO", 2000, 1, 5, 0, 0)),
                    group("MENSAL", product(3, "Bilhete mensal", "MENSAL", 19440, 1, 1, 0, 0)));
            city("2", "Rio de Janeiro", "## ## ######## #", "RIOCARD",
                    group("AVULSO", product(4, "Crédito", "AVULSO", 0, 0, 0, 430, 40000)),
                    group("MENSAL", product(5, "Bilhete mensal", "MENSAL", 17200, 1, 1, 0, 0)));
            voucher("CABIFY_20", 2000);
            voucher("CABIFY_50", 5000);
            giftCategory("1", "Games", giftCard("101", "Cartão presente de jogos", 5000), giftCard("102", "Cartão presente de jogos", 10000));
            giftCategory("2", "Streaming", giftCard("201", "Assinatura mensal de vídeo", 3990));
            for (String type : new String[]{"TRANSPORTATION_CREDIT", "RIDE_VOUCHER", "E_GIFT", "RENT_SERVICE"}) {
                rules.put(type, java.util.Arrays.asList(rule("CASH", 0, 50000), rule("CREDIT_CARD", 0, 50000)));
            }
            skill(1, "Limpeza", 6000, 11000, 15000);
            skill(2, "Pequenos reparos", 8000, 15000, 21000);
        }

        /** A payment method's rule: its fee (hundredths of a percent) and the limits of one payment. */
        private static Map<String, Object> rule(String method, long takeRate, long max) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("paymentMethod", method);
            r.put("takeRate", takeRate);
            r.put("releaseTime", 0);
            r.put("releaseTimeUnit", "DAYS");
            r.put("cashback", false);
            r.put("dailyLimitValue", max * 4);
            r.put("minTransactionValue", 100L);
            r.put("maxTransactionValue", max);
            r.put("monthlyLimit", max * 20);
            r.put("takeRateUnit", "PERCENT");
            r.put("vbaOnly", false);
            return r;
        }

        private void voucher(String type, long value) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("amount", 1L);
            v.put("imageUrl", "");
            v.put("value", value);
            v.put("voucher", value);
            v.put("voucherType", type);
            voucherTypes.add(v);
            voucherConditions.put(type, "<p>Vale-corrida de " + (value / 100) + " reais, válido por 90 dias a partir da compra.</p>");
        }

        private void giftCategory(String id, String name, Map<String, Object>... cards) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", id);
            c.put("name", name);
            giftCategories.add(c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : cards) {
                list.add(card);
            }
            giftCards.put(id, list);
        }

        private static Map<String, Object> giftCard(String id, String name, long amountInCents) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("amountInCents", amountInCents);
            p.put("description", name);
            p.put("id", id);
            p.put("imageUrl", "");
            p.put("name", name);
            p.put("termsAndConditions", "<p>Código enviado por e-mail após a confirmação do pagamento.</p>");
            return p;
        }

        private void skill(long id, String name, long oneHour, long twoHours, long threePlus) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", id);
            s.put("name", name);
            List<Map<String, Object>> prices = new ArrayList<>();
            String[] hours = {"ONE_HOUR", "TWO_HOURS", "THREE_PLUS_HOURS"};
            long[] values = {oneHour, twoHours, threePlus};
            for (int i = 0; i < hours.length; i++) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("hourAmount", hours[i]);
                price.put("price", values[i]);
                prices.add(price);
            }
            s.put("pricesByHour", prices);
            skills.add(s);
        }

        private void carrier(int id, String name, long... values) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", id);
            c.put("name", name);
            c.put("urlImage", "");
            carriers.add(c);
            carrierValues.put(id, values);
        }

        private void city(String id, String name, String pattern, String issuer, Map<String, Object>... groups) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cardpattern", pattern);
            c.put("id", id);
            c.put("issuerid", issuer);
            c.put("name", name);
            cities.add(c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : groups) {
                list.add(g);
            }
            cityProducts.put(id, list);
        }

        private static Map<String, Object> group(String modalType, Map<String, Object>... products) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("modalType", modalType);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : products) {
                list.add(p);
            }
            g.put("products", list);
            return g;
        }

        private static Map<String, Object> product(int code, String description, String modalType, long unitPriceCents,
                                                   int minQuantity, int maxQuantity, long minCents, long maxCents) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("code", code);
            p.put("description", description);
            p.put("maxCents", maxCents);
            p.put("maxQuantity", maxQuantity);
            p.put("minCents", minCents);
            p.put("minQuantity", minQuantity);
            p.put("modalType", modalType);
            p.put("unitPriceCents", unitPriceCents);
            return p;
        }

        Map<String, Object> transportProduct(String cityId, int code) {
            for (Map<String, Object> g : cityProducts.getOrDefault(cityId, new ArrayList<>())) {
                for (Object p : (List<?>) g.get("products")) {
                    Map<String, Object> product = (Map<String, Object>) p;
                    if (((Number) product.get("code")).intValue() == code) {
                        return product;
                    }
                }
            }
            return null;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        Catalog catalog = store.recharges;

        server.route("GET", "/api/services/carriers", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("carriers", withImages(server, catalog.carriers, "urlImage", "name"));
            return BackendServer.Reply.ok(reply);
        });

        // The values a carrier sells to the number; a number that is not a mobile one gets none.
        server.route("GET", "/api/services/carriers/values", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            long[] values = catalog.carrierValues.get(Integer.valueOf(request.query.getOrDefault("carrierId", "0")));
            if (values == null) {
                return BackendServer.Reply.error(404, "carrier_not_found", "Operadora não encontrada");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (isMobileNumber(request.query.get("phoneNumber"))) {
                for (long v : values) {
                    Map<String, Object> value = new LinkedHashMap<>();
                    value.put("valueInCents", v);
                    list.add(value);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("values", list);
            return BackendServer.Reply.ok(reply);
        });

        // Checks the carrier, number and value, and hands out the id the order must carry.
        server.route("POST", "/api/services/mobile-recharge/verify", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            int carrierId = Integer.parseInt(request.query.getOrDefault("carrierId", "0"));
            String phone = request.query.get("phoneNumber");
            long value = Long.parseLong(request.query.getOrDefault("totalValueRechargeInCents", "0"));
            long[] values = catalog.carrierValues.get(carrierId);
            if (values == null || !isMobileNumber(phone) || !contains(values, value)) {
                return BackendServer.Reply.error(422, "invalid_recharge", "Recarga inválida para esta operadora");
            }
            String id = UUID.randomUUID().toString();
            Map<String, Object> verified = new LinkedHashMap<>();
            verified.put("carrierId", carrierId);
            verified.put("phoneNumber", phone);
            verified.put("value", value);
            catalog.verified.put(id, verified);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("transactionId", id);
            return BackendServer.Reply.ok(reply);
        });

        // The order of a checked recharge: the payments must add up to its value, and the balance
        // part must fit the balance.
        server.route("POST", "/api/orders/recharge", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            String id = string(body, "transactionId");
            Map<String, Object> verified = id == null ? null : catalog.verified.get(id);
            if (verified == null) {
                return BackendServer.Reply.error(404, "recharge_not_found", "Recarga não encontrada");
            }
            long value = (Long) verified.get("value");
            BackendServer.Reply refused = checkPayments(store, grant, body.getAsJsonArray("payments"), value);
            if (refused != null) {
                return refused;
            }
            catalog.verified.remove(id);
            Map<String, Object> entry = debit(store, grant, "MOBILE_RECHARGE", null, value,
                    "Recarga de celular", String.valueOf(verified.get("phoneNumber")), body.getAsJsonArray("payments"));
            entry.put("id", id);
            return BackendServer.Reply.ok(entry);
        });

        server.route("GET", "/api/order/application-rules/{type}", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            List<Map<String, Object>> rules = catalog.rules.get(request.pathParams.get("type"));
            return rules == null ? BackendServer.Reply.error(404, "rules_not_found", "Regras não encontradas")
                    : BackendServer.Reply.ok(rules);
        });

        server.route("GET", "/api/services/images/{name}", request ->
                BackendServer.Reply.bytes("image/png", logoPng(request.pathParams.get("name"))));

        server.route("GET", "/api/services/transport/places", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            return BackendServer.Reply.ok(catalog.cities);
        });

        // A card's products: the card number must have as many digits as the city's pattern.
        server.route("GET", "/api/services/transport/products/{cityId}/{cardId}", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            Map<String, Object> city = city(catalog, request.pathParams.get("cityId"));
            if (city == null) {
                return BackendServer.Reply.error(404, "city_not_found", "Cidade não atendida");
            }
            // The pattern marks each digit of the card number with '#'.
            if (digits(request.pathParams.get("cardId")) != ((String) city.get("cardpattern")).replaceAll("[^#]", "").length()) {
                return BackendServer.Reply.error(422, "invalid_card", "Número do cartão inválido");
            }
            return BackendServer.Reply.ok(catalog.cityProducts.get(city.get("id")));
        });

        // The card's recharge: a quantity of the product's unit price, or a value within its
        // limits, paid as the payments say.
        server.route("POST", "/api/services/transport", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            String cityId = string(body, "cityId");
            Map<String, Object> product = catalog.transportProduct(cityId, body.has("productCode") ? body.get("productCode").getAsInt() : -1);
            if (product == null) {
                return BackendServer.Reply.error(404, "product_not_found", "Produto não encontrado");
            }
            long amount = body.has("amountCents") ? body.get("amountCents").getAsLong() : 0;
            int quantity = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 0;
            long unit = ((Number) product.get("unitPriceCents")).longValue();
            boolean valid = unit > 0
                    ? quantity >= ((Number) product.get("minQuantity")).intValue()
                        && quantity <= ((Number) product.get("maxQuantity")).intValue() && amount == unit * quantity
                    : amount >= ((Number) product.get("minCents")).longValue() && amount <= ((Number) product.get("maxCents")).longValue();
            if (!valid) {
                return BackendServer.Reply.error(422, "invalid_amount", "Valor fora dos limites do produto");
            }
            BackendServer.Reply refused = checkPayments(store, grant, body.getAsJsonArray("payments"), amount);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> entry = debit(store, grant, "SERVICE", "TRANSPORTATION_CREDIT", amount,
                    "Recarga de cartão de transporte", String.valueOf(product.get("description")), body.getAsJsonArray("payments"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", entry.get("id"));
            reply.put("status", "SUCCESS");
            reply.put("cityId", cityId);
            reply.put("cardId", string(body, "cardId"));
            reply.put("amountCents", amount);
            reply.put("modalType", product.get("modalType"));
            reply.put("productCode", product.get("code"));
            reply.put("quantity", String.valueOf(quantity));
            reply.put("createdAt", entry.get("date"));
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/voucher/cabify/cabifyType", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("cabifyTypeItems", withImages(server, catalog.voucherTypes, "imageUrl", "voucherType"));
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/voucher/ride-voucher/conditions/{voucherType}", request -> {
            String conditions = catalog.voucherConditions.get(request.pathParams.get("voucherType"));
            if (conditions == null) {
                return BackendServer.Reply.error(404, "voucher_not_found", "Voucher não encontrado");
            }
            return BackendServer.Reply.text(200, conditions);
        });

        server.route("GET", "/api/voucher/ride-voucher/instructions", request -> BackendServer.Reply.text(200,
                "<p>O código do vale chega por e-mail. No aplicativo de corridas, abra Pagamento e adicione o código.</p>"));

        // The order of a voucher type: its value, paid as the payments say.
        server.route("POST", "/api/voucher/ride-voucher/order", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            Map<String, Object> voucher = null;
            for (Map<String, Object> v : catalog.voucherTypes) {
                if (v.get("voucherType").equals(string(body, "voucherType"))) {
                    voucher = v;
                }
            }
            if (voucher == null) {
                return BackendServer.Reply.error(404, "voucher_not_found", "Voucher não encontrado");
            }
            long value = ((Number) voucher.get("value")).longValue();
            BackendServer.Reply refused = checkPayments(store, grant, body.getAsJsonArray("paymentMethods"), value);
            if (refused != null) {
                return refused;
            }
            return BackendServer.Reply.ok(debit(store, grant, "SERVICE", "RIDE_VOUCHER", value,
                    "Vale-corrida", String.valueOf(voucher.get("voucherType")), body.getAsJsonArray("paymentMethods")));
        });

        server.route("GET", "/api/services/categories", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            return BackendServer.Reply.ok(catalog.giftCategories);
        });

        // One page of a category's gift cards.
        server.route("GET", "/api/services/categories/{idCategory}/products", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            List<Map<String, Object>> cards = catalog.giftCards.get(request.pathParams.get("idCategory"));
            if (cards == null) {
                return BackendServer.Reply.error(404, "category_not_found", "Categoria não encontrada");
            }
            int limit = Math.max(1, Integer.parseInt(request.query.getOrDefault("limit", "10")));
            // Pages count from 1, as the app asks for them.
            int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
            int from = Math.min((page - 1) * limit, cards.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("limit", limit);
            reply.put("page", page);
            reply.put("result", withImages(server, cards.subList(from, Math.min(from + limit, cards.size())), "imageUrl", "id"));
            reply.put("totalElements", cards.size());
            reply.put("totalPages", (cards.size() + limit - 1) / limit);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/services/categories/{idCategory}/products/{idProduct}", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            Map<String, Object> card = giftCard(catalog, request.pathParams.get("idCategory"), request.pathParams.get("idProduct"));
            return card == null ? BackendServer.Reply.error(404, "product_not_found", "Produto não encontrado")
                    : BackendServer.Reply.ok(withImages(server, java.util.Collections.singletonList(card), "imageUrl", "id").get(0));
        });

        // A gift card bought: its price, paid as the payments say; the certificate goes to the
        // buyer's e-mail.
        server.route("POST", "/api/services/egift", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            Map<String, Object> card = null;
            for (String category : catalog.giftCards.keySet()) {
                Map<String, Object> c = giftCard(catalog, category, string(body, "productId"));
                card = c != null ? c : card;
            }
            if (card == null) {
                return BackendServer.Reply.error(404, "product_not_found", "Produto não encontrado");
            }
            long amount = ((Number) card.get("amountInCents")).longValue();
            if (body.has("totalAmount") && body.get("totalAmount").getAsLong() != amount) {
                return BackendServer.Reply.error(422, "amount_mismatch", "Valor diferente do produto");
            }
            BackendServer.Reply refused = checkPayments(store, grant, body.getAsJsonArray("paymentMethods"), amount);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> entry = debit(store, grant, "SERVICE", "E_GIFT", amount, "Gift card", String.valueOf(card.get("name")),
                    body.getAsJsonArray("paymentMethods"));
            // What the detail shows of the card: its number, PIN and the page that redeems it.
            String certificate = entry.get("id").toString().replace("-", "").substring(0, 16).toUpperCase();
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("egiftCardName", card.get("name"));
            attributes.put("egiftCardCategory", category(catalog, String.valueOf(card.get("id"))));
            attributes.put("egiftCardNumber", certificate);
            attributes.put("egiftPinCode", certificate.substring(12));
            attributes.put("egiftTermsAndConditions", card.get("termsAndConditions"));
            attributes.put("egiftRedeemURL", server.url() + "egift/resgate/" + certificate);
            entry.put("attributes", attributes);
            catalog.redeemed.put(certificate, card);
            Store.User user = store.users.get(grant.subject);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", entry.get("id"));
            reply.put("product", card);
            reply.put("status", "SUCCESS");
            // Read as EgiftPaymentResponse, in the app's snake_case.
            reply.put("name_receiver_egift", user == null ? null : user.name);
            reply.put("mail_receiver_egift", user == null ? null : user.email);
            reply.put("number_certificate_egift", certificate);
            reply.put("value_paymented_egift", amount);
            return BackendServer.Reply.ok(reply);
        });

        // The page that redeems a gift card bought here, by its number.
        server.route("GET", "/egift/resgate/{certificate}", request -> {
            Map<String, Object> card = catalog.redeemed.get(request.pathParams.get("certificate"));
            if (card == null) {
                return BackendServer.Reply.error(404, "card_not_found", "Cartão não encontrado");
            }
            return BackendServer.Reply.bytes("text/html; charset=utf-8", ("<html><body><h1>" + card.get("name")
                    + "</h1><p>Código " + request.pathParams.get("certificate") + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        server.route("GET", "/api/services/skills", request -> {
            if (MainRoutes.userGrant(store, request) == null) {
                return unauthorized();
            }
            return BackendServer.Reply.ok(catalog.skills);
        });

        // A home service booked: the skill's price for the hours chosen, an address and a date.
        server.route("POST", "/api/services/servicesRental", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            Long price = null;
            Object skillName = null;
            for (Map<String, Object> skill : catalog.skills) {
                if (body.has("idSkill") && !body.get("idSkill").isJsonNull()
                        && ((Number) skill.get("id")).longValue() == body.get("idSkill").getAsLong()) {
                    for (Object p : (List<?>) skill.get("pricesByHour")) {
                        Map<String, Object> hour = (Map<String, Object>) p;
                        if (hour.get("hourAmount").equals(string(body, "hourAmount"))) {
                            price = ((Number) hour.get("price")).longValue();
                            skillName = skill.get("name");
                        }
                    }
                }
            }
            if (price == null) {
                return BackendServer.Reply.error(404, "skill_not_found", "Serviço não encontrado");
            }
            if (!body.has("address") || body.get("address").isJsonNull() || string(body, "serviceScheduleDate") == null) {
                return BackendServer.Reply.error(422, "missing_data", "Informe endereço e data do serviço");
            }
            BackendServer.Reply refused = checkPayments(store, grant, body.getAsJsonArray("paymentMethods"), price);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> entry = debit(store, grant, "SERVICE", "RENT_SERVICE", price,
                    "Serviço para casa", string(body, "serviceSubject"), body.getAsJsonArray("paymentMethods"));
            // What the detail shows of the booking; a service not started yet (CREATED) can be cancelled.
            JsonObject address = body.getAsJsonObject("address");
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("helpieStatus", "Agendado");
            attributes.put("helpieStatusEnum", "CREATED");
            attributes.put("helpieScheduledDate", string(body, "serviceScheduleDate"));
            attributes.put("helpieSkill", skillName);
            attributes.put("helpieDescription", string(body, "serviceDescription"));
            attributes.put("helpieAddress", string(address, "address") + ", " + string(address, "number") + " - "
                    + string(address, "district") + ", " + string(address, "city"));
            entry.put("attributes", attributes);
            catalog.rentals.put(String.valueOf(entry.get("id")), grant.subject);
            return BackendServer.Reply.ok(entry);
        });

        // Cancelling a booked service gives the amount back: a CANCELED entry no longer counts
        // against the balance.
        server.route("DELETE", "/api/services/servicesRental/{id}", request -> {
            Store.Grant grant = MainRoutes.userGrant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            String id = request.pathParams.get("id");
            if (!grant.subject.equals(catalog.rentals.get(id))) {
                return BackendServer.Reply.error(404, "rental_not_found", "Serviço não encontrado");
            }
            Map<String, Object> entry = store.wallets.of(grant.subject).entry(id);
            catalog.rentals.remove(id);
            entry.put("status", "CANCELED");
            Map<String, Object> attributes = (Map<String, Object>) entry.get("attributes");
            attributes.put("helpieStatus", "Cancelado");
            attributes.put("helpieStatusEnum", "CANCELLED");
            return BackendServer.Reply.status(204, null);
        });
    }

    /** The entries as sent: each with the address of its logo, which the images route draws. */
    private static List<Map<String, Object>> withImages(BackendServer server, List<Map<String, Object>> entries,
                                                        String imageKey, String nameKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            Map<String, Object> copy = new LinkedHashMap<>(entry);
            copy.put(imageKey, server.url() + "api/services/images/"
                    + java.net.URLEncoder.encode(String.valueOf(entry.get(nameKey)), java.nio.charset.StandardCharsets.UTF_8) + ".png");
            list.add(copy);
        }
        return list;
    }

    /** A logo: a square PNG in a colour drawn from its name. */
    private static byte[] logoPng(String name) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The payments must cover the amount exactly; the CASH part must fit the available balance and
     * a card part must name a card.
     */
    static BackendServer.Reply checkPayments(Store store, Store.Grant grant, JsonArray payments, long amount) {
        if (payments == null || payments.size() == 0) {
            return BackendServer.Reply.error(422, "no_payment", "Informe a forma de pagamento");
        }
        long total = 0, cash = 0;
        for (JsonElement p : payments) {
            JsonObject payment = p.getAsJsonObject();
            // The services name the same parts differently: type or paymentMethod, amountInCents or
            // amount, ccToken, cardId or creditCardId.
            String amountKey = payment.has("amountInCents") ? "amountInCents" : "amount";
            long part = payment.has(amountKey) ? payment.get(amountKey).getAsLong() : 0;
            String type = payment.has("type") ? string(payment, "type") : string(payment, "paymentMethod");
            if ("CASH".equals(type)) {
                cash += part;
            } else if (string(payment, "ccToken") == null && string(payment, "cardId") == null
                    && string(payment, "creditCardId") == null) {
                return BackendServer.Reply.error(422, "card_required", "Escolha o cartão");
            }
            total += part;
        }
        if (total != amount) {
            return BackendServer.Reply.error(422, "amount_mismatch", "Os pagamentos não somam o valor");
        }
        long available = ((Number) store.wallets.of(grant.subject).balance(false).get("available")).longValue();
        if (cash > available) {
            return BackendServer.Reply.error(422, "insufficient_funds", "Saldo insuficiente");
        }
        return null;
    }

    /**
     * Records the operation on the user's statement as a settled debit, with its payments as the
     * splits (CASH, from the balance, or a card) that the balance reads.
     */
    static Map<String, Object> debit(Store store, Store.Grant grant, String type, String subType, long amount,
                                     String title, String description, JsonArray payments) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("splits", splits(payments));
        entry.put("title", title);
        entry.put("description", description);
        entry.put("operationType", "DEBIT");
        entry.put("amount", amount);
        entry.put("status", "SUCCESS");
        entry.put("currency", "BRL");
        entry.put("type", type);
        if (subType != null) {
            entry.put("subType", subType);
        }
        return store.wallets.of(grant.subject).record(entry);
    }

    /** The payments as a statement entry's splits: CASH (from the balance) or a card, and the amount. */
    static List<Map<String, Object>> splits(JsonArray payments) {
        List<Map<String, Object>> splits = new ArrayList<>();
        for (JsonElement p : payments) {
            JsonObject payment = p.getAsJsonObject();
            Map<String, Object> split = new LinkedHashMap<>();
            split.put("cashType", payment.has("type") ? string(payment, "type") : string(payment, "paymentMethod"));
            split.put("amount", payment.get(payment.has("amountInCents") ? "amountInCents" : "amount").getAsLong());
            splits.add(split);
        }
        return splits;
    }

    private static Map<String, Object> giftCard(Catalog catalog, String category, String id) {
        for (Map<String, Object> card : catalog.giftCards.getOrDefault(category, new ArrayList<>())) {
            if (card.get("id").equals(id)) {
                return card;
            }
        }
        return null;
    }

    private static String category(Catalog catalog, String cardId) {
        for (Map<String, Object> c : catalog.giftCategories) {
            if (giftCard(catalog, String.valueOf(c.get("id")), cardId) != null) {
                return String.valueOf(c.get("name"));
            }
        }
        return null;
    }

    private static Map<String, Object> city(Catalog catalog, String id) {
        for (Map<String, Object> c : catalog.cities) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** A Brazilian mobile number: area code and nine digits starting with 9. */
    private static boolean isMobileNumber(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() == 11 && d.charAt(2) == '9';
    }

    private static boolean contains(long[] values, long value) {
        for (long v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private static int digits(String s) {
        return s == null ? -1 : s.replaceAll("\\D", "").length();
    }

    static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
    }
}
