/*
 * Stand-in endpoints of the login area: Login_v2 (password, SMS activation, PIN, fingerprint),
 * registerPIN, registerBio, getTokenInfo and Logout. State: "users" (each with its "installations":
 * the devices activated by SMS, with the hash of their PIN and their fingerprint secret) and
 * "loginPolicy" in stubs/bank-data.json; activations waiting for their SMS code live in memory.
 */
package bankstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AuthEndpoints {

    /** Answer codes the app tells apart (AuthorizationViewModel, LoginPassFragment). */
    static final int WRONG_CREDENTIALS = 1;
    static final int WRONG_ACTIVATION_CODE = 21;
    static final int TOO_MANY_ATTEMPTS = 27;
    static final int WRONG_PIN = 31;
    static final int PIN_NOT_ACTIVE = 32;
    static final int BIO_NOT_ACTIVE = 33;
    static final int PIN_BLOCKED = 35;

    /** A password login on an unknown device: the user and the code sent by SMS. */
    private static final class Activation {
        final JsonObject user;
        final String code;

        Activation(JsonObject user, String code) {
            this.user = user;
            this.code = code;
        }
    }

    private final BankStandIn bank;
    private final Map<String, Activation> activations = new ConcurrentHashMap<>();

    private AuthEndpoints(BankStandIn bank) {
        this.bank = bank;
    }

    static void register(BankStandIn bank) {
        AuthEndpoints auth = new AuthEndpoints(bank);
        bank.on("Login_v2", auth::login);
        bank.on("registerPIN", auth::registerPin);
        bank.on("registerBio", auth::registerBio);
        bank.on("getTokenInfo", auth::tokenInfo);
        bank.on("Logout", auth::logout);
    }

    private Object login(BankStandIn.Call call) {
        if (call.param("activationID") != null) return loginSms(call);
        if (call.param("PIN") != null) return loginPin(call);
        if (call.param("BIO") != null) return loginBio(call);
        return loginPassword(call);
    }

    private Object loginPassword(BankStandIn.Call call) {
        String username = call.param("username");
        String password = call.param("password");
        JsonObject user = null;
        for (JsonElement u : bank.state.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "username").equalsIgnoreCase(username == null ? "" : username)) {
                user = u.getAsJsonObject();
            }
        }
        if (user == null) return bank.error(WRONG_CREDENTIALS, "Wrong user name or password.");
        long now = System.currentTimeMillis();
        long lockedUntil = user.has("lockedUntil") ? user.get("lockedUntil").getAsLong() : 0;
        if (lockedUntil > now) return tooManyAttempts(lockedUntil - now);
        if (!MoreEndpoints.passwordHash(user).equalsIgnoreCase(password == null ? "" : password)) {
            int failed = (user.has("failedLogins") ? user.get("failedLogins").getAsInt() : 0) + 1;
            if (failed >= policy("maxFailedLogins", 3)) {
                long lock = policy("lockSeconds", 60) * 1000L;
                user.addProperty("failedLogins", 0);
                user.addProperty("lockedUntil", now + lock);
                return tooManyAttempts(lock);
            }
            user.addProperty("failedLogins", failed);
            return bank.error(WRONG_CREDENTIALS, "Wrong user name or password.");
        }
        user.addProperty("failedLogins", 0);
        if (installation(user, call) != null) return loggedIn(user, null);

        String activationId = bank.newId();
        // No text message is sent here: sendSms only prints the six-digit code and appends it to
        // the bank's smsLog, whereas the bank's own server sends the code by SMS to the user's
        // mobile, whose masked number this answer carries.
        String code = bank.sendSms("Activation code for " + str(user, "username"));
        activations.put(activationId, new Activation(user, code));
        JsonObject body = new JsonObject();
        body.addProperty("activationID", activationId);
        body.addProperty("mobileNumberMasked", masked(str(user, "mobile")));
        return bank.ok(body);
    }

    private Object loginSms(BankStandIn.Call call) {
        Activation activation = activations.get(call.param("activationID"));
        if (activation == null) {
            return bank.error(WRONG_ACTIVATION_CODE, "The activation has expired. Log in with your password again.");
        }
        if (!activation.code.equals(call.param("activationCode"))) {
            return bank.error(WRONG_ACTIVATION_CODE, "Wrong activation code.");
        }
        activations.remove(call.param("activationID"));
        JsonObject device = new JsonObject();
        device.addProperty("installationID", bank.newId());
        activation.user.getAsJsonArray("installations").add(device);
        return loggedIn(activation.user, str(device, "installationID"));
    }

    private Object loginPin(BankStandIn.Call call) {
        JsonObject user = owner(call);
        JsonObject device = user == null ? null : installation(user, call);
        if (device == null || !device.has("pin")) {
            return bank.error(PIN_NOT_ACTIVE, "PIN login is not active on this device. Log in with your password.");
        }
        if (!BankStandIn.appHash(call.param("PIN")).equals(str(device, "pin"))) {
            int failed = (device.has("failedPins") ? device.get("failedPins").getAsInt() : 0) + 1;
            if (failed >= policy("maxFailedPins", 3)) {
                device.remove("pin");
                device.remove("failedPins");
                return bank.error(PIN_BLOCKED, "The PIN is blocked after too many wrong entries. Log in with your password.");
            }
            device.addProperty("failedPins", failed);
            return bank.error(WRONG_PIN, "Wrong PIN.");
        }
        device.addProperty("failedPins", 0);
        return loggedIn(user, null);
    }

    private Object loginBio(BankStandIn.Call call) {
        JsonObject user = owner(call);
        JsonObject device = user == null ? null : installation(user, call);
        if (device == null || !device.has("bio") || !str(device, "bio").equals(call.param("BIO"))) {
            return bank.error(BIO_NOT_ACTIVE, "Fingerprint login is not active on this device. Log in with your password.");
        }
        return loggedIn(user, null);
    }

    private Object registerPin(BankStandIn.Call call) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        JsonObject device = installation(session.user, call);
        if (device == null) return bank.error(PIN_NOT_ACTIVE, "This device is not activated.");
        device.addProperty("pin", BankStandIn.appHash(call.param("PIN") == null ? "" : call.param("PIN")));
        device.addProperty("failedPins", 0);
        return bank.ok();
    }

    private Object registerBio(BankStandIn.Call call) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        JsonObject device = installation(session.user, call);
        if (device == null) return bank.error(BIO_NOT_ACTIVE, "This device is not activated.");
        byte[] secret = new byte[32];
        new java.security.SecureRandom().nextBytes(secret);
        device.addProperty("bio", Base64.getEncoder().encodeToString(secret));
        JsonObject data = new JsonObject();
        data.addProperty("encrypt_me", str(device, "bio"));
        return bank.okData(data);
    }

    private Object tokenInfo(BankStandIn.Call call) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        JsonObject token = token(session.user);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"TokenSerialNumber", "TokenAvailableFlag", "TokenStatusDescription",
                "PopUpWindowFlag", "softwareTokenAvailable", "signatureMethod", "certificateAvailableFlag",
                "certificateStatusDescription"}) {
            data.addProperty(key, str(token, key));
        }
        data.addProperty("popUpWindowFlag", str(token, "PopUpWindowFlag"));
        data.addProperty("tokenAvailableFlag", str(token, "TokenAvailableFlag"));
        return bank.okData(data);
    }

    private Object logout(BankStandIn.Call call) {
        BankStandIn.Session session = call.session();
        if (session == null) return bank.sessionEnded();
        bank.sessions.remove(session.id);
        return bank.ok();
    }

    /** The answer of a good login: a new session and the user's data, as LoginModel reads it. */
    private JsonObject loggedIn(JsonObject user, String installationId) {
        BankStandIn.Session session = bank.newSession(user);
        JsonObject body = new JsonObject();
        if (installationId != null) body.addProperty("installationID", installationId);
        body.addProperty("sessionID", session.id);
        for (String key : new String[]{"clientNumber", "customerName", "customerGreetingName", "customerDateOfBirth"}) {
            body.addProperty(key, str(user, key));
        }
        JsonArray companies = user.has("companies") ? user.getAsJsonArray("companies") : new JsonArray();
        body.add("listBSSON", companies);
        // One represented company is shown by name; with several the user picks one (BSSON).
        JsonObject company = companies.size() == 1 ? companies.get(0).getAsJsonObject() : new JsonObject();
        body.addProperty("RepresentedCompanyClientNumber", str(company, "RepresentedCompanyClientNumber"));
        body.addProperty("RepresentedCompanyName", str(company, "RepresentedCompanyName"));
        JsonObject token = token(user);
        for (String key : new String[]{"TokenSerialNumber", "TokenAvailableFlag", "TokenStatusDescription", "PopUpWindowFlag"}) {
            body.addProperty(key, str(token, key));
        }
        if (user.has("homeScreenAccounts")) body.add("homeScreenAccounts", user.get("homeScreenAccounts"));
        for (String key : new String[]{"homeScreenAccountsIndexMin", "homeScreenAccountsIndexMax"}) {
            if (user.has(key)) body.add(key, user.get(key));
        }
        if (bank.state.has("isEuroAdopted")) body.add("isEuroAdopted", bank.state.get("isEuroAdopted"));
        body.addProperty("lastLoginDatetime", user.has("lastLogin") ? str(user, "lastLogin") : "0000-00-00 00:00:00");
        body.addProperty("lastLoginIPv4", "127.0.0.1");
        user.addProperty("lastLogin", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return bank.ok(body);
    }

    private JsonObject tooManyAttempts(long millisLeft) {
        JsonObject body = bank.error(TOO_MANY_ATTEMPTS, "Too many wrong passwords. Try again later.");
        JsonObject data = new JsonObject();
        data.addProperty("retryAfter", (millisLeft + 999) / 1000);
        body.add("data", data);
        return body;
    }

    /** The user's installation named by the request's Installation-ID-1 header, or null. */
    private static JsonObject installation(JsonObject user, BankStandIn.Call call) {
        String id = call.header("Installation-ID-1");
        if (id == null || id.isEmpty() || !user.has("installations")) return null;
        for (JsonElement device : user.getAsJsonArray("installations")) {
            if (id.equals(str(device.getAsJsonObject(), "installationID"))) return device.getAsJsonObject();
        }
        return null;
    }

    /** The user who activated the device that sends the request, or null. */
    private JsonObject owner(BankStandIn.Call call) {
        for (JsonElement u : bank.state.getAsJsonArray("users")) {
            if (installation(u.getAsJsonObject(), call) != null) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject token(JsonObject user) {
        return user.has("token") ? user.getAsJsonObject("token") : new JsonObject();
    }

    private int policy(String key, int fallback) {
        JsonObject policy = bank.state.getAsJsonObject("loginPolicy");
        return policy != null && policy.has(key) ? policy.get(key).getAsInt() : fallback;
    }

    /** "+359888123456" -> "+359******456". */
    private static String masked(String mobile) {
        if (mobile.length() < 8) return mobile;
        return mobile.substring(0, 4) + "*".repeat(mobile.length() - 7) + mobile.substring(mobile.length() - 3);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
