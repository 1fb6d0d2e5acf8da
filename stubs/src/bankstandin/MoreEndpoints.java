/*
 * Stand-in endpoints of the More tab: getCurrencyRates (exchange rates, today's or of a past date),
 * getBankObjects_v2 (branches and ATMs for the map) and ChangeCustomerPassword. The older Java
 * screens call them through JsonParser (a GET or a form POST). State in stubs/bank-data.json:
 *   "currencyRates": the rate table, packs of {"date": "yyyy-MM-ddTHH:mm:ss", "rates": [...]};
 *   "bankObjects":   by the objectType the app sends ("ATM", "Branch"): {"lastModified", "data"};
 *   "users":         the login area's users; a changed password is kept as "passwordHash".
 */
package bankstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class MoreEndpoints {

    /** The login area's answer for a wrong user name or password. */
    static final int WRONG_CREDENTIALS = 1;
    static final int UNKNOWN_OBJECT_TYPE = 40;

    private final BankStandIn bank;

    private MoreEndpoints(BankStandIn bank) {
        this.bank = bank;
    }

    static void register(BankStandIn bank) {
        MoreEndpoints more = new MoreEndpoints(bank);
        bank.on("getCurrencyRates", more::currencyRates);
        bank.on("getBankObjects_v2", more::bankObjects);
        bank.on("ChangeCustomerPassword", more::changePassword);
    }

    /**
     * Without forDate (the screen's first GET): the packs of the newest date in the table that is
     * not after today. With forDate "yyyyMMdd": the packs of that date, none when the table has
     * no rates for it. Packs go out in time order.
     */
    private Object currencyRates(BankStandIn.Call call) {
        JsonArray table = bank.state.getAsJsonArray("currencyRates");
        String forDate = call.param("forDate");
        String day;
        if (forDate != null) {
            if (!forDate.matches("\\d{8}")) return bank.error(2, "Invalid date.");
            day = forDate.substring(0, 4) + "-" + forDate.substring(4, 6) + "-" + forDate.substring(6, 8);
        } else {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            day = "";
            for (JsonElement pack : table) {
                String packDay = dayOf(pack);
                if (packDay.compareTo(today) <= 0 && packDay.compareTo(day) > 0) day = packDay;
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement pack : table) {
            if (dayOf(pack).equals(day)) data.add(pack.deepCopy());
        }
        JsonArray sorted = new JsonArray();
        while (data.size() > 0) {
            int first = 0;
            for (int i = 1; i < data.size(); i++) {
                if (date(data.get(i)).compareTo(date(data.get(first))) < 0) first = i;
            }
            sorted.add(data.remove(first));
        }
        return bank.okData(sorted);
    }

    /**
     * The objects of the objectType sent with the time of their last change; with
     * lastModifiedOnly the time alone, so the app keeps its SQLite copy while it is current.
     */
    private Object bankObjects(BankStandIn.Call call) {
        JsonObject objects = bank.state.getAsJsonObject("bankObjects");
        String type = call.param("objectType");
        if (type == null || !objects.has(type)) return bank.error(UNKNOWN_OBJECT_TYPE, "Unknown object type.");
        JsonObject kind = objects.getAsJsonObject(type);
        JsonObject body = new JsonObject();
        body.add("lastModified", kind.get("lastModified"));
        if (!"yes".equals(call.param("lastModifiedOnly"))) body.add("data", kind.get("data").deepCopy());
        return bank.ok(body);
    }

    /**
     * Username, Password (the old one's hash) and NewPassword (the new one's hash): the old hash
     * must be the logged-in user's; the new hash is kept, and the login then needs the new password.
     */
    private Object changePassword(BankStandIn.Call call) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        JsonObject user = session.user;
        String username = call.param("Username");
        String oldHash = call.param("Password");
        String newHash = call.param("NewPassword");
        if (username == null || !username.equalsIgnoreCase(str(user, "username"))
                || oldHash == null || !oldHash.equalsIgnoreCase(passwordHash(user))) {
            return bank.error(WRONG_CREDENTIALS, "Wrong user name or password.");
        }
        if (newHash == null || !newHash.matches("[0-9a-fA-F]{32}")) return bank.error(2, "Invalid new password.");
        user.addProperty("passwordHash", newHash.toLowerCase());
        user.remove("password");
        return bank.ok();
    }

    /** The hash the app sends for the user's password: the changed one, else the seeded one's. */
    static String passwordHash(JsonObject user) {
        return user.has("passwordHash") ? str(user, "passwordHash") : BankStandIn.appHash(str(user, "password"));
    }

    private static String date(JsonElement pack) {
        return str(pack.getAsJsonObject(), "date");
    }

    private static String dayOf(JsonElement pack) {
        String date = date(pack);
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
