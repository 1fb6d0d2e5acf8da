/*
 * Pending and archived payments: the lists (by date range), delete, and every way of signing and
 * sending them: by SMS code (single and bulk), by software token (single and bulk), and the
 * own-accounts chain. Signing marks a payment signed (it can then be sent); sending moves it from
 * pending to archive and changes the balances of the accounts it names.
 *
 * State: "payments", an array of payment orders as the app's PendingPaymentsModel reads them
 * (ID, PaymentIncarnationType, Document, Incarnation, PaymentOrderAllowedOperations,
 * PaymentOrderSignatures) plus "status": "pending" or "archive". An archived one also carries
 * PaymentOrderSend and PaymentState (ArchivePaymentsModel). A payment belongs to the company that
 * owns its payer account (Document.PayerAccountIBAN). "signing": {"pin": ...}, the PIN the SMS
 * signing screens ask for. Authorization requests live in memory.
 *
 * The one-time SMS codes for signing are ten digits (the app's signing screens have ten cells);
 * they are printed with the "[stand-in SMS]" prefix and kept in bank.smsLog like every other code.
 * A software-token request stays "awaiting" until confirmed on the token app, which the machine
 * lacks; confirm it with GET /BUSINESS/standin/confirmToken?id=UUID (add &reject=1 to refuse it;
 * without id it answers the newest request still waiting).
 */
package bankstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PendingEndpoints {

    /** Refused request (unknown payment, wrong digest, nothing to do). */
    static final int CODE_REFUSED = 100;
    /** The authorization is unknown, expired or already used. */
    static final int CODE_AUTH_EXPIRED = 29008;
    /** Wrong PIN. */
    static final int CODE_WRONG_PIN = 29009;
    /** Wrong one-time SMS code. */
    static final int CODE_WRONG_CODE = 29010;
    /** How long an authorization request lives. */
    static final long AUTH_LIFETIME_MS = 5 * 60 * 1000L;
    static final int SMS_DIGITS = 10;

    static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    /** One authorization request: the payments it covers and how far it got. */
    static final class Authorization {
        final String uuid;
        final String type;
        final String target;
        final List<String> paymentIds;
        final String user;
        final long expires;
        final String expireDate;
        String code;
        boolean processed;
        Boolean confirmed;
        JsonObject outcome;

        Authorization(String uuid, String type, String target, List<String> paymentIds, String user, long now) {
            this.uuid = uuid;
            this.type = type;
            this.target = target;
            this.paymentIds = paymentIds;
            this.user = user;
            this.expires = now + AUTH_LIFETIME_MS;
            this.expireDate = new SimpleDateFormat(DATE_TIME).format(new Date(expires));
        }
    }

    private PendingEndpoints() {
    }

    static void register(BankStandIn bank) {
        Map<String, Authorization> authorizations = new HashMap<>();
        SecureRandom random = new SecureRandom();

        bank.on("GetPaymentOrdersPending", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonArray items = new JsonArray();
            for (JsonObject payment : paymentsOf(bank, session, "pending")) items.add(payment.deepCopy());
            return list(bank, items);
        });

        bank.on("GetPaymentOrdersArchive", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            String from = call.param("createDateStart") == null ? "" : call.param("createDateStart");
            String to = call.param("createDateEnd") == null ? "" : call.param("createDateEnd");
            List<JsonObject> archive = paymentsOf(bank, session, "archive");
            archive.sort((a, b) -> createDate(b).compareTo(createDate(a)));
            JsonArray items = new JsonArray();
            for (JsonObject payment : archive) {
                // Without a range the app asks for the last ten; a range is on the creation day.
                String day = createDate(payment).length() >= 10 ? createDate(payment).substring(0, 10).replace("-", "") : "";
                if (from.isEmpty() && to.isEmpty()) {
                    if (items.size() == 10) break;
                } else if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                items.add(payment.deepCopy());
            }
            return list(bank, items);
        });

        bank.on("DeletePayment", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject payment = find(bank, session, call.param("paymentID"));
            boolean success = payment != null && "pending".equals(str(payment, "status"))
                    && operations(payment).get("CanIDelete").getAsBoolean();
            if (success) bank.state.getAsJsonArray("payments").remove(payment);
            JsonObject status = new JsonObject();
            status.addProperty("Success", success);
            JsonObject data = new JsonObject();
            data.add("OperationStatus", status);
            return bank.okData(data);
        });

        // ---- SMS: one request for one or more payments, processed with the code and the PIN ----

        bank.on("RequestAuthorizationSMS", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            List<String> ids = checkedPayments(bank, session, call.param("payments"));
            if (ids == null) return bank.error(CODE_REFUSED, "The payment is unknown or has changed.");
            Authorization auth = newAuthorization(bank, authorizations, "sms", "", ids, session);
            auth.code = sendSigningSms(bank, random, "Code for signing " + ids.size() + " payment(s)");
            return authorizationAnswer(bank, auth, null);
        });

        bank.on("ProcessAuthorizationSMS", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            return process(bank, authorizations, session, call.param("requestAuthorizationUUID"),
                    call.param("Response"), call.param("PINCodePlain"));
        });

        bank.on("SignPaymentOrdersSMS", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("requestAuthorizationUUID"));
            if (auth == null || !auth.processed) return bank.error(CODE_AUTH_EXPIRED, "The authorization is not confirmed.");
            for (String id : auth.paymentIds) {
                if (!sign(bank, session, find(bank, session, id), "SMS"))
                    return bank.error(CODE_REFUSED, "Payment " + id + " can't be signed.");
            }
            return bank.ok();
        });

        bank.on("SendPaymentOrdersSMS", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("requestAuthorizationUUID"));
            if (auth == null) return bank.error(CODE_AUTH_EXPIRED, "The authorization is unknown or expired.");
            for (String id : auth.paymentIds) {
                if (!send(bank, session, find(bank, session, id)))
                    return bank.error(CODE_REFUSED, "Payment " + id + " can't be sent.");
            }
            authorizations.remove(auth.uuid);
            return bank.ok();
        });

        // A payment that is already signed is sent with its ID alone.
        bank.on("SendPaymentOrders", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            if (!send(bank, session, find(bank, session, call.param("ID"))))
                return bank.error(CODE_REFUSED, "The payment can't be sent.");
            return bank.ok();
        });

        // ---- Bulk ----

        bank.on("bulkAuthorizationRequest", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            List<String> ids = checkedPayments(bank, session, call.param("payments"));
            if (ids == null || ids.isEmpty()) return bank.error(CODE_REFUSED, "A payment is unknown or has changed.");
            String type = authorizationType(session);
            Authorization auth = newAuthorization(bank, authorizations, type, str(call.params, "requestTarget"), ids, session);
            if (type.equals("AuthorizationCertificateSoftOnServer"))
                auth.code = sendSigningSms(bank, random, "Code for signing " + ids.size() + " payment(s)");
            if (type.equals("AuthorizationSoftwareToken")) announceToken(auth);
            JsonArray included = new JsonArray();
            for (String id : ids) {
                JsonObject payment = find(bank, session, id);
                JsonObject item = new JsonObject();
                item.addProperty("ID", id);
                item.addProperty("PaymentIncarnationType", str(payment, "PaymentIncarnationType"));
                item.addProperty("Digest", str(payment.getAsJsonObject("Incarnation"), "Digest"));
                included.add(item);
            }
            JsonObject extra = new JsonObject();
            JsonObject paymentsIncluded = new JsonObject();
            paymentsIncluded.add("Item", included);
            extra.add("paymentsIncluded", paymentsIncluded);
            extra.addProperty("authorizationType", type);
            return authorizationAnswer(bank, auth, extra);
        });

        bank.on("bulkAuthorizationProcess", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("requestAuthorizationUUID"));
            if (auth != null && auth.type.equals("AuthorizationSessionSign")) {
                auth.processed = true;
                return bank.ok();
            }
            return process(bank, authorizations, session, call.param("requestAuthorizationUUID"),
                    call.param("Response"), call.param("PINCodePlain"));
        });

        bank.on("bulkPaymentOrdersSign", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("requestAuthorizationUUID"));
            if (auth == null || !auth.processed) return bank.error(CODE_AUTH_EXPIRED, "The authorization is not confirmed.");
            JsonObject data = new JsonObject();
            for (String id : idsOf(call.param("payments"))) {
                boolean ok = auth.paymentIds.contains(id) && sign(bank, session, find(bank, session, id), "SMS");
                data.add(id, success(ok));
            }
            return bank.okData(data);
        });

        bank.on("bulkPaymentOrdersSend", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject data = new JsonObject();
            for (String id : idsOf(call.param("payments")))
                data.add(id, success(send(bank, session, find(bank, session, id))));
            return bank.okData(data);
        });

        // ---- Software token: the request waits until it is confirmed on the token app ----

        bank.on("softwareTokenRequestAuthorization", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            List<String> ids = checkedPayments(bank, session, call.param("payments"));
            if (ids == null || ids.isEmpty()) return bank.error(CODE_REFUSED, "The payment is unknown or has changed.");
            Authorization auth = newAuthorization(bank, authorizations, "AuthorizationSoftwareToken",
                    str(call.params, "requestTarget"), ids, session);
            announceToken(auth);
            return authorizationAnswer(bank, auth, null);
        });

        bank.on("softwareTokenRequestAuthorization_checkStatus", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            String uuid = call.param("requestAuthorizationUUID");
            Authorization auth = authorizations.get(uuid == null ? "" : uuid);
            if (auth == null || !auth.user.equals(session.id)) return bank.error(CODE_AUTH_EXPIRED, "The authorization is unknown.");
            JsonObject data = new JsonObject();
            data.addProperty("id", auth.uuid);
            if (auth.confirmed == null && System.currentTimeMillis() <= auth.expires) {
                data.addProperty("screen", "awaiting");
                data.addProperty("text", "Waiting for the confirmation on the token app.");
            } else if (auth.confirmed == null || !auth.confirmed) {
                data.addProperty("screen", "error");
                data.addProperty("text", auth.confirmed == null ? "The request expired." : "The request was refused.");
            } else {
                if (auth.outcome == null) auth.outcome = carryOut(bank, session, auth);
                data.addProperty("screen", "success");
                data.addProperty("text", "Confirmed.");
                data.add("bulkInfo", auth.outcome);
            }
            return bank.okData(data);
        });

        bank.on("softwareTokenProcessAuthorization", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("requestAuthorizationUUID"));
            if (auth == null || auth.confirmed == null || !auth.confirmed)
                return bank.error(CODE_AUTH_EXPIRED, "The request is not confirmed on the token app.");
            auth.processed = true;
            return bank.ok();
        });

        bank.on("softwareTokenSignPaymentOrders", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("requestAuthorizationUUID"));
            if (auth == null || auth.confirmed == null || !auth.confirmed)
                return bank.error(CODE_AUTH_EXPIRED, "The request is not confirmed on the token app.");
            for (String id : auth.paymentIds) {
                JsonObject payment = find(bank, session, id);
                if (payment != null && operations(payment).get("CanISign").getAsBoolean()
                        && !sign(bank, session, payment, "SoftwareToken"))
                    return bank.error(CODE_REFUSED, "Payment " + id + " can't be signed.");
            }
            return bank.ok();
        });

        // The token app's side: confirm (or refuse) a request; without an id, the newest one still waiting.
        bank.on("standin/confirmToken", call -> {
            Authorization auth = call.param("id") == null ? null : authorizations.get(call.param("id"));
            if (call.param("id") == null) {
                for (Authorization a : authorizations.values())
                    if (a.type.equals("AuthorizationSoftwareToken") && a.confirmed == null
                            && (auth == null || a.expires > auth.expires)) auth = a;
            }
            if (auth == null) return bank.error(CODE_REFUSED, "Unknown request.");
            auth.confirmed = !"1".equals(call.param("reject"));
            System.out.println("[stand-in token] request " + auth.uuid + (auth.confirmed ? " confirmed" : " refused"));
            return bank.ok();
        });

        // ---- Between own accounts: request, process, sign, send ----

        bank.on("RequestAuthorizationBetweenOwnAccounts", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject payment = find(bank, session, call.param("paymentID"));
            if (payment == null || !"pending".equals(str(payment, "status"))
                    || !str(payment.getAsJsonObject("Incarnation"), "Digest").equals(call.param("paymentDigest")))
                return bank.error(CODE_REFUSED, "The payment is unknown or has changed.");
            List<String> ids = new ArrayList<>();
            ids.add(str(payment, "ID"));
            Authorization auth = newAuthorization(bank, authorizations, "own", "", ids, session);
            JsonObject data = new JsonObject();
            data.addProperty("expireDate", auth.expireDate);
            data.addProperty("authorizationID", auth.uuid);
            return bank.okData(data);
        });

        bank.on("ProcessAuthorizationBetweenOwnAccounts", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            Authorization auth = live(authorizations, session, call.param("authorizationID"));
            JsonObject payment = find(bank, session, call.param("paymentID"));
            if (auth == null || payment == null || !auth.paymentIds.contains(str(payment, "ID"))
                    || !str(payment.getAsJsonObject("Incarnation"), "Digest").equals(call.param("paymentDigest")))
                return bank.error(CODE_AUTH_EXPIRED, "The authorization is unknown or expired.");
            auth.processed = true;
            JsonObject body = new JsonObject();
            body.addProperty("data", "OK");
            return bank.ok(body);
        });

        bank.on("SignPaymentOrderBetweenOwnAccounts", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject payment = find(bank, session, call.param("paymentID"));
            Authorization auth = null;
            for (Authorization a : authorizations.values())
                if (a.type.equals("own") && a.processed && a.user.equals(session.id) && payment != null
                        && a.paymentIds.contains(str(payment, "ID"))) auth = a;
            if (auth == null) return bank.error(CODE_AUTH_EXPIRED, "The authorization is not confirmed.");
            if (!sign(bank, session, payment, "Session")) return bank.error(CODE_REFUSED, "The payment can't be signed.");
            authorizations.remove(auth.uuid);
            JsonObject data = new JsonObject();
            data.addProperty("expireDate", auth.expireDate);
            data.addProperty("authorizationID", auth.uuid);
            return bank.okData(data);
        });

        bank.on("SendPaymentOrderBetweenOwnAccounts", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject payment = find(bank, session, call.param("paymentID"));
            if (!send(bank, session, payment)) return bank.error(CODE_REFUSED, "The payment can't be sent.");
            return bank.okData(new JsonObject());
        });
    }

    // ---- payments ----

    /** The user's payments (those whose payer account one of the user's companies owns) with this status. */
    static List<JsonObject> paymentsOf(BankStandIn bank, BankStandIn.Session session, String status) {
        List<JsonObject> list = new ArrayList<>();
        if (!bank.state.has("payments")) return list;
        List<String> ibans = new ArrayList<>();
        for (JsonObject account : AccountsEndpoints.accountsOf(bank, session)) ibans.add(str(account, "IBAN"));
        for (JsonElement element : bank.state.getAsJsonArray("payments")) {
            JsonObject payment = element.getAsJsonObject();
            if ((status == null || status.equals(str(payment, "status")))
                    && ibans.contains(str(payment.getAsJsonObject("Document"), "PayerAccountIBAN")))
                list.add(payment);
        }
        return list;
    }

    static JsonObject find(BankStandIn bank, BankStandIn.Session session, String id) {
        if (id == null) return null;
        for (JsonObject payment : paymentsOf(bank, session, null))
            if (id.equals(str(payment, "ID"))) return payment;
        return null;
    }

    static JsonObject operations(JsonObject payment) {
        if (!payment.has("PaymentOrderAllowedOperations")) payment.add("PaymentOrderAllowedOperations", new JsonObject());
        JsonObject operations = payment.getAsJsonObject("PaymentOrderAllowedOperations");
        for (String key : new String[]{"CanIEdit", "CanIDelete", "CanISend", "CanISign", "CanISendAfterSign", "Expired"})
            if (!operations.has(key)) operations.addProperty(key, false);
        return operations;
    }

    /** Signs a pending payment that may be signed: it gets the user's signature and can then be sent. */
    static boolean sign(BankStandIn bank, BankStandIn.Session session, JsonObject payment, String type) {
        if (payment == null || !"pending".equals(str(payment, "status"))) return false;
        JsonObject operations = operations(payment);
        if (!operations.get("CanISign").getAsBoolean()) return false;
        operations.addProperty("CanISign", false);
        operations.addProperty("CanISendAfterSign", false);
        operations.addProperty("CanISend", true);
        operations.addProperty("CanIEdit", false);
        String now = new SimpleDateFormat(DATE_TIME).format(new Date());
        JsonObject person = new JsonObject();
        person.addProperty("ApersonID", str(session.user, "clientNumber"));
        person.addProperty("Name", str(session.user, "customerName"));
        JsonObject info = new JsonObject();
        info.addProperty("DateTime", now);
        JsonObject token = session.user.has("token") ? session.user.getAsJsonObject("token") : new JsonObject();
        info.addProperty("CertificateSerialNumber", type.equals("SMS") ? "CERT-" + str(session.user, "clientNumber") : "");
        info.addProperty("TokenSerialNumber", str(token, "TokenSerialNumber"));
        JsonObject signature = new JsonObject();
        signature.add("APerson", person);
        signature.addProperty("Type", type);
        signature.addProperty("DateSigned", now);
        signature.add("SignatureInfo", info);
        if (!payment.has("PaymentOrderSignatures")) payment.add("PaymentOrderSignatures", new JsonObject());
        JsonObject signatures = payment.getAsJsonObject("PaymentOrderSignatures");
        if (!signatures.has("Item")) signatures.add("Item", new JsonArray());
        signatures.getAsJsonArray("Item").add(signature);
        return true;
    }

    /**
     * Sends a signed pending payment: it moves to the archive, the payer account is debited and a
     * payee account of the bank's is credited.
     */
    static boolean send(BankStandIn bank, BankStandIn.Session session, JsonObject payment) {
        if (payment == null || !"pending".equals(str(payment, "status"))) return false;
        if (!operations(payment).get("CanISend").getAsBoolean()) return false;
        JsonObject document = payment.getAsJsonObject("Document");
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(document, "Amount").trim());
        } catch (NumberFormatException e) {
            return false;
        }
        JsonObject payer = accountByIban(bank, str(document, "PayerAccountIBAN"));
        if (payer == null) return false;
        JsonObject payee = accountByIban(bank, str(document, "PayeeAccountIBAN"));
        // The amount is in the payment's currency; each account moves by it in its own currency.
        String currency = str(document.getAsJsonObject("CCY"), "SWIFTCode");
        BigDecimal debit = inCurrencyOf(bank, amount, currency, payer);
        BigDecimal credit = payee == null ? BigDecimal.ZERO : inCurrencyOf(bank, amount, currency, payee);
        if (debit == null || credit == null) return false;
        addToBalance(payer, debit.negate());
        if (payee != null) addToBalance(payee, credit);
        String now = new SimpleDateFormat(DATE_TIME).format(new Date());
        int number = bank.state.getAsJsonArray("payments").size() + 1;
        JsonObject sent = new JsonObject();
        sent.addProperty("ID", number);
        sent.addProperty("SendDate", now);
        sent.addProperty("AccDateOfTheFirstAttemptToSend", now);
        sent.addProperty("ProcessTimeStamp", now);
        sent.addProperty("PaymentDate", now);
        sent.addProperty("ValDate", now);
        sent.addProperty("RefID", String.format("REF%09d", Math.abs(str(payment, "ID").hashCode()) % 1000000000));
        sent.addProperty("AutoIncrement", number);
        sent.addProperty("Channel", "PhoneAndroid");
        payment.add("PaymentOrderSend", sent);
        payment.add("PaymentState", JsonParser.parseString("{\"StatusID\":\"SENT\","
                + "\"StatusName\":{\"Value\":[{\"Lang\":\"en_US\",\"Value\":\"Sent\"},{\"Lang\":\"bg_BG\",\"Value\":\"Изпратен\"}]},"
                + "\"UIStatusDescription\":{\"Value\":[{\"Lang\":\"en_US\",\"Value\":\"Sent to the bank\"},{\"Lang\":\"bg_BG\",\"Value\":\"Изпратен към банката\"}]}}"));
        JsonObject operations = operations(payment);
        for (String key : new String[]{"CanIEdit", "CanIDelete", "CanISend", "CanISign", "CanISendAfterSign"})
            operations.addProperty(key, false);
        payment.addProperty("status", "archive");
        return true;
    }

    /** The amount in the account's currency (the transfers area's rates), or null when it can't be converted. */
    static BigDecimal inCurrencyOf(BankStandIn bank, BigDecimal amount, String currency, JsonObject account) {
        String target = str(account.getAsJsonObject("accCommonInfo"), "AccountCurency");
        if (currency.isEmpty() || currency.equals(target)) return amount;
        try {
            return TransferEndpoints.convert(bank, amount, currency, target);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void addToBalance(JsonObject account, BigDecimal change) {
        JsonObject info = account.getAsJsonObject("accCommonInfo");
        info.addProperty("AccountBalance", new BigDecimal(str(info, "AccountBalance")).add(change)
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    }

    static JsonObject accountByIban(BankStandIn bank, String iban) {
        if (iban == null || iban.isEmpty() || !bank.state.has("accounts")) return null;
        for (JsonElement element : bank.state.getAsJsonArray("accounts"))
            if (iban.equals(str(element.getAsJsonObject(), "IBAN"))) return element.getAsJsonObject();
        return null;
    }

    // ---- authorizations ----

    /** The IDs of a JSON array of {"id","digest"} when every one is a pending payment of the user with that digest, else null. */
    static List<String> checkedPayments(BankStandIn bank, BankStandIn.Session session, String json) {
        List<String> ids = new ArrayList<>();
        JsonArray array;
        try {
            array = JsonParser.parseString(json == null ? "[]" : json).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            JsonObject payment = find(bank, session, str(item, "id"));
            if (payment == null || !"pending".equals(str(payment, "status"))
                    || !str(payment.getAsJsonObject("Incarnation"), "Digest").equals(str(item, "digest")))
                return null;
            ids.add(str(payment, "ID"));
        }
        return ids;
    }

    static List<String> idsOf(String json) {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(json == null ? "[]" : json).getAsJsonArray())
                ids.add(str(element.getAsJsonObject(), "id"));
        } catch (RuntimeException ignored) {
            // a malformed list names no payment
        }
        return ids;
    }

    static Authorization newAuthorization(BankStandIn bank, Map<String, Authorization> all, String type, String target,
                                          List<String> ids, BankStandIn.Session session) {
        Authorization auth = new Authorization(bank.newId(), type, target, ids, session.id, System.currentTimeMillis());
        all.put(auth.uuid, auth);
        return auth;
    }

    /** A request of this session that has not expired, or null. */
    static Authorization live(Map<String, Authorization> all, BankStandIn.Session session, String uuid) {
        Authorization auth = uuid == null ? null : all.get(uuid);
        if (auth == null || !auth.user.equals(session.id) || System.currentTimeMillis() > auth.expires) return null;
        return auth;
    }

    /** Checks the one-time code and the signing PIN of an SMS request. */
    static JsonObject process(BankStandIn bank, Map<String, Authorization> all, BankStandIn.Session session,
                              String uuid, String code, String pin) {
        Authorization auth = live(all, session, uuid);
        if (auth == null || auth.code == null) return bank.error(CODE_AUTH_EXPIRED, "The authorization has expired. Please start again.");
        if (code == null || !code.equals(auth.code)) return bank.error(CODE_WRONG_CODE, "Wrong SMS code.");
        String expected = bank.state.has("signing") ? str(bank.state.getAsJsonObject("signing"), "pin") : "";
        if (pin == null || !pin.equals(expected)) return bank.error(CODE_WRONG_PIN, "Wrong PIN.");
        auth.processed = true;
        return bank.ok();
    }

    static JsonObject authorizationAnswer(BankStandIn bank, Authorization auth, JsonObject extra) {
        JsonObject data = extra == null ? new JsonObject() : extra;
        data.addProperty("expireDate", auth.expireDate);
        data.addProperty("authorizationUUID", auth.uuid);
        return bank.okData(data);
    }

    /** How the user signs in bulk: by software token, by SMS with a certificate, or within the session. */
    static String authorizationType(BankStandIn.Session session) {
        JsonObject token = session.user.has("token") ? session.user.getAsJsonObject("token") : new JsonObject();
        String software = str(token, "softwareTokenAvailable");
        if (software.equalsIgnoreCase("true") || software.equals("1")) return "AuthorizationSoftwareToken";
        if ("SMS".equals(str(token, "signatureMethod")) && "1".equals(str(token, "certificateAvailableFlag")))
            return "AuthorizationCertificateSoftOnServer";
        return "AuthorizationSessionSign";
    }

    static void announceToken(Authorization auth) {
        System.out.println("[stand-in token] request " + auth.uuid + " waits for the token app: confirm with "
                + "GET /BUSINESS/standin/confirmToken?id=" + auth.uuid);
    }

    /** Signs (and with SIGN_AND_SEND also sends) the payments of a confirmed token request, as bulkInfo tells it. */
    static JsonObject carryOut(BankStandIn bank, BankStandIn.Session session, Authorization auth) {
        boolean andSend = auth.target.equals("SIGN_AND_SEND");
        JsonArray signSuccess = new JsonArray(), signFailed = new JsonArray(), sendSuccess = new JsonArray(), sendFailed = new JsonArray();
        for (String id : auth.paymentIds) {
            JsonObject payment = find(bank, session, id);
            boolean signed = payment != null && (!operations(payment).get("CanISign").getAsBoolean()
                    || sign(bank, session, payment, "SoftwareToken"));
            (signed ? signSuccess : signFailed).add(id);
            if (andSend && signed) (send(bank, session, payment) ? sendSuccess : sendFailed).add(id);
        }
        JsonObject payments = new JsonObject();
        payments.add("signSuccess", signSuccess);
        payments.add("signFailed", signFailed);
        payments.add("sendSuccess", sendSuccess);
        payments.add("sendFailed", sendFailed);
        JsonObject info = new JsonObject();
        info.addProperty("isBulk", auth.paymentIds.size() > 1);
        info.addProperty("processingError", false);
        info.addProperty("processingFinished", true);
        info.addProperty("signingError", signFailed.size() > 0);
        info.addProperty("signingFinished", true);
        info.addProperty("sendingError", sendFailed.size() > 0);
        info.addProperty("sendingFinished", andSend);
        info.add("payments", payments);
        return info;
    }

    /** "Sends" the ten-digit signing code: printed with the SMS prefix and kept in bank.smsLog. */
    static String sendSigningSms(BankStandIn bank, SecureRandom random, String text) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SMS_DIGITS; i++) code.append(random.nextInt(10));
        synchronized (bank) {
            bank.smsLog.add(code.toString());
        }
        System.out.println("[stand-in SMS] " + text + ": " + code);
        return code.toString();
    }

    // ---- small helpers ----

    static JsonObject list(BankStandIn bank, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("Item", items);
        return bank.okData(items.size(), data);
    }

    static JsonObject success(boolean ok) {
        JsonObject result = new JsonObject();
        result.addProperty("success", ok);
        return result;
    }

    static String createDate(JsonObject payment) {
        return str(payment.getAsJsonObject("Incarnation"), "CreateDate");
    }

    static String str(Map<String, String> params, String key) {
        return params.get(key) == null ? "" : params.get(key);
    }

    static String str(JsonObject object, String key) {
        return AccountsEndpoints.str(object, key);
    }
}
