package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.ITFWriter;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Money in and out and the saved cards: cash in by card, by bank slip and by bank deposit, the
 * user's bank account, cash out to it, the card vault and its verification (random charge or
 * selfie). Every operation records its entry in the user's statement ({@link MainRoutes.Account}),
 * so the balance follows from what was carried out.
 */
final class MoneyRoutes implements BackendServer.Routes {

    /** The banks money can go to or come from (code and name). */
    static final String[][] BANKS = {
            {"001", "Banco do Brasil"}, {"033", "Santander"}, {"104", "Caixa Econômica Federal"},
            {"237", "Bradesco"}, {"260", "Nu Pagamentos"}, {"341", "Itaú Unibanco"},
    };

    /** The wallet's account that deposits go to at each bank: agency, account, holder and CNPJ. */
    static final String[] WALLET_ACCOUNT = {"0001", "123456-7", "Carteira Digital Pagamentos S.A.", "11222333000181"};

    /** The least and the most one cash out to a bank account may take, in cents. */
    static final long CASH_OUT_MIN = 1500;
    static final long CASH_OUT_MAX = 500000;

    /** One user's cards and bank accounts. */
    public static final class Vault {
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final Map<String, JsonObject> bankAccounts = new LinkedHashMap<>();
        /** The amount charged to each card being verified, and the attempts left. */
        public final Map<String, Long> randomCharges = new ConcurrentHashMap<>();
        final Map<String, Integer> attemptsLeft = new ConcurrentHashMap<>();
        /** How this user's cards are verified: BILL_CHALLENGE (random charge) or ACESSO_BIO (selfie). */
        public volatile String vbaMethod = "BILL_CHALLENGE";
    }

    /** The vaults, by the subject of the session. */
    public static final class Vaults {
        private final Map<String, Vault> vaults = new ConcurrentHashMap<>();
        /** Whose statement holds each bank slip, by the slip's id. */
        final Map<String, String> slipOwners = new ConcurrentHashMap<>();

        public Vault of(String subject) {
            return vaults.computeIfAbsent(subject, s -> new Vault());
        }
    }

