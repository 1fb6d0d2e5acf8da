/*
 * Accounts, balances and transactions of the logged-in user's companies: the home screen, the
 * assets tab (accounts, deposits), loans, account renaming and the home-screen accounts choice.
 * State: "accounts" (each with accCommonInfo as the app reads it, loan fields at the top level)
 * and "ledger" (account number -> its entries; Status HOLD / MEMO, anything else is posted).
 * The chosen home-screen accounts live in the user as "homeScreenAccounts", which login sends.
 */
package bankstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class AccountsEndpoints {

    /** Error code for a request the stand-in refuses (unknown account, bad parameter). */
    static final int CODE_REFUSED = 100;
    /** How many home-screen accounts one user may choose (slots 1..5). */
    static final int HOME_SLOTS = 5;

    private AccountsEndpoints() {
    }

    static void register(BankStandIn bank) {
        bank.on("getBankAccountsWithDetails", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonArray data = new JsonArray();
            for (JsonObject account : accountsOf(bank, session)) {
                JsonObject copy = account.deepCopy();
                // The app shows an account's name under "Alias" too (between own accounts): the
                // same name, renames included.
                JsonObject info = copy.getAsJsonObject("accCommonInfo");
                info.addProperty("Alias", str(info, "AccountName"));
                data.add(copy);
            }
            return bank.okData(data.size(), data);
        });

        bank.on("transactions", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject account = find(bank, session, call.param("application"), call.param("accountNumber"));
            if (account == null) return bank.error(CODE_REFUSED, "Unknown account.");
            return bank.ok(transactions(bank, account, call));
        });

        bank.on("accountRename", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonObject account = find(bank, session, call.param("application"), call.param("accountNumber"));
            if (account == null) return bank.error(CODE_REFUSED, "Unknown account.");
            String name = call.param("newAccountName") == null ? "" : call.param("newAccountName").trim();
            if (name.isEmpty() || name.length() > 40) return bank.error(CODE_REFUSED, "Invalid account name.");
            account.getAsJsonObject("accCommonInfo").addProperty("AccountName", name);
            JsonObject data = new JsonObject();
            data.addProperty("success2500", true);
            data.addProperty("success2510", true);
            return bank.okData(data);
        });

        bank.on("setPreferenceAccounInformation", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonArray chosen = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (int slot = 0; slot <= HOME_SLOTS; slot++) {
                String application = call.param("Application" + slot);
                String number = call.param("AccountNumber" + slot);
                if (application == null && number == null) continue;
                if (find(bank, session, application, number) == null)
                    return bank.error(CODE_REFUSED, "Unknown account " + number + ".");
                if (!seen.add(number)) return bank.error(CODE_REFUSED, "Account " + number + " chosen twice.");
                JsonObject entry = new JsonObject();
                entry.addProperty("index", slot);
                entry.addProperty("application", application);
                entry.addProperty("accountNumber", number);
                chosen.add(entry);
            }
            if (chosen.size() == 0) return bank.error(CODE_REFUSED, "Choose at least one account.");
            if (chosen.size() > HOME_SLOTS) return bank.error(CODE_REFUSED, "At most " + HOME_SLOTS + " accounts.");
            session.user.add("homeScreenAccounts", chosen);
            return bank.okData(chosen.size(), chosen.deepCopy());
        });

        bank.on("getPreferenceAccounInformation", call -> {
            BankStandIn.Session session = call.session();
            if (session == null) return bank.sessionEnded();
            JsonArray home = session.user.has("homeScreenAccounts")
                    ? session.user.getAsJsonArray("homeScreenAccounts") : new JsonArray();
            JsonObject data = new JsonObject();
            int n = 0;
            for (JsonElement element : home) {
                JsonObject entry = element.getAsJsonObject();
                n++;
                JsonObject account = find(bank, session, str(entry, "application"), str(entry, "accountNumber"));
                data.addProperty("application" + n, str(entry, "application"));
                data.addProperty("accountNumber" + n, str(entry, "accountNumber"));
                if (account == null) {
                    data.addProperty("errorCode" + n, CODE_REFUSED);
                    data.addProperty("errorDescription" + n, "Account not available.");
                    continue;
                }
                JsonObject info = account.getAsJsonObject("accCommonInfo");
                data.addProperty("errorCode" + n, 0);
                data.addProperty("errorDescription" + n, "");
                data.addProperty("accountName" + n, str(info, "AccountName"));
                data.addProperty("accountBalance" + n, str(info, "AccountBalance"));
                data.addProperty("accountCurrency" + n, str(info, "AccountCurency"));
                data.addProperty("accountIBAN" + n, str(account, "IBAN"));
                // The app's model reads this key with a Cyrillic first letter.
                data.addProperty("\u0430ccountOwnerClientNumber" + n, str(info, "AccountOwnerClientNumber"));
            }
            return bank.okData(data);
        });
    }

    /** The accounts owned by the companies the session's user represents. */
    static List<JsonObject> accountsOf(BankStandIn bank, BankStandIn.Session session) {
        Set<String> owners = new HashSet<>();
        if (session.user.has("companies")) {
            for (JsonElement company : session.user.getAsJsonArray("companies"))
                owners.add(str(company.getAsJsonObject(), "RepresentedCompanyClientNumber"));
        }
        List<JsonObject> list = new ArrayList<>();
        if (!bank.state.has("accounts")) return list;
        for (JsonElement element : bank.state.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (owners.contains(str(account.getAsJsonObject("accCommonInfo"), "AccountOwnerClientNumber")))
                list.add(account);
        }
        return list;
    }

    /** One of the user's accounts by number (leading zeros ignored) and, when given, application. */
    static JsonObject find(BankStandIn bank, BankStandIn.Session session, String application, String number) {
        if (number == null) return null;
        for (JsonObject account : accountsOf(bank, session)) {
            JsonObject info = account.getAsJsonObject("accCommonInfo");
            if (stripZeros(str(info, "AccountNumber")).equals(stripZeros(number))
                    && (application == null || application.isEmpty() || application.equals(str(info, "Application"))))
                return account;
        }
        return null;
    }

    /**
     * One page of an account's ledger, newest first. Filters: DateFrom/DateTo (on EffectiveDate),
     * TransactionType (CR/DR), SearchText (a JSON array of words; an entry matches when any word is
     * in its texts). Paging: Limit entries from the Begin cursor; when more remain, the four cursor
     * fields name the next entry and the last one of the filtered list, otherwise they are absent.
     */
    static JsonObject transactions(BankStandIn bank, JsonObject account, BankStandIn.Call call) {
        String number = str(account.getAsJsonObject("accCommonInfo"), "AccountNumber");
        JsonArray ledger = bank.state.has("ledger") && bank.state.getAsJsonObject("ledger").has(number)
                ? bank.state.getAsJsonObject("ledger").getAsJsonArray(number) : new JsonArray();

        List<String> words = new ArrayList<>();
        String search = call.param("SearchText");
        if (search != null && !search.isEmpty()) {
            for (JsonElement word : JsonParser.parseString(search).getAsJsonArray()) {
                String w = word.getAsString().trim().toLowerCase(Locale.ROOT);
                if (!w.isEmpty()) words.add(w);
            }
        }
        String from = call.param("DateFrom");
        String to = call.param("DateTo");
        String type = call.param("TransactionType");

        JsonArray holds = new JsonArray();
        JsonArray memos = new JsonArray();
        List<JsonObject> posted = new ArrayList<>();
        int countBefore = 0;
        for (JsonElement element : ledger) {
            JsonObject entry = element.getAsJsonObject();
            String status = str(entry, "Status");
            if (!"HOLD".equals(status) && !"MEMO".equals(status)) countBefore++;
            String date = str(entry, "EffectiveDate");
            if (from != null && !from.isEmpty() && date.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && date.compareTo(to) > 0) continue;
            if (type != null && !type.isEmpty() && !type.equals(str(entry, "TransactionType"))) continue;
            if (!words.isEmpty() && !matches(entry, words)) continue;
            if ("HOLD".equals(status)) holds.add(entry.deepCopy());
            else if ("MEMO".equals(status)) memos.add(entry.deepCopy());
            else posted.add(entry);
        }
        posted.sort((a, b) -> {
            int byDate = str(b, "EffectiveDate").compareTo(str(a, "EffectiveDate"));
            return byDate != 0 ? byDate : Long.compare(seq(b), seq(a));
        });

        int start = 0;
        String beginDate = call.param("BeginEffectiveDate");
        String beginSeq = call.param("BeginSequenceNumber");
        if (beginDate != null && beginSeq != null) {
            while (start < posted.size() && (str(posted.get(start), "EffectiveDate").compareTo(beginDate) > 0
                    || (str(posted.get(start), "EffectiveDate").equals(beginDate)
                    && seq(posted.get(start)) > Long.parseLong(beginSeq)))) {
                start++;
            }
        }
        int limit = parseInt(call.param("Limit"), 50);
        int end = Math.min(posted.size(), start + Math.max(limit, 1));

        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) page.add(posted.get(i).deepCopy());
        JsonObject data = new JsonObject();
        if (end < posted.size()) {
            JsonObject next = posted.get(end);
            JsonObject last = posted.get(posted.size() - 1);
            data.addProperty("NextBeginEffectiveDate", str(next, "EffectiveDate"));
            data.addProperty("NextBeginSequenceNumber", String.valueOf(seq(next)));
            data.addProperty("EndEffectiveDate", str(last, "EffectiveDate"));
            data.addProperty("EndSequenceNumber", String.valueOf(seq(last)));
        }
        data.addProperty("CountOfItemsBeforeFiltering", countBefore);
        data.add("Holds", holds);
        data.add("Memos", memos);
        data.add("Transactions", page);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static boolean matches(JsonObject entry, List<String> words) {
        String text = (str(entry, "Description") + " " + str(entry, "Description2") + " "
                + str(entry, "Description3") + " " + str(entry, "PayorName") + " "
                + str(entry, "TransactionAmount")).toLowerCase(Locale.ROOT);
        for (String word : words) if (text.contains(word)) return true;
        return false;
    }

    private static long seq(JsonObject entry) {
        return entry.has("SequenceNumber") ? entry.get("SequenceNumber").getAsLong() : 0;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String stripZeros(String number) {
        int i = 0;
        while (i < number.length() - 1 && number.charAt(i) == '0') i++;
        return number.substring(i);
    }

    static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
