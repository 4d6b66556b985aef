package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loans (LoanApi), event tickets (TicketEventsApi) and bus tickets (BusTicketsApi). Simulations,
 * offers and prices are computed from what the requests carry; requested loans, confirmation codes,
 * purchased tickets, blocked seats and bookings are kept per user in {@link State}. The partners'
 * catalogs (occupations, events, bus places and schedules) are this stand-in's own data, seeded in
 * {@link State}.
 */
public final class TicketsRoutes implements BackendServer.Routes {

    /** The stand-in's credit policy: the most a user may borrow, in cents, and the monthly rate. */
    static final long LOAN_LIMIT = 1_000_000L;
    static final double MONTHLY_RATE = 0.0299;

    /** What each user asked for and bought. */
    public static final class UserState {
        JsonObject simulation;
        public JsonObject loan;
        public String loanCode;
        public boolean loanConfirmed;
        public final List<JsonObject> purchasedEvents = new ArrayList<>();
        public final Map<String, JsonObject> bookings = new LinkedHashMap<>();
        public final Map<String, List<String>> blockedSeats = new LinkedHashMap<>();
    }

    public static final class State {
        final Map<String, UserState> users = new ConcurrentHashMap<>();
        final List<String> occupations = new ArrayList<>(List.of("Assalariado", "Autônomo", "Empresário", "Aposentado", "Servidor público"));
        /** Events by id: title, category, place, sessions and ticket groups. */
        final Map<String, JsonObject> events = new LinkedHashMap<>();
        /** Bus places by id: name. */
        final Map<String, String> places = new LinkedHashMap<>();
        long maxAllowedTickets = 4;

        State() {
            events.put("101", event("101", "Shows", "Festival de Verão", "Arena Norte", "São Paulo", "SP", 15000L, 1500L));
            events.put("102", event("102", "Teatro", "A Comédia dos Erros", "Teatro Central", "Rio de Janeiro", "RJ", 8000L, 800L));
            places.put("1", "São Paulo - Tietê");
            places.put("2", "Rio de Janeiro - Novo Rio");
            places.put("3", "Belo Horizonte - Rodoviária");
            places.put("4", "Curitiba - Rodoferroviária");
        }

        public UserState of(String subject) {
            return users.computeIfAbsent(subject, s -> new UserState());
        }

        private static JsonObject event(String id, String category, String title, String local, String city,
                                        String state, long price, long tax) {
            JsonObject e = new JsonObject();
            e.addProperty("eventId", id);
            e.addProperty("category", category);
            e.addProperty("title", title);
            e.addProperty("description", title + " em " + city + ".");
            e.addProperty("image", "https://www.wallet.example/events/" + id + ".png");
            e.addProperty("terms", "Ingresso pessoal e intransferível. Apresente documento com foto na entrada.");
            JsonObject address = new JsonObject();
            address.addProperty("localName", local);
            address.addProperty("city", city);
            address.addProperty("state", state);
            address.addProperty("street", "Avenida Principal, 1000");
            address.addProperty("country", "BR");
            e.add("address", address);
            JsonArray sessions = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("sessionId", id + "-" + i);
                s.addProperty("dateTime", "2027-0" + i + "-15T21:00:00");
                s.addProperty("status", "AVAILABLE");
                sessions.add(s);
            }
            e.add("sessions", sessions);
            e.addProperty("price", price);
            e.addProperty("tax", tax);
            return e;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        State state = store.tickets;
        registerLoans(server, store, state);
        registerEvents(server, store, state);
        registerBuses(server, store, state);
        registerRules(server, store);
    }

    // ==================== Loans ====================

    private static void registerLoans(BackendServer server, Store store, State state) {
        server.route("GET", "/api/employmentStatus", request -> {
            if (user(store, state, request) == null) {
                return unauthorized();
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < state.occupations.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(i + 1));
                o.addProperty("description", state.occupations.get(i));
                list.add(o);
            }
            return BackendServer.Reply.ok(list);
        });

