/*
 * Transfers: between own accounts, to another account (in the bank, other bank in BGN, budget,
 * SEPA, SWIFT), saving, editing and deleting an order, and payment templates.
 * State (stubs/bank-data.json):
 *   "transferAccountTypes"  allowedFrom / allowedTo / ifInToSkipInFrom account types;
 *   "transferRates"         currency -> {eurPer (EUR for one unit), spread}; buy/sell/fixing are
 *                           computed from them against the home currency (EUR, or BGN while
 *                           "isEuroAdopted" is "Pending");
 *   "transferTariff"        payment system -> {fixed, percent, min, max, currency};
 *   "transferDeadlines"     the 13 cut-off texts, keyed "1".."13" as the app reads them;
 *   "ibanBanks"             bank code (IBAN characters 5-8) -> {name, bic, blink};
 *   "ibanCountries"         IBAN country -> {cc, sepa, sepaInstant, eip, highRisk};
 *   "swiftCountries"        the list getCountriesForSWIFT answers;
 *   "companyInfo"           company client number -> {BULSTAT, isLegalRepresentative};
 *   "templates"             saved templates (the app's PaymentTemplate keys, plus
 *                           RepresentedCompanyClientNumber and "fields", the template details);
 *   "payments"              saved orders, shared with the pending area, in its shape
 *                           (PendingPaymentsModel: ID, Document, Incarnation, allowed operations,
 *                           signatures, "status" "pending" / "archive"); an order saved here also
 *                           carries "PaymentSystem", "accountNumberFrom", "applicationFrom" (and
 *                           "accountNumberTo", "applicationTo" between own accounts) and the
 *                           payment-system fields the app sent (BIC_SWIFT, liabilityPerson*, ...).
 * Checks on saving: a known source account of the user, an amount above zero, enough funds (the
 * amount converted to the source currency), a valid IBAN (mod 97) for other accounts.
 */
package bankstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class TransferEndpoints {

    /** Error code for an order the stand-in refuses (funds, amount, IBAN, unknown account). */
    static final int CODE_REFUSED = 100;

    private TransferEndpoints() {
    }

    static void register(BankStandIn bank) {
        bank.on("getFilteredAccounts", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonArray list = new JsonArray();
            for (JsonObject account : AccountsEndpoints.accountsOf(bank, session)) {
                if (!bool(account, "fromTransferAllowed") && !bool(account, "toTransferAllowed")) continue;
                JsonObject info = account.getAsJsonObject("accCommonInfo");
                JsonObject item = new JsonObject();
                item.addProperty("application", str(info, "Application"));
                item.addProperty("accountNumber", stripZeros(str(info, "AccountNumber")));
                list.add(item);
            }
            JsonObject filtered = new JsonObject();
            filtered.add("APAccounts", list);
            JsonObject data = new JsonObject();
            data.add("PaymentFilteredAccounts", filtered);
            return bank.okData(list.size(), data);
        });

        bank.on("getAccountTypesLists", call -> {
            if (call.session() == null) return bank.sessionEnded();
            return bank.okData(object(bank, "transferAccountTypes").deepCopy());
        });

        bank.on("getCurrencyRatesForTransfer", call -> {
            if (call.session() == null) return bank.sessionEnded();
            JsonObject data = new JsonObject();
            String home = homeCurrency(bank);
            for (String currency : object(bank, "transferRates").keySet()) {
                if (currency.equals(home)) continue;
                BigDecimal mid = homePer(bank, currency);
                BigDecimal spread = new BigDecimal(str(object(bank, "transferRates").getAsJsonObject(currency), "spread"));
                JsonObject rate = new JsonObject();
                rate.addProperty("buyRate", plain(mid.multiply(BigDecimal.ONE.subtract(spread))));
                rate.addProperty("sellRate", plain(mid.multiply(BigDecimal.ONE.add(spread))));
                rate.addProperty("fixing", plain(mid));
                data.add(currency, rate);
            }
            return bank.okData(data.size(), data);
        });

        bank.on("getDeadlinesForPaymentOperations", call -> {
            if (call.session() == null) return bank.sessionEnded();
            JsonObject deadlines = object(bank, "transferDeadlines");
            return bank.okData(deadlines.size(), deadlines.deepCopy());
        });

        bank.on("getTaxesForPaymentOperation", call -> {
            if (call.session() == null) return bank.sessionEnded();
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null) return bank.error(CODE_REFUSED, "Invalid amount.");
            String system = call.param("paymentSystem") == null ? "" : call.param("paymentSystem");
            if ("2".equals(call.param("priority"))) system = system + "_PRIORITY";
            JsonArray taxes = new JsonArray();
            JsonObject tax = new JsonObject();
            BigDecimal fee = fee(bank, system, amount);
            tax.addProperty("amount", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
            tax.addProperty("currencyCode", tariff(bank, system).has("currency")
                    ? str(tariff(bank, system), "currency") : homeCurrency(bank));
            tax.addProperty("type", "FEE");
            taxes.add(tax);
            return bank.okData(taxes);
        });

        bank.on("getInfoForIBAN", call -> {
            if (call.session() == null) return bank.sessionEnded();
            String iban = call.param("IBAN") == null ? "" : call.param("IBAN").trim().toUpperCase(Locale.ROOT);
            if (!isIbanValid(iban)) return bank.error(CODE_REFUSED, "Invalid IBAN.");
            JsonObject country = object(bank, "ibanCountries").getAsJsonObject(iban.substring(0, 2));
            JsonObject bankInfo = object(bank, "ibanBanks").getAsJsonObject(iban.substring(4, 8));
            JsonObject data = new JsonObject();
            data.addProperty("IsInEIP", country != null && bool(country, "eip"));
            data.addProperty("IsExEIP", country == null || !bool(country, "eip"));
            data.addProperty("CCYISOCode", 0);
            data.addProperty("IsHighRisk", country != null && bool(country, "highRisk"));
            data.addProperty("CountryCode", country == null ? 0 : country.get("cc").getAsInt());
            data.addProperty("BLINK", bankInfo != null && bool(bankInfo, "blink"));
            data.addProperty("SEPA", country != null && bool(country, "sepa"));
            data.addProperty("SEPAInstant", country != null && bool(country, "sepaInstant"));
            data.addProperty("BankBIC", bankInfo == null ? "" : str(bankInfo, "bic"));
            data.addProperty("BankName", bankInfo == null ? "" : str(bankInfo, "name"));
            return bank.okData(data);
        });

        bank.on("getCountriesForSWIFT", call -> {
            if (call.session() == null) return bank.sessionEnded();
            JsonArray countries = bank.state.has("swiftCountries")
                    ? bank.state.getAsJsonArray("swiftCountries").deepCopy() : new JsonArray();
            return bank.okData(countries.size(), countries);
        });

        // The hints are the descriptions the company already sent to this account, newest first.
        bank.on("getTransferDescriptionHints", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            String iban = call.param("accountTo") == null ? "" : call.param("accountTo").trim();
            Set<String> hints = new LinkedHashSet<>();
            List<JsonObject> payments = payments(bank);
            for (int i = payments.size() - 1; i >= 0 && hints.size() < 6; i--) {
                JsonObject payment = payments.get(i);
                JsonObject document = payment.has("Document") ? payment.getAsJsonObject("Document") : new JsonObject();
                if (iban.equalsIgnoreCase(str(document, "PayeeAccountIBAN")) && ownedBy(bank, session, payment)
                        && !str(document, "Details").isEmpty())
                    hints.add(str(document, "Details"));
            }
            JsonArray data = new JsonArray();
            for (String hint : hints) data.add(hint);
            return bank.okData(data);
        });

        bank.on("getRepresentativeStatus", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            String client = call.param("AccountOwnerClientNumber");
            if (!companies(session).contains(client)) return bank.error(CODE_REFUSED, "Unknown company.");
            JsonObject info = object(bank, "companyInfo").getAsJsonObject(client);
            JsonObject data = new JsonObject();
            data.addProperty("isLegalRepresentative", info == null ? "false" : str(info, "isLegalRepresentative"));
            data.addProperty("BULSTAT", info == null ? "" : str(info, "BULSTAT"));
            return bank.okData(data);
        });

        bank.on("SaveNewPaymentBetweenOwnAccounts", call -> saveOwn(bank, call, null));

        bank.on("UpdatePaymentBetweenOwnAccounts", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject payment = pending(bank, session, call.param("paymentID"));
            if (payment == null) return bank.error(CODE_REFUSED, "Unknown payment.");
            return saveOwn(bank, call, payment);
        });

        bank.on("SaveNewPaymentInDSK", call -> saveOther(bank, call, "inDSK", call.param("toCurrency")));
        bank.on("SaveNewPaymentOutsideDSKinBGN", call ->
                saveOther(bank, call, orDefault(call.param("paymentSystem"), "BISERA"), "BGN"));
        bank.on("SaveNewPaymentBiseraEUR", call -> saveOther(bank, call, "BISERA", "EUR"));
        bank.on("SaveNewPaymentToBudget", call ->
                saveOther(bank, call, orDefault(call.param("paymentSystem"), "BISERA"), homeCurrency(bank)));
        bank.on("SaveNewPaymentSEPA", call ->
                saveOther(bank, call, "YES".equalsIgnoreCase(call.param("instant")) ? "SEPA_INSTANT" : "SEPA", "EUR"));
        bank.on("SaveNewPaymentSWIFT", call -> saveOther(bank, call, "SWIFT", call.param("toCurrency")));

        bank.on("SaveNewFromTemplate", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject template = template(bank, session, call);
            if (template == null) return bank.error(CODE_REFUSED, "Unknown template.");
            JsonObject fields = templateFields(template);
            // The details carry the app's codes for other banks: 0 BISERA, 1 RINGS, 2 BLINK.
            String system = str(fields, "PaymentSystem");
            system = system.isEmpty() ? "inDSK" : "0".equals(system) ? "BISERA" : "1".equals(system) ? "RINGS"
                    : "2".equals(system) ? "BLINK" : system;
            return save(bank, session, call, system, str(template, "TransferCurrency"),
                    str(template, "IBANAccountTo"), str(template, "BeneficentName"), null);
        });

        bank.on("GetTemplateByClientId", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            String company = call.param("RepresentedCompanyClientNumber");
            if (!companies(session).contains(company)) return bank.error(CODE_REFUSED, "Unknown company.");
            JsonArray data = new JsonArray();
            for (JsonObject template : templates(bank)) {
                if (!company.equals(str(template, "RepresentedCompanyClientNumber"))) continue;
                JsonObject copy = template.deepCopy();
                copy.remove("fields");
                copy.remove("RepresentedCompanyClientNumber");
                data.add(copy);
            }
            return bank.okData(data.size(), data);
        });

        bank.on("GetTemplateDetails", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject template = template(bank, session, call);
            if (template == null) return bank.error(CODE_REFUSED, "Unknown template.");
            JsonArray fields = new JsonArray();
            fields.add(templateFields(template).deepCopy());
            JsonObject details = new JsonObject();
            details.add("fields", fields);
            JsonArray data = new JsonArray();
            data.add(details);
            return bank.okData(data);
        });

        bank.on("RenameTemplate", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject template = template(bank, session, call);
            if (template == null) return bank.error(CODE_REFUSED, "Unknown template.");
            String name = call.param("new_name") == null ? "" : call.param("new_name").trim();
            if (name.isEmpty() || name.length() > 35) return bank.error(CODE_REFUSED, "Invalid template name.");
            template.addProperty("template_name", name);
            template.addProperty("date_last_update", now());
            return bank.ok();
        });

        bank.on("DeleteTemplate", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject template = template(bank, session, call);
            if (template == null) return bank.error(CODE_REFUSED, "Unknown template.");
            bank.state.getAsJsonArray("templates").remove(template);
            return bank.ok();
        });
    }

    /** Saves a new order between own accounts, or updates {@code existing} with the same checks. */
    private static Object saveOwn(BankStandIn bank, BankStandIn.Call call, JsonObject existing) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        JsonObject to = AccountsEndpoints.find(bank, session, call.param("applicationTo"), call.param("accountNumberTo"));
        if (to == null || !bool(to, "toTransferAllowed")) return bank.error(CODE_REFUSED, "Unknown target account.");
        JsonObject toInfo = to.getAsJsonObject("accCommonInfo");
        if (stripZeros(str(toInfo, "AccountNumber")).equals(stripZeros(orDefault(call.param("accountNumberFrom"), ""))))
            return bank.error(CODE_REFUSED, "The source and the target account are the same.");
        JsonObject saved = save(bank, session, call, "myAccount", str(toInfo, "AccountCurency"),
                str(to, "IBAN"), str(toInfo, "AccountName"), existing);
        if (saved.getAsJsonObject("error").get("code").getAsInt() == 0) {
            JsonObject payment = pending(bank, session, saved.getAsJsonObject("data").get("id").getAsString());
            payment.addProperty("accountNumberTo", str(toInfo, "AccountNumber"));
            payment.addProperty("applicationTo", str(toInfo, "Application"));
        }
        return saved;
    }

    /** Saves an order to another account after the IBAN check. */
    private static Object saveOther(BankStandIn bank, BankStandIn.Call call, String system, String currency) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        String iban = orDefault(call.param("toIBAN"), "").trim().toUpperCase(Locale.ROOT);
        if (!isIbanValid(iban)) return bank.error(CODE_REFUSED, "Invalid IBAN.");
        if (orDefault(call.param("toName"), "").trim().isEmpty()) return bank.error(CODE_REFUSED, "The beneficiary name is missing.");
        JsonObject saved = save(bank, session, call, system, currency, iban, call.param("toName").trim(), null);
        if (saved.getAsJsonObject("error").get("code").getAsInt() == 0 && call.param("saveAsTemplate") != null) {
            JsonObject payment = pending(bank, session, saved.getAsJsonObject("data").get("id").getAsString());
            addTemplate(bank, session, payment, call);
        }
        return saved;
    }

    /**
     * The checks every order passes, then the order is stored as a pending payment (or
     * {@code existing} is updated). The amount is in {@code currency}; the funds check converts it to
     * the source account's currency as the app's rates do.
     */
    private static JsonObject save(BankStandIn bank, BankStandIn.Session session, BankStandIn.Call call,
                                   String system, String currency, String toIban, String toName, JsonObject existing) {
        JsonObject from = AccountsEndpoints.find(bank, session, call.param("applicationFrom"), call.param("accountNumberFrom"));
        if (from == null || !bool(from, "fromTransferAllowed")) return bank.error(CODE_REFUSED, "Unknown source account.");
        JsonObject fromInfo = from.getAsJsonObject("accCommonInfo");
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null || amount.signum() <= 0) return bank.error(CODE_REFUSED, "Invalid amount.");
        if (currency == null || currency.isEmpty()) currency = str(fromInfo, "AccountCurency");
        BigDecimal debit = convert(bank, amount, currency, str(fromInfo, "AccountCurency"));
        if (debit == null) return bank.error(CODE_REFUSED, "Unsupported currency.");
        BigDecimal balance = new BigDecimal(orDefault(str(fromInfo, "AccountBalance"), "0"));
        if (debit.compareTo(balance) > 0) return bank.error(CODE_REFUSED, "Insufficient funds.");
        String description = orDefault(call.param("description"), "");
        if (description.length() > 140) return bank.error(CODE_REFUSED, "The description is too long.");

        JsonObject payment = existing;
        if (payment == null) {
            payment = new JsonObject();
            String id = String.valueOf(nextPaymentId(bank));
            payment.addProperty("ID", id);
            payment.addProperty("PaymentIncarnationType", "PaymentOrder");
            payment.addProperty("status", "pending");
            payment.addProperty("RepresentedCompanyClientNumber", str(fromInfo, "AccountOwnerClientNumber"));
            JsonObject incarnation = new JsonObject();
            incarnation.addProperty("ID", id + "-1");
            incarnation.addProperty("PaymentIncarnationType", "PaymentOrder");
            incarnation.addProperty("CreateDate", now());
            incarnation.addProperty("ExpiryDate", OffsetDateTime.now(ZoneOffset.UTC).plusDays(45).withNano(0).toLocalDateTime().toString());
            incarnation.addProperty("Channel", "PhoneAndroid");
            JsonObject creator = new JsonObject();
            creator.addProperty("ApersonID", str(session.user, "clientNumber"));
            creator.addProperty("Locked", false);
            creator.addProperty("ApersonState", 1);
            creator.addProperty("ApersonCloseDate", "");
            creator.addProperty("OpCenter", "");
            creator.addProperty("AuthorizationMethod", 1);
            incarnation.add("Creator", creator);
            incarnation.add("PaymentOrderExtendedProperties", new JsonObject());
            payment.add("Document", new JsonObject());
            payment.add("Incarnation", incarnation);
            JsonObject signatures = new JsonObject();
            signatures.add("Item", new JsonArray());
            payment.add("PaymentOrderSignatures", signatures);
            if (!bank.state.has("payments")) bank.state.add("payments", new JsonArray());
            bank.state.getAsJsonArray("payments").add(payment);
        }
        JsonObject ccy = new JsonObject();
        ccy.addProperty("SWIFTCode", currency);
        String value = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject document = payment.getAsJsonObject("Document");
        document.addProperty("PayerName", companyName(session, str(fromInfo, "AccountOwnerClientNumber")));
        document.addProperty("PayerAccountIBAN", str(from, "IBAN"));
        document.addProperty("PayerAccountName", str(fromInfo, "AccountName"));
        document.addProperty("PayeeName", toName);
        document.addProperty("PayeeAccountIBAN", toIban);
        document.addProperty("Amount", value);
        document.add("CCY", ccy);
        document.addProperty("Details", description);
        document.addProperty("Details2", orDefault(call.param("descriptionAdditional"), ""));
        document.addProperty("SWIFTCode", orDefault(call.param("BIC_SWIFT"), ""));
        JsonObject incarnation = payment.getAsJsonObject("Incarnation");
        JsonObject bankAccount = new JsonObject();
        bankAccount.addProperty("BankAccountID", str(fromInfo, "AccountNumber"));
        incarnation.add("BankAccount", bankAccount);
        incarnation.addProperty("Amount", value);
        incarnation.add("CCY", ccy.deepCopy());
        JsonObject type = new JsonObject();
        type.addProperty("PaymentType", paymentType(system));
        type.addProperty("PaymentSubType", "myAccount".equals(system) ? 0 : 1);
        incarnation.add("PaymentType", type);
        incarnation.addProperty("ExecuteDate", orDefault(call.param("executeDate"), now()));
        incarnation.addProperty("Digest", bank.newId());
        payment.addProperty("PaymentSystem", system);
        payment.addProperty("accountNumberFrom", str(fromInfo, "AccountNumber"));
        payment.addProperty("applicationFrom", str(fromInfo, "Application"));
        for (String key : new String[]{"BIC_SWIFT", "toBankName", "toAddress", "toBankCountryCode", "expenses",
                "liabilityPersonName", "liabilityPersonTypeID", "liabilityPersonID", "paymentTypeCode"}) {
            if (call.param(key) != null) payment.addProperty(key, call.param(key));
        }

        JsonObject operations = new JsonObject();
        operations.addProperty("CanIEdit", "myAccount".equals(system));
        operations.addProperty("CanIDelete", true);
        operations.addProperty("CanISend", false);
        operations.addProperty("CanISign", true);
        operations.addProperty("CanISendAfterSign", true);
        operations.addProperty("Expired", false);
        payment.add("PaymentOrderAllowedOperations", operations.deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("success", 1);
        data.addProperty("id", str(payment, "ID"));
        data.addProperty("digest", str(incarnation, "Digest"));
        data.add("operations", operations);
        return bank.okData(data);
    }

    /** The app's payment type names for the pending list. */
    private static String paymentType(String system) {
        switch (system) {
            case "myAccount": return "InternalSingleCCY";
            case "inDSK": return "Internal";
            case "SEPA": case "SEPA_INSTANT": return "SEPA";
            case "SWIFT": return "SWIFT";
            default: return "DomesticBGN";
        }
    }

    private static String companyName(BankStandIn.Session session, String client) {
        if (session.user.has("companies"))
            for (JsonElement company : session.user.getAsJsonArray("companies"))
                if (client.equals(str(company.getAsJsonObject(), "RepresentedCompanyClientNumber")))
                    return str(company.getAsJsonObject(), "RepresentedCompanyName");
        return str(session.user, "customerName");
    }

    private static void addTemplate(BankStandIn bank, BankStandIn.Session session, JsonObject payment, BankStandIn.Call call) {
        if (!bank.state.has("templates")) bank.state.add("templates", new JsonArray());
        int number = 0;
        for (JsonObject template : templates(bank))
            number = Math.max(number, Integer.parseInt(orDefault(str(template, "template_number"), "0")));
        String[] type = templateType(str(payment, "PaymentSystem"));
        JsonObject template = new JsonObject();
        template.addProperty("RepresentedCompanyClientNumber", str(payment, "RepresentedCompanyClientNumber"));
        template.addProperty("customer_id_template_creator", str(session.user, "clientNumber"));
        template.addProperty("template_type", type[0]);
        template.addProperty("template_subtype", type[1]);
        template.addProperty("template_number", String.valueOf(number + 1));
        template.addProperty("template_name", str(payment.getAsJsonObject("Document"), "PayeeName"));
        template.addProperty("template_statut", call.param("saveAsTemplate"));
        template.addProperty("ApplicationFrom", str(payment, "applicationFrom"));
        template.addProperty("AccountFrom", str(payment, "accountNumberFrom"));
        template.addProperty("TransferCurrency", str(payment.getAsJsonObject("Document").getAsJsonObject("CCY"), "SWIFTCode"));
        template.addProperty("AmountTo", str(payment.getAsJsonObject("Document"), "Amount"));
        template.addProperty("IBANAccountTo", str(payment.getAsJsonObject("Document"), "PayeeAccountIBAN"));
        template.addProperty("BeneficentName", str(payment.getAsJsonObject("Document"), "PayeeName"));
        template.addProperty("customer_id_template_last_update", str(session.user, "clientNumber"));
        template.addProperty("date_last_update", now());
        JsonObject fields = new JsonObject();
        fields.addProperty("Description1", str(payment.getAsJsonObject("Document"), "Details"));
        fields.addProperty("Description2", str(payment.getAsJsonObject("Document"), "Details2"));
        fields.addProperty("PaymentSystem", str(payment, "PaymentSystem"));
        template.add("fields", fields);
        bank.state.getAsJsonArray("templates").add(template);
    }

    /** The app's template type codes (PaymentTemplate.is*Type) for a payment system. */
    private static String[] templateType(String system) {
        switch (system) {
            case "inDSK": return new String[]{"100", "008"};
            case "SEPA": case "SEPA_INSTANT": return new String[]{"108", "000"};
            case "SWIFT": return new String[]{"105", "000"};
            case "TARGET_2": return new String[]{"106", "000"};
            default: return new String[]{"100", "000"};
        }
    }

    private static JsonObject template(BankStandIn bank, BankStandIn.Session session, BankStandIn.Call call) {
        String company = call.param("RepresentedCompanyClientNumber");
        if (!companies(session).contains(company)) return null;
        for (JsonObject template : templates(bank)) {
            if (company.equals(str(template, "RepresentedCompanyClientNumber"))
                    && str(template, "template_type").equals(call.param("template_type"))
                    && str(template, "template_subtype").equals(call.param("template_subtype"))
                    && str(template, "template_number").equals(call.param("template_number")))
                return template;
        }
        return null;
    }

    private static JsonObject templateFields(JsonObject template) {
        return template.has("fields") ? template.getAsJsonObject("fields") : new JsonObject();
    }

    private static List<JsonObject> templates(BankStandIn bank) {
        List<JsonObject> list = new ArrayList<>();
        if (bank.state.has("templates"))
            for (JsonElement element : bank.state.getAsJsonArray("templates")) list.add(element.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> payments(BankStandIn bank) {
        List<JsonObject> list = new ArrayList<>();
        if (bank.state.has("payments"))
            for (JsonElement element : bank.state.getAsJsonArray("payments")) list.add(element.getAsJsonObject());
        return list;
    }

    /** A pending payment of one of the user's companies, or null. */
    private static JsonObject pending(BankStandIn bank, BankStandIn.Session session, String id) {
        if (id == null) return null;
        for (JsonObject payment : payments(bank)) {
            if (id.equals(str(payment, "ID")) && "pending".equals(str(payment, "status")) && ownedBy(bank, session, payment))
                return payment;
        }
        return null;
    }

    /** As in the pending area: a payment belongs to the company that owns its payer account. */
    private static boolean ownedBy(BankStandIn bank, BankStandIn.Session session, JsonObject payment) {
        String payer = payment.has("Document") ? str(payment.getAsJsonObject("Document"), "PayerAccountIBAN") : "";
        for (JsonObject account : AccountsEndpoints.accountsOf(bank, session))
            if (payer.equalsIgnoreCase(str(account, "IBAN"))) return true;
        return false;
    }

    private static Set<String> companies(BankStandIn.Session session) {
        Set<String> owners = new LinkedHashSet<>();
        if (session.user.has("companies"))
            for (JsonElement company : session.user.getAsJsonArray("companies"))
                owners.add(str(company.getAsJsonObject(), "RepresentedCompanyClientNumber"));
        return owners;
    }

    private static long nextPaymentId(BankStandIn bank) {
        long max = 500000;
        for (JsonObject payment : payments(bank)) {
            try {
                max = Math.max(max, Long.parseLong(str(payment, "ID")));
            } catch (NumberFormatException ignored) {
                // ids made elsewhere need not be numbers
            }
        }
        return max + 1;
    }

    static String homeCurrency(BankStandIn bank) {
        return bank.state.has("isEuroAdopted") && "Pending".equals(bank.state.get("isEuroAdopted").getAsString()) ? "BGN" : "EUR";
    }

    /** Units of the home currency for one unit of {@code currency}. */
    static BigDecimal homePer(BankStandIn bank, String currency) {
        JsonObject rates = object(bank, "transferRates");
        if (!rates.has(currency) || !rates.has(homeCurrency(bank))) return null;
        BigDecimal eurPer = new BigDecimal(str(rates.getAsJsonObject(currency), "eurPer"));
        BigDecimal homeEurPer = new BigDecimal(str(rates.getAsJsonObject(homeCurrency(bank)), "eurPer"));
        return eurPer.divide(homeEurPer, 6, RoundingMode.HALF_UP);
    }

    /**
     * {@code amount} of {@code currency} in {@code target}, the way the app computes it: the bank
     * sells the currency it pays out and buys the one it takes.
     */
    static BigDecimal convert(BankStandIn bank, BigDecimal amount, String currency, String target) {
        if (currency.equals(target)) return amount;
        String home = homeCurrency(bank);
        JsonObject rates = object(bank, "transferRates");
        BigDecimal rate;
        if (target.equals(home)) {
            BigDecimal mid = homePer(bank, currency);
            if (mid == null) return null;
            rate = mid.multiply(BigDecimal.ONE.add(new BigDecimal(str(rates.getAsJsonObject(currency), "spread"))));
        } else if (currency.equals(home)) {
            BigDecimal mid = homePer(bank, target);
            if (mid == null) return null;
            BigDecimal buy = mid.multiply(BigDecimal.ONE.subtract(new BigDecimal(str(rates.getAsJsonObject(target), "spread"))));
            rate = BigDecimal.ONE.divide(buy, 6, RoundingMode.HALF_UP);
        } else {
            BigDecimal toHome = convert(bank, BigDecimal.ONE, currency, home);
            BigDecimal toTarget = toHome == null ? null : convert(bank, toHome, home, target);
            if (toTarget == null) return null;
            rate = toTarget;
        }
        return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    /** The fee of the tariff: percent of the amount kept between min and max, plus the fixed part. */
    static BigDecimal fee(BankStandIn bank, String system, BigDecimal amount) {
        JsonObject tariff = tariff(bank, system);
        BigDecimal fee = amount.multiply(new BigDecimal(orDefault(str(tariff, "percent"), "0")))
                .divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
        if (tariff.has("min")) fee = fee.max(new BigDecimal(str(tariff, "min")));
        if (tariff.has("max")) fee = fee.min(new BigDecimal(str(tariff, "max")));
        return fee.add(new BigDecimal(orDefault(str(tariff, "fixed"), "0")));
    }

    private static JsonObject tariff(BankStandIn bank, String system) {
        JsonObject tariffs = object(bank, "transferTariff");
        if (tariffs.has(system)) return tariffs.getAsJsonObject(system);
        if (system.endsWith("_PRIORITY") && tariffs.has(system.substring(0, system.length() - 9)))
            return tariffs.getAsJsonObject(system.substring(0, system.length() - 9));
        return tariffs.has("default") ? tariffs.getAsJsonObject("default") : new JsonObject();
    }

    /** The IBAN check: 15 to 34 letters and digits whose mod 97 is 1. */
    static boolean isIbanValid(String iban) {
        if (iban == null || !iban.matches("[A-Z]{2}[0-9]{2}[0-9A-Z]{11,30}")) return false;
        String moved = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : moved.toCharArray()) digits.append(Character.digit(c, 36));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static BigDecimal amount(String value) {
        if (value == null) return null;
        try {
            return new BigDecimal(value.replace(" ", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject object(BankStandIn bank, String key) {
        return bank.state.has(key) ? bank.state.getAsJsonObject(key) : new JsonObject();
    }

    private static String plain(BigDecimal value) {
        return value.setScale(6, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toLocalDateTime().toString();
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && ((JsonPrimitive) value).isBoolean() && value.getAsBoolean();
    }

    private static String str(JsonObject object, String key) {
        return AccountsEndpoints.str(object, key);
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String stripZeros(String number) {
        String stripped = number.replaceFirst("^0+", "");
        return stripped.isEmpty() ? "0" : stripped;
    }
}
