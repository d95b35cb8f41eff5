package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the app's backend, not the real one. LoginModel's functions: signup (a
 * 5-digit code for the number, written to the log), verify (the code gives the user's ACK, and CM
 * when the national code is already known), login (by ACK, storing the national code when sent),
 * refreshCookie and ping.
 */
class LoginFunctions {
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    static void register(Backend backend) {
        backend.register("LoginModel", "signup", (b, session, data, reply) -> {
            String mobile = data.path("LoginModel").path("Mobile").asText("");
            String code = String.format("%05d", random.nextInt(100000));
            codes.put(mobile, code);
            Backend.log("verification code for " + mobile + ": " + code);
            Backend.result(reply).add(Backend.JSON.createObjectNode().put("Mobile", mobile));
        });
        backend.register("LoginModel", "verify", (b, session, data, reply) -> {
            String mobile = data.path("LoginModel").path("Mobile").asText("");
            String code = data.path("LoginModel").path("VerifyCode").asText("");
            if (code.isEmpty() || !code.equals(codes.get(mobile))) {
                Backend.fail(reply, 400, "کد تاییدیه صحیح نیست");
                return;
            }
            codes.remove(mobile);
            ObjectNode user = userByMobile(b, mobile);
            Backend.result(reply).add(Backend.JSON.createObjectNode().put("Mobile", mobile)
                    .put("ACK", user.path("ACK").asText())
                    .put("CM", !user.path("Profile").path("NationalCode").asText("").isEmpty()));
        });
        backend.register("LoginModel", "refreshCookie", (b, session, data, reply) -> {
            JsonNode login = data.path("LoginModel");
            ObjectNode cookie = Backend.JSON.createObjectNode();
            cookie.put("Token", Backend.newKey());
            cookie.put("DeviceTag", login.path("DeviceTag").asText(""));
            cookie.put("Platform", login.path("Platform").asText(""));
            ObjectNode user = Backend.JSON.createObjectNode();
            user.set("Cookie", cookie);
            Backend.result(reply).add(user);
        });
        backend.register("LoginModel", "login", (b, session, data, reply) -> {
            String ack = data.path("LoginModel").path("ACK").asText("");
            JsonNode user = userByAck(b, ack);
            if (user == null) {
                Backend.fail(reply, 401, "unknown user");
                return;
            }
            String nationalCode = data.path("LoginModel").path("NC").asText("");
            if (!nationalCode.isEmpty()) ((ObjectNode) user.path("Profile")).put("NationalCode", nationalCode);
            session.user = user;
            ObjectNode answer = Backend.JSON.createObjectNode();
            answer.put("ACK", ack);
            answer.put("Mobile", user.path("Mobile").asText());
            Backend.result(reply).add(answer);
        });
        backend.register("LoginModel", "ping", (b, session, data, reply) -> {
        });
    }

    /** The code last sent to this number, as the log shows it. */
    static String codeFor(String mobile) {
        return codes.get(mobile);
    }

    static JsonNode userByAck(Backend backend, String ack) {
        for (JsonNode user : backend.db.path("Users")) {
            if (!ack.isEmpty() && ack.equals(user.path("ACK").asText())) return user;
        }
        return null;
    }

    /** The user with this mobile number; a new one, with a new ACK, on first sign-up. */
    static synchronized ObjectNode userByMobile(Backend backend, String mobile) {
        for (JsonNode user : backend.db.path("Users")) {
            if (mobile.equals(user.path("Mobile").asText())) return (ObjectNode) user;
        }
        ObjectNode user = Backend.JSON.createObjectNode().put("Mobile", mobile).put("ACK", Backend.newKey());
        user.set("Profile", Backend.JSON.createObjectNode().put("ID", backend.db.path("Users").size() + 1)
                .put("Mobile", mobile).put("Name", "").put("Family", "").put("NationalCode", "").put("Credit", 0));
        ((ArrayNode) backend.db.path("Users")).add(user);
        return user;
    }
}