    private final Random random = new Random();

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        // Banks and the user's bank account.
        server.route("GET", "/api/fastcash/bank", request -> {
            JsonArray banks = new JsonArray();
            for (String[] bank : BANKS) {
                banks.add(bank(server, bank[0]));
            }
            JsonObject reply = new JsonObject();
            reply.add("banks", banks);
            return BackendServer.Reply.ok(reply);
        });
        server.route("GET", "/api/customer/user/bank-account", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            synchronized (vault) {
                return BackendServer.Reply.ok(new ArrayList<>(vault.bankAccounts.values()));
            }
        });
        server.route("POST", "/api/customer/user/bank-account", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            JsonObject account = request.json();
            String invalid = invalidBankAccount(account);
            if (invalid != null) {
                return BackendServer.Reply.error(400, "invalid_bank_account", invalid);
            }
            account.addProperty("id", UUID.randomUUID().toString());
            synchronized (vault) {
                vault.bankAccounts.put(account.get("id").getAsString(), account);
            }
            return BackendServer.Reply.ok(account);
        });
        server.route("PUT", "/api/customer/user/bank-account/{accountId}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            String id = request.pathParams.get("accountId");
            JsonObject account = request.json();
            String invalid = invalidBankAccount(account);
            if (invalid != null) {
                return BackendServer.Reply.error(400, "invalid_bank_account", invalid);
            }
            synchronized (vault) {
                if (!vault.bankAccounts.containsKey(id)) {
                    return BackendServer.Reply.error(404, "not_found", "Conta bancária não encontrada");
                }
                account.addProperty("id", id);
                vault.bankAccounts.put(id, account);
            }
            return BackendServer.Reply.ok(account);
        });
        server.route("DELETE", "/api/customer/user/bank-account/{accountId}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            synchronized (vault) {
                if (vault.bankAccounts.remove(request.pathParams.get("accountId")) == null) {
                    return BackendServer.Reply.error(404, "not_found", "Conta bancária não encontrada");
                }
            }
            return BackendServer.Reply.status(204, null);
        });
        // The slip of a bank deposit, sent once the deposit is made: the pending entry it names is settled.
        server.route("POST", "/api/fastcash/confirmation", request -> {
            MainRoutes.Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            JsonObject slip = request.json();
            String transactionId = string(slip, "tid");
            Map<String, Object> entry = transactionId == null ? null : account.entry(transactionId);
            if (entry == null || !"BANK_CASH_IN".equals(entry.get("type"))) {
                return BackendServer.Reply.error(404, "not_found", "Depósito não encontrado");
            }
            entry.put("status", "SUCCESS");
            return BackendServer.Reply.status(204, null);
        });

        // Cash in.
        server.route("POST", "/api/wallet/user/cash/in", request -> {
            Vault vault = vault(store, request);
            MainRoutes.Account account = account(store, request);
            if (vault == null || account == null) {
                return unauthorized();
            }
            JsonObject transfer = request.json();
            long amount = number(transfer, "amount");
            JsonArray splits = transfer.has("splits") && transfer.get("splits").isJsonArray() ? transfer.getAsJsonArray("splits") : new JsonArray();
            if (amount <= 0 || splits.size() == 0) {
                return BackendServer.Reply.error(400, "invalid_amount", "Informe o valor e o cartão");
            }
            JsonObject split = splits.get(0).getAsJsonObject();
            JsonObject card;
            synchronized (vault) {
                card = vault.cards.get(string(split, "cardId"));
            }
            if (card == null) {
                return BackendServer.Reply.error(422, "card_not_found", "Cartão não encontrado");
            }
            String cvv = string(split, "cvv");
            if (cvv == null || cvv.trim().length() < 3) {
                return BackendServer.Reply.error(422, "invalid_cvv", "Código de segurança inválido");
            }
            Map<String, Object> entry = entry("CASH_IN", "CREDIT", "SUCCESS", amount,
                    string(transfer, "title"), string(transfer, "description"));
            entry.put("cashType", "CARD");
            return BackendServer.Reply.ok(account.record(entry));
        });
        // A bank slip for the value asked: pending until paid, with its line, due date, bar code and PDF.
        server.route("POST", "/api/services/bankslip", request -> {
            MainRoutes.Account account = account(store, request);
            if (account == null) {
                return unauthorized();
            }
            long value = number(request.json(), "value");
            if (value <= 0) {
                return BackendServer.Reply.error(400, "invalid_amount", "Informe o valor do boleto");
            }
            // Held until paid: the statement and the detail show a slip on HOLD (or AUTHORIZED) as pending.
            Map<String, Object> entry = entry("CASH_IN", "CREDIT", "HOLD", value, "Depósito", "Boleto");
            entry.put("cashType", "BANK_SLIP");
            String id = UUID.randomUUID().toString();
            entry.put("id", id);
            LocalDate due = LocalDate.now().plusDays(3);
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("line", slipLine(id, value, due));
            attributes.put("dueDate", due.toString());
            attributes.put("pdfUrl", server.url() + "api/services/bankslip/" + id + "/pdf");
            attributes.put("barcodeUrl", server.url() + "api/services/bankslip/" + id + "/barcode");
            entry.put("attributes", attributes);
            store.vaults.slipOwners.put(id, store.bearer(request.header("Authorization")).subject);
            return BackendServer.Reply.ok(account.record(entry));
        });
        // The slip's PDF, written from its entry (value, line, due date).
        server.route("GET", "/api/services/bankslip/{id}/pdf", request -> {
            Map<String, Object> slip = slip(store, request.pathParams.get("id"));
            if (slip == null) {
                return BackendServer.Reply.error(404, "not_found", "Boleto não encontrado");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> attributes = (Map<String, Object>) slip.get("attributes");
            return BackendServer.Reply.text(200, pdf(
                    "Boleto de deposito",
                    "Valor: " + slip.get("amount") + " centavos",
                    "Vencimento: " + attributes.get("dueDate"),
                    "Linha digitavel: " + attributes.get("line")));
        });
        // The slip's bar code (interleaved 2 of 5), drawn from its line.
        server.route("GET", "/api/services/bankslip/{id}/barcode", request -> {
            Map<String, Object> slip = slip(store, request.pathParams.get("id"));
            if (slip == null) {
                return BackendServer.Reply.error(404, "not_found", "Boleto não encontrado");
            }
            String line = String.valueOf(((Map<?, ?>) slip.get("attributes")).get("line"));
            String barCode = line.substring(0, 4) + line.charAt(32) + line.substring(33) + line.substring(4, 9)
                    + line.substring(10, 20) + line.substring(21, 31);
            return BackendServer.Reply.bytes("image/png", PaymentRoutes.png(new ITFWriter().encode(barCode, BarcodeFormat.ITF, 820, 120)));
        });
        // Deposit by bank transfer: pending until the slip is confirmed.
        server.route("PUT", "/api/wallet/user/cashin/bank-account/{id}", request -> {
            Vault vault = vault(store, request);
            MainRoutes.Account account = account(store, request);
            if (vault == null || account == null) {
                return unauthorized();
            }
            JsonObject bankAccount;
            synchronized (vault) {
                bankAccount = vault.bankAccounts.get(request.pathParams.get("id"));
            }
            if (bankAccount == null) {
                return BackendServer.Reply.error(404, "not_found", "Conta bancária não encontrada");
            }
            long amount = number(request.json(), "amount");
            if (amount <= 0) {
                return BackendServer.Reply.error(400, "invalid_amount", "Informe o valor");
            }
            // Pending until the bank confirms it: the detail shows a deposit on HOLD as in processing.
            Map<String, Object> entry = entry("BANK_CASH_IN", "CREDIT", "HOLD", amount, "Depósito", "Depósito bancário");
            // The user deposits into the wallet's own account at the same bank.
            Map<String, Object> attributes = bankAttributes(server, bankAccount);
            attributes.put("destinationAgency", WALLET_ACCOUNT[0]);
            attributes.put("destinationAccount", WALLET_ACCOUNT[1]);
            attributes.put("destinationAccountHolder", WALLET_ACCOUNT[2]);
            attributes.put("destinationAccountHolderDocument", WALLET_ACCOUNT[3]);
            entry.put("attributes", attributes);
            return BackendServer.Reply.ok(account.record(entry));
        });

        // The cash-out rule: a transfer to a bank account, free, within the limits below.
        server.route("GET", "/api/order/rules/transaction/CASH_OUT", request -> {
            if (store.bearer(request.header("Authorization")) == null) {
                return unauthorized();
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("paymentMethod", "TRANSFER");
            rule.addProperty("takeRate", 0);
            rule.addProperty("takeRateUnit", "CURRENCY");
            rule.addProperty("releaseTime", 1);
            rule.addProperty("releaseTimeUnit", "DAYS");
            rule.addProperty("cashback", false);
            rule.addProperty("dailyLimitValue", CASH_OUT_MAX);
            rule.addProperty("minTransactionValue", CASH_OUT_MIN);
            rule.addProperty("maxTransactionValue", CASH_OUT_MAX);
            rule.addProperty("monthlyLimit", 4 * CASH_OUT_MAX);
            JsonArray rules = new JsonArray();
            rules.add(rule);
            return BackendServer.Reply.ok(rules);
        });
        // Cash out to the user's bank account, from the available balance.
        server.route("PUT", "/api/wallet/user/cashout/bank-account/{id}", request -> {
            Vault vault = vault(store, request);
            MainRoutes.Account account = account(store, request);
            if (vault == null || account == null) {
                return unauthorized();
            }
            JsonObject bankAccount;
            synchronized (vault) {
                bankAccount = vault.bankAccounts.get(request.pathParams.get("id"));
            }
            if (bankAccount == null) {
                return BackendServer.Reply.error(404, "not_found", "Conta bancária não encontrada");
            }
            long amount = number(request.json(), "amount");
            if (amount < CASH_OUT_MIN || amount > CASH_OUT_MAX) {
                return BackendServer.Reply.error(400, "invalid_amount", "Valor fora dos limites do saque");
            }
            synchronized (account) {
                long available = ((Number) account.balance(false).get("available")).longValue();
                if (amount > available) {
                    return BackendServer.Reply.error(422, "insufficient_funds", "Saldo insuficiente");
                }
                Map<String, Object> entry = entry("BANK_CASH_OUT", "DEBIT", "SUCCESS", amount, "Saque", "Transferência para conta bancária");
                entry.put("attributes", bankAttributes(server, bankAccount));
                return BackendServer.Reply.ok(account.record(entry));
            }
        });

        // The card vault.
        server.route("GET", "/api/vault/user/card/token", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            synchronized (vault) {
                return BackendServer.Reply.ok(new ArrayList<>(vault.cards.values()));
            }
        });
        server.route("POST", "/api/vault/user/card/token", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            JsonObject card = request.json();
            String pan = digits(string(card, "pan"));
            if (pan.length() < 13 || !luhn(pan)) {
                return BackendServer.Reply.error(422, "invalid_card", "Número do cartão inválido");
            }
            if (blank(string(card, "holder")) || blank(string(card, "expDate"))) {
                return BackendServer.Reply.error(422, "invalid_card", "Preencha o nome e a validade do cartão");
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("id", UUID.randomUUID().toString());
            saved.addProperty("status", "ACTIVE");
            saved.addProperty("holder", string(card, "holder"));
            saved.addProperty("pan", "************" + pan.substring(pan.length() - 4));
            saved.addProperty("expDate", string(card, "expDate"));
            saved.addProperty("brand", blank(string(card, "brand")) ? brand(pan) : string(card, "brand"));
            saved.addProperty("verifiedByAme", false);
            synchronized (vault) {
                boolean main = vault.cards.isEmpty() || (card.has("main") && !card.get("main").isJsonNull() && card.get("main").getAsBoolean());
                if (main) {
                    vault.cards.values().forEach(c -> c.addProperty("main", false));
                }
                saved.addProperty("main", main);
                vault.cards.put(saved.get("id").getAsString(), saved);
            }
            return BackendServer.Reply.ok(saved);
        });
        server.route("PUT", "/api/vault/user/card/token/{id}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            JsonObject change = request.json();
            synchronized (vault) {
                JsonObject card = vault.cards.get(request.pathParams.get("id"));
                if (card == null) {
                    return BackendServer.Reply.error(404, "not_found", "Cartão não encontrado");
                }
                if (change.has("main") && !change.get("main").isJsonNull() && change.get("main").getAsBoolean()) {
                    vault.cards.values().forEach(c -> c.addProperty("main", false));
                    card.addProperty("main", true);
                }
                if (!blank(string(change, "holder"))) {
                    card.addProperty("holder", string(change, "holder"));
                }
                return BackendServer.Reply.ok(card);
            }
        });
        server.route("DELETE", "/api/vault/user/card/token/{id}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            synchronized (vault) {
                if (vault.cards.remove(request.pathParams.get("id")) == null) {
                    return BackendServer.Reply.error(404, "not_found", "Cartão não encontrado");
                }
            }
            return BackendServer.Reply.status(204, null);
        });

        // Card verification.
        server.route("GET", "/api/vault/card/validations/method", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("method", vault.vbaMethod);
            return BackendServer.Reply.ok(reply);
        });
        server.route("PUT", "/api/vault/user/card/validations/vba/{id}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            synchronized (vault) {
                JsonObject card = vault.cards.get(request.pathParams.get("id"));
                if (card == null) {
                    return BackendServer.Reply.error(404, "not_found", "Cartão não encontrado");
                }
                // The user agreed to the check on the card's bill (a charge, or a selfie instead).
                card.addProperty("acceptCheckFatura", true);
                card.addProperty("vba_method_type", vault.vbaMethod);
                return BackendServer.Reply.ok(card);
            }
        });
        // A small charge (R$ 1,00 to R$ 4,99) that the user reads on the card's bill and types back.
        server.route("POST", "/api/vault/user/card/validations/randomCharge/{id}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            String id = request.pathParams.get("id");
            synchronized (vault) {
                if (!vault.cards.containsKey(id)) {
                    return BackendServer.Reply.error(404, "not_found", "Cartão não encontrado");
                }
                vault.randomCharges.put(id, 100L + random.nextInt(400));
                vault.attemptsLeft.put(id, 3);
            }
            return BackendServer.Reply.status(204, null);
        });
        server.route("PUT", "/api/vault/user/card/validations/randomCharge/{id}/check", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            String id = request.pathParams.get("id");
            long amount = number(request.json(), "amount");
            synchronized (vault) {
                Long charged = vault.randomCharges.get(id);
                JsonObject card = vault.cards.get(id);
                if (charged == null || card == null) {
                    return BackendServer.Reply.error(404, "not_found", "Nenhuma cobrança para este cartão");
                }
                if (charged != amount) {
                    int left = vault.attemptsLeft.merge(id, -1, Integer::sum);
                    if (left <= 0) {
                        vault.randomCharges.remove(id);
                        return BackendServer.Reply.error(423, "max_attempts", "Maximum of validation attempts achieved");
                    }
                    return BackendServer.Reply.error(422, "wrong_amount", "O valor informado não confere com a cobrança");
                }
                vault.randomCharges.remove(id);
                card.addProperty("verifiedByAme", true);
            }
            return BackendServer.Reply.status(204, null);
        });
        // Verification by a selfie of the card's holder.
        server.route("PUT", "/api/vault/user/card/validations/vba/selfie/{cardId}", request -> {
            Vault vault = vault(store, request);
            if (vault == null) {
                return unauthorized();
            }
            JsonObject selfie = request.json();
            boolean hasImage = false;
            for (Map.Entry<String, JsonElement> field : selfie.entrySet()) {
                if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().length() > 100) {
                    hasImage = true;
                }
            }
            JsonObject reply = new JsonObject();
            synchronized (vault) {
                JsonObject card = vault.cards.get(request.pathParams.get("cardId"));
                if (card == null) {
                    return BackendServer.Reply.error(404, "not_found", "Cartão não encontrado");
                }
                if (!hasImage) {
                    reply.addProperty("message", "Não foi possível ler a foto. Tente novamente.");
                    reply.addProperty("statusType", "REJECTED");
                } else {
                    card.addProperty("verifiedByAme", true);
                    reply.addProperty("message", "Cartão verificado");
                    reply.addProperty("statusType", "APPROVED");
                }
            }
            return BackendServer.Reply.ok(reply);
        });
    }

    private static Map<String, Object> entry(String type, String operation, String status, long amount, String title, String description) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("operationType", operation);
        entry.put("status", status);
        entry.put("amount", amount);
        entry.put("currency", "BRL");
        entry.put("title", title);
        entry.put("description", description);
        return entry;
    }

    private static JsonObject bank(BackendServer server, String code) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(code)) {
                JsonObject json = new JsonObject();
                json.addProperty("code", bank[0]);
                json.addProperty("name", bank[1]);
                return json;
            }
        }
        return null;
    }

    private static Map<String, Object> bankAttributes(BackendServer server, JsonObject bankAccount) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("bank", bank(server, string(bankAccount, "bank")));
        attributes.put("agency", string(bankAccount, "agency"));
        attributes.put("accountNumber", string(bankAccount, "account"));
        return attributes;
    }

    /** Null when the account names a known bank, an agency, an account and a type; else why not. */
    private static String invalidBankAccount(JsonObject account) {
        String code = string(account, "bank");
        boolean known = false;
        for (String[] bank : BANKS) {
            known |= bank[0].equals(code);
        }
        if (!known) {
            return "Banco inválido";
        }
        if (blank(string(account, "agency")) || blank(string(account, "account"))) {
            return "Informe a agência e a conta";
        }
        if (blank(string(account, "bankAccountType"))) {
            return "Informe o tipo da conta";
        }
        return null;
    }

    /** The entry of the bank slip with this id, or null. */
    private static Map<String, Object> slip(Store store, String id) {
        String owner = store.vaults.slipOwners.get(id);
        return owner == null ? null : store.wallets.of(owner).entry(id);
    }

    /** The day the due-date factors count from. */
    private static final LocalDate FACTOR_BASE = LocalDate.of(1997, 10, 7);

    /** A due date's factor: days since 1997-10-07, from 1000 to 9999 and again from 1000 on 2025-02-22. */
    private static long dueFactor(LocalDate due) {
        return (ChronoUnit.DAYS.between(FACTOR_BASE, due) - 1000) % 9000 + 1000;
    }

    /** The due date a factor stands for: of its days 9000 apart, the first not over 3000 days past. */
    static LocalDate dueDate(long factor) {
        LocalDate due = FACTOR_BASE.plusDays(factor);
        while (due.isBefore(LocalDate.now().minusDays(3000))) {
            due = due.plusDays(9000);
        }
        return due;
    }

    /** A collection slip line: bank 341, currency 9, the slip's own digits, due factor and value. */
    private static String slipLine(String id, long value, LocalDate due) {
        StringBuilder free = new StringBuilder();
        for (char c : id.toCharArray()) {
            if (Character.isDigit(c) && free.length() < 25) {
                free.append(c);
            }
        }
        while (free.length() < 25) {
            free.append('0');
        }
        String factorAndValue = dueFactor(due) + String.format(Locale.US, "%010d", value);
        String f1 = "3419" + free.substring(0, 5);
        String f2 = free.substring(5, 15);
        String f3 = free.substring(15, 25);
        return f1 + mod10(f1) + f2 + mod10(f2) + f3 + mod10(f3) + mod11("3419" + factorAndValue + free) + factorAndValue;
    }

    /** The bar code's check digit: weights 2 to 9 from the right; 1 where 11 less the remainder is 0, 10 or 11. */
    private static int mod11(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, weight = 2; i >= 0; i--, weight = weight == 9 ? 2 : weight + 1) {
            sum += (digits.charAt(i) - '0') * weight;
        }
        int dv = 11 - sum % 11;
        return dv >= 10 ? 1 : dv;
    }

    private static int mod10(String digits) {
        int sum = 0;
        boolean two = true;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = (digits.charAt(i) - '0') * (two ? 2 : 1);
            sum += d > 9 ? d - 9 : d;
            two = !two;
        }
        return (10 - sum % 10) % 10;
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        boolean two = false;
        for (int i = pan.length() - 1; i >= 0; i--) {
            int d = (pan.charAt(i) - '0') * (two ? 2 : 1);
            sum += d > 9 ? d - 9 : d;
            two = !two;
        }
        return sum % 10 == 0;
    }

    private static String brand(String pan) {
        if (pan.startsWith("4")) return "VISA";
        if (pan.matches("^(5[1-5]|2[2-7]).*")) return "MASTERCARD";
        if (pan.matches("^3[47].*")) return "AMEX";
        return "ELO";
    }

    /** A one-page PDF with the given lines of text (ASCII). */
    static String pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        if (value == null) {
            // The app writes snake_case names; a camelCase name is read in either form.
            value = json.get(name.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.US));
        }
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject json, String name) {
        String value = string(json, name);
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("\\D", "");
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Vault vault(Store store, BackendServer.Request request) {
        Store.Grant grant = store.bearer(request.header("Authorization"));
        return grant == null ? null : store.vaults.of(grant.subject);
    }

    private static MainRoutes.Account account(Store store, BackendServer.Request request) {
        Store.Grant grant = store.bearer(request.header("Authorization"));
        return grant == null ? null : store.wallets.of(grant.subject);
    }

    private static BackendServer.Reply unauthorized() {
        return BackendServer.Reply.error(401, "unauthorized", "Sessão expirada");
    }
}
