package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * IMechModel's functions: the lists the screens page through, answered from data.json.
 */
class IMechFunctions {

    static void register(Backend backend) {
        backend.register("IMechModel", "getCalculators", (b, session, data, reply) ->
                answerList(reply, "Calculators", b.withPurchase(page(b.db.path("Calculators"), data))));
        backend.register("IMechModel", "getTGroups", (b, session, data, reply) ->
                answerList(reply, "TGroups", page(children(b.db.path("TGroups"), data), data)));
        backend.register("IMechModel", "getEGroups", (b, session, data, reply) ->
                answerList(reply, "EGroups", page(children(b.db.path("EGroups"), data), data)));
    }

    static void answerList(ObjectNode reply, String name, ArrayNode items) {
        ObjectNode model = Backend.JSON.createObjectNode();
        model.set(name, items);
        Backend.result(reply).add(model);
    }

    /** The items from data.index, at most data.limit of them (all when the limit is 0). */
    static ArrayNode page(JsonNode items, JsonNode data) {
        int index = data.path("index").asInt(0);
        int limit = data.path("limit").asInt(0);
        ArrayNode page = Backend.JSON.createArrayNode();
        for (int i = index; i < items.size() && (limit <= 0 || i < index + limit); i++) page.add(items.get(i).deepCopy());
        return page;
    }

    /** Groups under the group in filter.TGroup.ID, or the top-level ones without that filter. */
    static ArrayNode children(JsonNode groups, JsonNode data) {
        int parent = data.path("filter").path("TGroup").path("ID").asInt(0);
        ArrayNode found = Backend.JSON.createArrayNode();
        for (JsonNode group : groups) if (group.path("ParentID").asInt(0) == parent) found.add(group);
        return found;
    }
}