        server.route("GET", "/api/order/available-value", request -> {
            if (user(store, state, request) == null) {
                return unauthorized();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("max-value-available", LOAN_LIMIT);
            return BackendServer.Reply.ok(reply);
        });

        // Offers for 6, 12, 18 and 24 installments of the amount asked, none above the limit.
        server.route("POST", "/api/loan/simulation", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            JsonObject asked = body.getAsJsonObject("request");
            long amount = asked == null || !asked.has("amount") ? 0L : asked.get("amount").getAsLong();
            int dueDay = asked == null || !asked.has("installmentDay") ? 10 : asked.get("installmentDay").getAsInt();
            JsonObject application = new JsonObject();
            application.addProperty("id", Math.abs(new Random().nextLong() % 1_000_000L));
            application.addProperty("desiredPrincipal", amount);
            application.addProperty("installmentDueDay", dueDay);
            application.addProperty("monthlyInterestRate", percent(MONTHLY_RATE));
            JsonArray offers = new JsonArray();
            if (amount > 0 && amount <= LOAN_LIMIT) {
                for (int n : new int[]{6, 12, 18, 24}) {
                    offers.add(offer(amount, n, dueDay));
                }
            }
            application.add("offers", offers);
            user.simulation = application;
            return BackendServer.Reply.ok(application);
        });

