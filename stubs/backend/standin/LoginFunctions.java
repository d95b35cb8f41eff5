package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * LoginModel's functions: refreshCookie, login and ping.
 */
class LoginFunctions {

    static void register(Backend backend) {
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
            session.user = user;
            ObjectNode answer = Backend.JSON.createObjectNode();
            answer.put("ACK", ack);
            answer.put("Mobile", user.path("Mobile").asText());
            Backend.result(reply).add(answer);
        });
        backend.register("LoginModel", "ping", (b, session, data, reply) -> {
        });
    }

    static JsonNode userByAck(Backend backend, String ack) {
        for (JsonNode user : backend.db.path("Users")) {
            if (!ack.isEmpty() && ack.equals(user.path("ACK").asText())) return user;
        }
        return null;
    }
}
