/*
 * Stand-in endpoints of the cards area: getCards, getCardDetails, blockCard, activateCard,
 * getInfoForEPIN, getCardEPIN, getCardDailyLimits, changeCardDailyLimits and getUserRights
 * (getRepresentativeStatus, which the limits screen also calls, is answered by TransferEndpoints
 * from "companyInfo"). State: "cards" in stubs/bank-data.json with
 *   "list": the company's cards as getCards sends them, each also holding "holder" (the card
 *           holder's name), "limits" (current, default and max daily limits) and, for a card
 *           handed over by courier or at a branch, "courier" (its identificationCode, the ePIN it keeps, and how
 *           many wrong codes and PIN retrievals are left);
 *   "userRights": what getUserRights answers.
 */
package bankstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class CardEndpoints {

    /** Answer codes the app tells apart (CardCourierActivationCodeViewModel). */
    static final int WRONG_IDENTIFICATION_CODE = 27008;
    static final int NO_RETRIEVALS_LEFT = 27010;
    static final int NO_ERRORS_LEFT = 27011;
    static final int NOT_ALLOWED = 27020;
    static final int LIMIT_OVER_MAXIMUM = 27030;
    static final int NO_SUCH_CARD = 27040;

    private static final String[] LIMIT_SETS = {"current", "default", "max"};
    private static final String[] LIMIT_KINDS = {"TotalLimitDay", "ATMLimitDay", "POSLimitDay"};

    private final BankStandIn bank;

    private CardEndpoints(BankStandIn bank) {
        this.bank = bank;
    }

    static void register(BankStandIn bank) {
        CardEndpoints cards = new CardEndpoints(bank);
        bank.on("getCards", call -> cards.withSession(call, cards::getCards));
        bank.on("getCardDetails", call -> cards.withSession(call, cards::getCardDetails));
        bank.on("blockCard", call -> cards.withSession(call, cards::blockCard));
        bank.on("activateCard", call -> cards.withSession(call, cards::activateCard));
        bank.on("getInfoForEPIN", call -> cards.withSession(call, cards::getInfoForEpin));
        bank.on("getCardEPIN", call -> cards.withSession(call, cards::getCardEpin));
        bank.on("getCardDailyLimits", call -> cards.withSession(call, cards::getCardDailyLimits));
        bank.on("changeCardDailyLimits", call -> cards.withSession(call, cards::changeCardDailyLimits));
        bank.on("getUserRights", call -> cards.withSession(call, cards::getUserRights));
    }

    private Object withSession(BankStandIn.Call call, BankStandIn.Handler handler) throws Exception {
        if (call.session() == null) return bank.sessionEnded();
        return handler.handle(call);
    }

    private JsonObject cards() {
        return bank.state.getAsJsonObject("cards");
    }

    private JsonArray list() {
        return cards().getAsJsonArray("list");
    }

    private JsonObject card(String key, String value) {
        for (JsonElement c : list()) {
            if (str(c.getAsJsonObject(), key).equals(value == null ? "" : value)) return c.getAsJsonObject();
        }
        return null;
    }

    private Object getCards(BankStandIn.Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement c : list()) {
            JsonObject card = c.getAsJsonObject().deepCopy();
            card.remove("holder");
            card.remove("limits");
            card.remove("courier");
            data.add(card);
        }
        return bank.okData(data.size(), data);
    }

    private Object getCardDetails(BankStandIn.Call call) {
        // The app sends the card's instance ID in cardRecordNumber, so either one finds the card.
        String record = call.param("cardRecordNumber");
        JsonObject card = null;
        for (JsonElement c : list()) {
            JsonObject candidate = c.getAsJsonObject();
            if (str(candidate, "AccountNumber").equals(call.param("accountNumber"))
                    && str(candidate, "Application").equals(call.param("application"))
                    && (str(candidate, "CardRecordNumber").equals(record) || str(candidate, "CardInstanceID").equals(record))) {
                card = candidate;
            }
        }
        if (card == null) return bank.error(NO_SUCH_CARD, "The card was not found.");
        JsonObject current = card.getAsJsonObject("limits").getAsJsonObject("current");
        String expiration = str(card, "DateExpiration");
        JsonObject data = new JsonObject();
        data.addProperty("cardName", str(card, "CardName"));
        data.addProperty("cardNumber", str(card, "CardNumber"));
        data.addProperty("validity", expiration);
        data.addProperty("cardHolderName", str(card, "holder"));
        data.addProperty("firmName", str(card, "AccountName"));
        data.addProperty("cardStatus", str(card, "CardStatus"));
        data.addProperty("cardStatusText", str(card, "CardStatusText"));
        data.addProperty("ATMLimit", str(current, "ATMLimitDay"));
        data.addProperty("POSLimit", str(current, "POSLimitDay"));
        data.addProperty("totalLimit", str(current, "TotalLimitDay"));
        data.addProperty("DateLastChange", str(card, "DateLastChange"));
        data.addProperty("CardInstanceID", str(card, "CardInstanceID"));
        // validityExt is the expiry as MM/yyyy, e.g. 2028-10-31T00:00:00 -> 10/2028
        data.addProperty("validityExt", expiration.length() >= 7 ? expiration.substring(5, 7) + "/" + expiration.substring(0, 4) : "");
        return bank.okData(data);
    }

    private Object blockCard(BankStandIn.Call call) {
        JsonObject card = card("CardInstanceID", call.param("cardInstanceID"));
        if (card == null || !str(card, "CardID").equals(call.param("cardID"))) {
            return bank.error(NO_SUCH_CARD, "The card was not found.");
        }
        if (card.get("CardCanBeBlocked").getAsInt() != 1) return bank.error(NOT_ALLOWED, "This card can not be blocked.");
        return changeStatus(card, "BLOCKED", "Blocked", 0, 1);
    }

    private Object activateCard(BankStandIn.Call call) {
        JsonObject card = card("CardInstanceID", call.param("cardInstanceID"));
        if (card == null || !str(card, "CardID").equals(call.param("cardID"))) {
            return bank.error(NO_SUCH_CARD, "The card was not found.");
        }
        // A card from the courier is activated once its identification code has been checked.
        JsonObject courier = card.has("courier") ? card.getAsJsonObject("courier") : null;
        boolean courierChecked = courier != null && courier.has("codeChecked") && courier.get("codeChecked").getAsBoolean();
        if (card.get("CardCanBeActivated").getAsInt() != 1 && !courierChecked) {
            return bank.error(NOT_ALLOWED, "This card can not be activated.");
        }
        return changeStatus(card, "ACTIVE", "Active", 1, 0);
    }

    private Object changeStatus(JsonObject card, String status, String statusText, int canBeBlocked, int canBeActivated) {
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "CardID"));
        data.addProperty("cardInstanceID", str(card, "CardInstanceID"));
        data.addProperty("applicationOrOperationID", bank.newId());
        data.addProperty("cardMask", str(card, "CardNumber"));
        data.addProperty("oldCardStatusCode", str(card, "CardStatus"));
        data.addProperty("oldCardStatusName", str(card, "CardStatusText"));
        data.addProperty("oldCardStateCode", str(card, "CardStatus"));
        data.addProperty("oldCardStateName", str(card, "CardStatusText"));
        data.addProperty("newCardStatus", status);
        card.addProperty("CardStatus", status);
        card.addProperty("CardStatusText", statusText);
        card.addProperty("CardCanBeBlocked", canBeBlocked);
        card.addProperty("CardCanBeActivated", canBeActivated);
        return bank.okData(data);
    }

    private JsonObject courierOf(String cardId) {
        JsonObject card = card("CardID", cardId);
        return card == null || !card.has("courier") ? null : card.getAsJsonObject("courier");
    }

    private Object getInfoForEpin(BankStandIn.Call call) {
        JsonObject courier = courierOf(call.param("cardID"));
        if (courier == null) return bank.error(NO_SUCH_CARD, "The card has no electronic PIN.");
        JsonObject data = new JsonObject();
        data.addProperty("errorsLeft", String.valueOf(courier.get("errorsLeft").getAsInt()));
        data.addProperty("retrievesLeft", String.valueOf(courier.get("retrievesLeft").getAsInt()));
        return bank.okData(data);
    }

    private Object getCardEpin(BankStandIn.Call call) {
        JsonObject courier = courierOf(call.param("cardID"));
        if (courier == null) return bank.error(NO_SUCH_CARD, "The card has no electronic PIN.");
        int errorsLeft = courier.get("errorsLeft").getAsInt();
        int retrievesLeft = courier.get("retrievesLeft").getAsInt();
        if (retrievesLeft <= 0) return bank.error(NO_RETRIEVALS_LEFT, "The electronic PIN can not be shown again.");
        if (errorsLeft <= 0) return bank.error(NO_ERRORS_LEFT, "Too many wrong identification codes.");
        if (!str(courier, "identificationCode").equals(call.param("identificationCode"))) {
            courier.addProperty("errorsLeft", errorsLeft - 1);
            return errorsLeft - 1 <= 0
                    ? bank.error(NO_ERRORS_LEFT, "Too many wrong identification codes.")
                    : bank.error(WRONG_IDENTIFICATION_CODE, "Wrong identification code.");
        }
        courier.addProperty("retrievesLeft", retrievesLeft - 1);
        courier.addProperty("codeChecked", true);
        JsonObject data = new JsonObject();
        data.addProperty("ePIN", str(courier, "ePIN"));
        return bank.okData(data);
    }

    private Object getCardDailyLimits(BankStandIn.Call call) {
        JsonObject card = card("CardInstanceID", call.param("cardInstanceID"));
        if (card == null) return bank.error(NO_SUCH_CARD, "The card was not found.");
        JsonObject limits = card.getAsJsonObject("limits");
        JsonObject data = new JsonObject();
        for (String set : LIMIT_SETS) data.add(set, limits.getAsJsonObject(set).deepCopy());
        return bank.okData(data);
    }

    private Object changeCardDailyLimits(BankStandIn.Call call) {
        JsonObject card = card("CardInstanceID", call.param("cardInstanceID"));
        if (card == null) return bank.error(NO_SUCH_CARD, "The card was not found.");
        JsonObject limits = card.getAsJsonObject("limits");
        JsonObject max = limits.getAsJsonObject("max");
        BigDecimal[] asked = new BigDecimal[LIMIT_KINDS.length];
        for (int i = 0; i < LIMIT_KINDS.length; i++) {
            String kind = LIMIT_KINDS[i];
            try {
                asked[i] = new BigDecimal(call.param(kind) == null ? "" : call.param(kind).trim());
            } catch (NumberFormatException e) {
                return bank.error(LIMIT_OVER_MAXIMUM, "The limit " + kind + " is not an amount.");
            }
            BigDecimal highest = new BigDecimal(str(max, kind));
            if (asked[i].signum() < 0 || asked[i].compareTo(highest) > 0) {
                return bank.error(LIMIT_OVER_MAXIMUM, "The limit " + kind + " can be at most "
                        + highest.toPlainString() + " " + str(max, kind + "Currency") + ".");
            }
        }
        JsonObject old = limits.getAsJsonObject("current").deepCopy();
        JsonObject current = limits.getAsJsonObject("current");
        for (int i = 0; i < LIMIT_KINDS.length; i++) {
            current.addProperty(LIMIT_KINDS[i], asked[i].setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        JsonObject data = new JsonObject();
        data.add("old", old);
        data.add("new", current.deepCopy());
        return bank.okData(data);
    }

    private Object getUserRights(BankStandIn.Call call) {
        return bank.okData(cards().getAsJsonArray("userRights").deepCopy());
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