        server.route("POST", "/api/loan", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject loan = request.json();
            if (user.simulation == null || !loan.has("application")) {
                return BackendServer.Reply.error(404, "not_found", "Simulação não encontrada");
            }
            loan.addProperty("id", UUID.randomUUID().toString());
            loan.addProperty("createdAt", now());
            user.loan = loan;
            user.loanConfirmed = false;
            return BackendServer.Reply.status(204, null);
        });

        server.route("GET", "/api/loan", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            if (user.loan == null) {
                return BackendServer.Reply.error(404, "not_found", "Nenhum empréstimo solicitado");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", user.loan.get("id").getAsString());
            reply.addProperty("walletOrderId", user.loan.get("id").getAsString());
            reply.addProperty("status", user.loanConfirmed ? "APPROVED" : "CREATED");
            reply.addProperty("createdAt", user.loan.get("createdAt").getAsString());
            reply.addProperty("expiresAt", user.loan.get("createdAt").getAsString());
            JsonObject requested = user.loan.getAsJsonObject("application");
            JsonObject application = user.simulation.deepCopy();
            JsonArray offers = new JsonArray();
            if (requested.has("selectedOffer")) {
                JsonObject selected = requested.getAsJsonObject("selectedOffer").deepCopy();
                selected.addProperty("selected", true);
                offers.add(selected);
            }
            application.add("offers", offers);
            reply.add("application", application);
            if (user.loan.has("person")) {
                reply.add("person", user.loan.get("person"));
            }
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/loan/contract", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            if (user.loan == null) {
                return BackendServer.Reply.error(404, "not_found", "Nenhum empréstimo solicitado");
            }
            JsonObject offer = user.loan.getAsJsonObject("application").getAsJsonObject("selectedOffer");
            return BackendServer.Reply.text(200, "<h1>Contrato de empréstimo</h1><p>Valor: " + offer.get("loanValue")
                    + " centavos em " + offer.get("numberOfInstallments") + " parcelas de "
                    + offer.get("installmentValue") + " centavos.</p>");
        });

        server.route("GET", "/api/loan/paymentMethod", request -> {
            if (user(store, state, request) == null) {
                return unauthorized();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("paymentMethod", "BANK_SLIP");
            reply.addProperty("agreementMessage", "As parcelas serão pagas por <b>boleto</b>.");
            return BackendServer.Reply.ok(reply);
        });

        // Sends a new code; the last one sent is the one confirmation accepts.
        server.route("GET", "/api/loan/code", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            user.loanCode = String.format(Locale.US, "%06d", new Random().nextInt(1_000_000));
            return BackendServer.Reply.status(204, null);
        });

        server.route("POST", "/api/loan/confirmation", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            String code = body.has("code") ? body.get("code").getAsString() : "";
            if (user.loan == null || user.loanCode == null || !user.loanCode.equals(code)) {
                return BackendServer.Reply.error(422, "invalid_code", "Código inválido");
            }
            user.loanConfirmed = true;
            return BackendServer.Reply.status(204, null);
        });
    }

    /** A price-table installment: amount * r / (1 - (1 + r)^-n). */
    static JsonObject offer(long amount, int installments, int dueDay) {
        double r = MONTHLY_RATE;
        long installment = Math.round(amount * r / (1 - Math.pow(1 + r, -installments)));
        JsonObject o = new JsonObject();
        o.addProperty("loanValue", amount);
        o.addProperty("numberOfInstallments", installments);
        o.addProperty("installmentValue", installment);
        o.addProperty("installmentsDueDay", dueDay);
        o.addProperty("monthlyInterestRate", percent(r));
        o.addProperty("annualInterestRate", percent(Math.pow(1 + r, 12) - 1));
        o.addProperty("monthlyEcdRate", percent(r));
        o.addProperty("annualEcdRate", percent(Math.pow(1 + r, 12) - 1));
        o.addProperty("fee", 0);
        o.addProperty("taxes", 0);
        o.addProperty("onetimeFineRate", 2.0);
        o.addProperty("loanDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        o.addProperty("selected", false);
        return o;
    }

    /** A rate as the percentage the app shows, to two decimals: 0.0299 is 2.99. */
    static double percent(double rate) {
        return Math.round(rate * 10_000) / 100.0;
    }

    // ==================== Event tickets ====================

    private static void registerEvents(BackendServer server, Store store, State state) {
        server.route("GET", "/api/services/events-tickets/events", request -> {
            if (user(store, state, request) == null) {
                return unauthorized();
            }
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonObject e : state.events.values()) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("id", e.get("eventId").getAsString());
                ticket.addProperty("title", e.get("title").getAsString());
                ticket.addProperty("poster", e.get("image").getAsString());
                ticket.addProperty("nextSession", e.getAsJsonArray("sessions").get(0).getAsJsonObject().get("dateTime").getAsString());
                byCategory.computeIfAbsent(e.get("category").getAsString(), c -> new JsonArray()).add(ticket);
            }
            JsonArray all = new JsonArray();
            byCategory.forEach((category, events) -> {
                JsonObject c = new JsonObject();
                c.addProperty("category", category);
                c.add("events", events);
                all.add(c);
            });
            JsonObject reply = new JsonObject();
            reply.add("allevents", all);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/services/events-tickets/events/rules", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("maxAllowedTickets", state.maxAllowedTickets);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/services/events-tickets/events/{eventId}/session", request -> {
            JsonObject e = state.events.get(request.pathParams.get("eventId"));
            if (e == null) {
                return BackendServer.Reply.error(404, "not_found", "Evento não encontrado");
            }
            return BackendServer.Reply.ok(e);
        });

        // One group a session: a full ticket and a half-price one, each with its tax.
        server.route("GET", "/api/services/events-tickets/events/{eventId}/{sessionId}/tickets", request -> {
            JsonObject e = state.events.get(request.pathParams.get("eventId"));
            if (e == null) {
                return BackendServer.Reply.error(404, "not_found", "Evento não encontrado");
            }
            String sessionId = request.pathParams.get("sessionId");
            long price = e.get("price").getAsLong();
            long tax = e.get("tax").getAsLong();
            JsonArray tickets = new JsonArray();
            tickets.add(eventTicket(1, "Inteira", price, tax, sessionId));
            tickets.add(eventTicket(2, "Meia-entrada", price / 2, tax / 2, sessionId));
            JsonObject group = new JsonObject();
            group.addProperty("name", "Pista");
            group.add("tickets", tickets);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject reply = new JsonObject();
            reply.add("ticketGroup", groups);
            return BackendServer.Reply.ok(reply);
        });

        // The tickets bought are kept for "my tickets"; the operation goes to the statement.
        server.route("POST", "/api/services/events-tickets/tickets", request -> {
            Store.Grant grant = grant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            JsonObject e = body.has("eventId") ? state.events.get(body.get("eventId").getAsString()) : null;
            if (e == null) {
                return BackendServer.Reply.error(404, "not_found", "Evento não encontrado");
            }
            JsonArray bought = body.has("tickets") ? body.getAsJsonArray("tickets") : new JsonArray();
            if (bought.size() == 0) {
                return BackendServer.Reply.error(422, "no_tickets", "Nenhum ingresso escolhido");
            }
            String orderId = UUID.randomUUID().toString();
            JsonArray purchased = new JsonArray();
            for (JsonElement t : bought) {
                JsonObject ticket = t.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.addProperty("ticketTitle", e.get("title").getAsString());
                p.addProperty("ticketType", "Ingresso " + ticket.get("id"));
                p.addProperty("partnerCode", orderId + "-" + purchased.size());
                JsonObject person = ticket.has("person") && ticket.get("person").isJsonObject()
                        ? ticket.getAsJsonObject("person") : new JsonObject();
                p.addProperty("customerName", person.has("name") ? person.get("name").getAsString() : "");
                JsonArray dates = new JsonArray();
                for (JsonElement s : e.getAsJsonArray("sessions")) {
                    if (s.getAsJsonObject().get("sessionId").getAsString().equals(ticket.get("sessionId").getAsString())) {
                        dates.add(s.getAsJsonObject().get("dateTime"));
                    }
                }
                p.add("dates", dates);
                purchased.add(p);
            }
            JsonObject event = new JsonObject();
            event.add("eventAddress", e.get("address"));
            event.addProperty("eventTitle", e.get("title").getAsString());
            event.add("tickets", purchased);
            event.addProperty("customerName", "");
            event.addProperty("orderId", orderId);
            state.of(grant.subject).purchasedEvents.add(event);
            long total = body.has("totalAmount") ? body.get("totalAmount").getAsLong() : 0L;
            return BackendServer.Reply.ok(recordDebit(store, grant, orderId, "Ingressos - " + e.get("title").getAsString(), total,
                    "EVENT_TICKET", body.getAsJsonArray("paymentMethods")));
        });

        server.route("GET", "/api/services/events-tickets/tickets", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            JsonArray result = new JsonArray();
            synchronized (user) {
                user.purchasedEvents.forEach(result::add);
            }
            JsonObject reply = new JsonObject();
            reply.add("result", result);
            return BackendServer.Reply.ok(reply);
        });

        server.route("DELETE", "/api/services/events-tickets/tickets/{orderId}", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            String orderId = request.pathParams.get("orderId");
            boolean removed = user.purchasedEvents.removeIf(e -> orderId.equals(e.get("orderId").getAsString()));
            if (removed) {
                cancelDebit(store, request, orderId);
            }
            return removed ? BackendServer.Reply.status(204, null)
                    : BackendServer.Reply.error(404, "not_found", "Pedido não encontrado");
        });
    }

    private static JsonObject eventTicket(long id, String name, long price, long tax, String sessionId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("groupName", "Pista");
        t.addProperty("ticketName", name);
        t.addProperty("priceInCents", price);
        t.addProperty("taxInCents", tax);
        JsonArray dates = new JsonArray();
        t.add("dates", dates);
        JsonObject holder = new JsonObject();
        holder.addProperty("name", "");
        holder.addProperty("document", "");
        t.add("holder", holder);
        t.addProperty("session_i_d", 0);
        return t;
    }

    // ==================== Bus tickets ====================

    private static void registerBuses(BackendServer server, Store store, State state) {
        server.route("GET", "/api/services/bus-tickets/places", request -> {
            String pattern = request.query.getOrDefault("searchPattern", "").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            state.places.forEach((id, name) -> {
                if (name.toLowerCase(Locale.ROOT).contains(pattern)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", id);
                    p.addProperty("name", name);
                    items.add(p);
                }
            });
            JsonObject reply = new JsonObject();
            reply.add("result", items);
            reply.addProperty("page", 1);
            reply.addProperty("limit", items.size());
            reply.addProperty("totalElements", items.size());
            reply.addProperty("totalPages", 1);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "/api/services/bus-tickets/seats/rules", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("maxAllowed", 5);
            return BackendServer.Reply.ok(reply);
        });

        // Three departures a day between any two places; the price follows the ids' distance.
        server.route("GET", "/api/services/bus-tickets/trips", request -> {
            String from = request.query.get("placeIdFrom");
            String to = request.query.get("placeIdTo");
            if (!state.places.containsKey(from) || !state.places.containsKey(to) || from.equals(to)) {
                return BackendServer.Reply.status(204, null);
            }
            JsonObject reply = new JsonObject();
            reply.add("departureTrips", trips(state, from, to, request.query.get("departureDate")));
            String back = request.query.get("returnDate");
            if (back != null && !back.isEmpty()) {
                reply.add("returnTrips", trips(state, to, from, back));
            }
            // The seat calls and the booking that follow carry this session back.
            BackendServer.Reply answer = BackendServer.Reply.ok(reply);
            answer.headers.put("Bus-Session-Id", UUID.randomUUID().toString());
            return answer;
        });

        server.route("GET", "/api/services/bus-tickets/trips/{scheduleId}", request -> {
            Store.Grant grant = grant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            List<String> blocked = new ArrayList<>();
            for (UserState u : state.users.values()) {
                blocked.addAll(u.blockedSeats.getOrDefault(request.pathParams.get("scheduleId"), List.of()));
            }
            JsonArray seats = new JsonArray();
            for (int i = 1; i <= 20; i++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("seatId", String.valueOf(i));
                seat.addProperty("seatName", String.valueOf(i));
                seat.addProperty("status", blocked.contains(String.valueOf(i)) ? "UNAVAILABLE" : "AVAILABLE");
                seat.addProperty("x", (i - 1) % 4);
                seat.addProperty("y", (i - 1) / 4);
                seats.add(seat);
            }
            JsonObject floor = new JsonObject();
            floor.addProperty("floorId", 1);
            floor.add("seats", seats);
            JsonArray floors = new JsonArray();
            floors.add(floor);
            JsonObject reply = new JsonObject();
            reply.add("floors", floors);
            reply.addProperty("scheduleId", request.pathParams.get("scheduleId"));
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "/api/services/bus-tickets/seats/block", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            for (String leg : new String[]{"seatsForDeparture", "seatsForReturn"}) {
                if (!body.has(leg) || !body.get(leg).isJsonObject()) {
                    continue;
                }
                JsonObject block = body.getAsJsonObject(leg);
                List<String> seats = new ArrayList<>();
                for (JsonElement s : block.getAsJsonArray("seats")) {
                    seats.add(s.getAsJsonObject().get("seatId").getAsString());
                }
                user.blockedSeats.put(block.get("scheduleId").getAsString(), seats);
            }
            return BackendServer.Reply.status(204, null);
        });

        server.route("DELETE", "/api/services/bus-tickets/seats/block/{scheduleId}", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            user.blockedSeats.remove(request.pathParams.get("scheduleId"));
            return BackendServer.Reply.status(204, null);
        });

        server.route("POST", "/api/services/bus-tickets/bookings", request -> {
            Store.Grant grant = grant(store, request);
            if (grant == null) {
                return unauthorized();
            }
            JsonObject body = request.json();
            if (!body.has("departureBooking")) {
                return BackendServer.Reply.error(422, "invalid_booking", "Reserva incompleta");
            }
            String id = UUID.randomUUID().toString();
            UserState user = state.of(grant.subject);
            user.bookings.put(id, body);
            long total = body.has("totalAmount") ? body.get("totalAmount").getAsLong() : 0L;
            Map<String, Object> entry = recordDebit(store, grant, id, "Passagem de ônibus", total, "BUS_TICKET",
                    body.getAsJsonArray("paymentMethods"));
            // The trips booked, as the detail shows them.
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("clickBusDeparture", trip(state, user, body.getAsJsonObject("departureBooking")));
            if (body.has("returnBooking") && body.get("returnBooking").isJsonObject()) {
                attributes.put("clickBusReturn", trip(state, user, body.getAsJsonObject("returnBooking")));
            }
            entry.put("attributes", attributes);
            return BackendServer.Reply.ok(entry);
        });

        server.route("DELETE", "/api/services/bus-tickets/bookings/{id}", request -> {
            UserState user = user(store, state, request);
            if (user == null) {
                return unauthorized();
            }
            if (user.bookings.remove(request.pathParams.get("id")) == null) {
                return BackendServer.Reply.error(404, "not_found", "Reserva não encontrada");
            }
            cancelDebit(store, request, request.pathParams.get("id"));
            return BackendServer.Reply.status(204, null);
        });
    }

    /** A booked leg: its schedule's company, places, departure and bus type, and the seats the user blocked on it. */
    private static Map<String, Object> trip(State state, UserState user, JsonObject leg) {
        String scheduleId = leg.get("scheduleId").getAsString();
        // from-to-yyyy-MM-dd-index, as trips() makes it
        String[] parts = scheduleId.split("-");
        JsonObject trip = trips(state, parts[0], parts[1], parts[2] + "-" + parts[3] + "-" + parts[4])
                .get(Integer.parseInt(parts[5])).getAsJsonObject();
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("clickBusCompanyName", trip.getAsJsonObject("busInfo").get("companyName").getAsString());
        attributes.put("clickBusDepartureDateTime", trip.get("departureDateTime").getAsString());
        attributes.put("clickBusFrom", trip.get("placeFrom").getAsString());
        attributes.put("clickBusTo", trip.get("placeTo").getAsString());
        attributes.put("clickBusBusType", trip.getAsJsonObject("busInfo").get("busType").getAsString());
        List<Map<String, Object>> seats = new ArrayList<>();
        for (String seat : user.blockedSeats.getOrDefault(scheduleId, List.of())) {
            Map<String, Object> tracker = new LinkedHashMap<>();
            tracker.put("clickBusSeatId", seat);
            tracker.put("clickBusTrackerId", scheduleId + "-" + seat);
            seats.add(tracker);
        }
        attributes.put("clickBusSeats", seats);
        return attributes;
    }

    private static JsonArray trips(State state, String from, String to, String date) {
        JsonArray trips = new JsonArray();
        long distance = Math.abs(Long.parseLong(from) - Long.parseLong(to));
        String[] times = {"08:00", "14:00", "22:30"};
        for (int i = 0; i < times.length; i++) {
            JsonObject trip = new JsonObject();
            trip.addProperty("scheduleId", from + "-" + to + "-" + date + "-" + i);
            trip.addProperty("placeFrom", state.places.get(from));
            trip.addProperty("placeTo", state.places.get(to));
            trip.addProperty("departureDateTime", date + "T" + times[i]);
            trip.addProperty("arrivalDateTime", date + "T" + times[(i + 1) % times.length]);
            trip.addProperty("availableSeats", 20);
            trip.addProperty("price", 5000L + distance * 4000L);
            trip.addProperty("durationInMinutes", 180 + distance * 120);
            JsonObject bus = new JsonObject();
            bus.addProperty("id", 7);
            bus.addProperty("companyName", "Viação Norte");
            bus.addProperty("busType", i == 2 ? "Leito" : "Executivo");
            trip.add("busInfo", bus);
            trips.add(trip);
        }
        return trips;
    }

    // ==================== Shared ====================

    /** How tickets may be paid: from the balance (with cashback) or by card, with the card's rate. */
    private static void registerRules(BackendServer server, Store store) {
        for (String type : new String[]{"BUS_TICKET", "EVENT_TICKET"}) {
            server.route("GET", "/api/order/application-rules/" + type, request -> {
                if (grant(store, request) == null) {
                    return unauthorized();
                }
                JsonArray rules = new JsonArray();
                rules.add(rule("CASH", 0, true));
                rules.add(rule("CREDIT_CARD", 299, false));
                return BackendServer.Reply.ok(rules);
            });
        }
    }

    private static JsonObject rule(String method, long takeRate, boolean cashback) {
        JsonObject r = new JsonObject();
        r.addProperty("paymentMethod", method);
        r.addProperty("takeRate", takeRate);
        r.addProperty("takeRateUnit", "PERCENT");
        r.addProperty("releaseTime", 0);
        r.addProperty("releaseTimeUnit", "DAYS");
        r.addProperty("cashback", cashback);
        r.addProperty("canReceiveCashback", cashback);
        r.addProperty("vbaOnly", false);
        r.addProperty("dailyLimitValue", 500_000L);
        r.addProperty("monthlyLimit", 2_000_000L);
        r.addProperty("minTransactionValue", 100L);
        r.addProperty("maxTransactionValue", 500_000L);
        return r;
    }

    /**
     * The purchase as a paid debit in the user's statement, answered as the app's Transaction; its
     * payments are the splits, so a card part leaves the balance alone (without payments the whole
     * price comes off the balance).
     */
    private static Map<String, Object> recordDebit(Store store, Store.Grant grant, String id, String title, long amount,
                                                   String type, JsonArray payments) {
        Map<String, Object> entry = new LinkedHashMap<>();
        if (payments != null) {
            entry.put("splits", RechargeRoutes.splits(payments));
        }
        entry.put("id", id);
        entry.put("title", title);
        entry.put("operationType", "DEBIT");
        entry.put("amount", amount);
        entry.put("status", "SUCCESS");
        entry.put("type", "SERVICE");
        entry.put("subType", type);
        entry.put("date", now());
        return store.wallets.of(grant.subject).record(entry);
    }

    /** A cancelled purchase's statement entry: CANCELED, so its amount is back in the balance. */
    private static void cancelDebit(Store store, BackendServer.Request request, String id) {
        Map<String, Object> entry = store.wallets.of(grant(store, request).subject).entry(id);
        if (entry != null) {
            entry.put("status", "CANCELED");
        }
    }

    private static Store.Grant grant(Store store, BackendServer.Request request) {
        Store.Grant grant = store.bearer(request.header("Authorization"));
        if (grant == null || grant.kind.equals("app") || grant.kind.equals("pre_register")) {
            return null;
        }
        return grant;
    }

    private static UserState user(Store store, State state, BackendServer.Request request) {
        Store.Grant grant = grant(store, request);
        return grant == null ? null : state.of(grant.subject);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "unauthorized", "Sessão inválida");
    }
}
