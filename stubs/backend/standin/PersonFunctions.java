package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Part of the stand-in for the app's backend, not the real one. PersonModel's functions, for the
 * user the connection logged in as.
 */
class PersonFunctions {

    static void register(Backend backend) {
        backend.register("PersonModel", "getProfile", (b, session, data, reply) -> {
            if (loggedOut(session, reply)) return;
            ObjectNode person = Backend.JSON.createObjectNode();
            person.set("Profile", session.user.get("Profile"));
            Backend.result(reply).add(person);
        });
    }

    static void registerAccount(Backend backend) {
        backend.register("PersonModel", "setProfile", (b, session, data, reply) -> {
            if (loggedOut(session, reply)) return;
            ObjectNode profile = (ObjectNode) session.user.get("Profile");
            JsonNode sent = data.path("PersonModel").path("Profile");
            for (String field : new String[]{"Name", "Family", "Mobile", "BirthDate", "NationalCode"}) {
                if (sent.hasNonNull(field)) profile.put(field, sent.get(field).asText());
            }
            ObjectNode person = Backend.JSON.createObjectNode();
            person.set("Profile", profile);
            Backend.result(reply).add(person);
        });
        backend.register("PersonModel", "reqCredit", (b, session, data, reply) -> {
            if (loggedOut(session, reply)) return;
            int amount = data.path("PersonModel").path("Amount").asInt();
            Backend.result(reply).add(Backend.JSON.createObjectNode().put("Bank", b.paymentPage("credit", amount)));
        });
        backend.register("PersonModel", "payInvoice", (b, session, data, reply) -> {
            if (loggedOut(session, reply)) return;
            JsonNode invoice = b.invoices.get(data.path("PersonModel").path("Invoice").path("ID").asInt());
            if (invoice == null) {
                Backend.fail(reply, 404, "فاکتور یافت نشد");
                return;
            }
            Backend.result(reply).add(Backend.JSON.createObjectNode().put("Bank", b.paymentPage("invoice-" + invoice.path("Serial").asText(), invoice.path("DisPrice").asInt())));
        });
    }

    static boolean loggedOut(Backend.Session session, ObjectNode reply) {
        if (session.user != null) return false;
        Backend.fail(reply, 403, "please log in first");
        return true;
    }
}
