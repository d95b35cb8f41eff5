package standin;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * PersonModel's functions, for the user the connection logged in as.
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

    static boolean loggedOut(Backend.Session session, ObjectNode reply) {
        if (session.user != null) return false;
        Backend.fail(reply, 403, "please log in first");
        return true;
    }
}
