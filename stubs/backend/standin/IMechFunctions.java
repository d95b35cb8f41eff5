package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Part of the stand-in for the app's backend, not the real one. IMechModel's functions: the lists
 * the screens page through, answered from data.json.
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

    static void registerEngineering(Backend backend) {
        backend.register("IMechModel", "getPremiumPlans", (b, session, data, reply) -> {
            String tag = data.path("filter").path("Tag").asText("");
            ArrayNode plans = Backend.JSON.createArrayNode();
            for (JsonNode plan : b.db.path("Plans")) {
                if (tag.isEmpty() || plan.path("Tags").toString().contains("\"" + tag + "\"")) plans.add(plan.deepCopy());
            }
            answerList(reply, "Plans", b.withPurchase(page(plans, data)));
        });
        backend.register("IMechModel", "getEInstructions", (b, session, data, reply) -> {
            int group = data.path("filter").path("TGroup").path("ID").asInt(0);
            ArrayNode found = Backend.JSON.createArrayNode();
            for (JsonNode item : b.db.path("EInstructions")) if (item.path("EGroupID").asInt() == group) found.add(item.deepCopy());
            answerList(reply, "EInstructions", b.withPurchase(page(found, data)));
        });
        backend.register("IMechModel", "searchableGroups", (b, session, data, reply) -> {
            ArrayNode groups = Backend.JSON.createArrayNode();
            for (JsonNode group : b.db.path("TGroups")) {
                ArrayNode products = productsOf(b, group.path("ID").asInt());
                if (products.size() == 0 || !products.get(0).has("SearchableParams")) continue;
                ObjectNode copy = group.deepCopy();
                copy.set("TProducts", products);
                groups.add(copy);
            }
            answerList(reply, "TGroups", groups);
        });
        backend.register("IMechModel", "searchByTParam", (b, session, data, reply) -> {
            ArrayNode products = productsOf(b, data.path("filter").path("TGroup").path("ID").asInt());
            if (products.size() == 0) {
                Backend.fail(reply, 404, "گروه یافت نشد");
                return;
            }
            ObjectNode product = (ObjectNode) products.get(0);
            ArrayNode matches = Backend.JSON.createArrayNode();
            for (JsonNode number : product.path("TNumbers")) {
                boolean all = true;
                for (JsonNode wanted : data.path("filter").path("Search")) {
                    JsonNode value = paramValue(number, wanted.path("ID").asInt());
                    all &= value != null && value.path("Value").asDouble() == wanted.path("Value").asDouble();
                }
                if (all) matches.add(number);
            }
            product.set("TNumbers", b.withPurchase(matches));
            Backend.result(reply).add(Backend.JSON.createObjectNode().set("TProduct", product));
        });
        backend.register("IMechModel", "getTProducts", (b, session, data, reply) -> {
            ArrayNode products = productsOf(b, data.path("filter").path("TGroup").path("ID").asInt());
            for (JsonNode product : products) ((ObjectNode) product).remove("TNumbers");
            answerList(reply, "TProducts", products);
        });
        backend.register("IMechModel", "getTNumbers", (b, session, data, reply) -> {
            JsonNode product = product(b, data.path("filter").path("TProduct").path("ID").asInt());
            ArrayNode numbers = Backend.JSON.createArrayNode();
            for (JsonNode number : product == null ? Backend.JSON.createArrayNode() : product.path("TNumbers")) {
                ObjectNode brief = number.deepCopy();
                brief.remove("TParamValues");
                numbers.add(brief);
            }
            answerList(reply, "TNumbers", b.withPurchase(page(numbers, data)));
        });
        backend.register("IMechModel", "getTNumberDetails", (b, session, data, reply) -> {
            int id = data.path("filter").path("TNumber").path("ID").asInt();
            for (JsonNode product : b.db.path("TProducts")) {
                for (JsonNode number : product.path("TNumbers")) {
                    if (number.path("ID").asInt() != id) continue;
                    if (!b.isPurchased(number.path("Tag").asText())) {
                        Backend.fail(reply, 402, "این شماره خریداری نشده است");
                        return;
                    }
                    ObjectNode detail = number.deepCopy();
                    ObjectNode owner = product.deepCopy();
                    owner.remove("TNumbers");
                    detail.set("TProduct", owner);
                    Backend.result(reply).add(Backend.JSON.createObjectNode().set("TNumber", detail));
                    return;
                }
            }
            Backend.fail(reply, 404, "شماره یافت نشد");
        });
        backend.register("IMechModel", "getCMaterials", (b, session, data, reply) ->
                answerList(reply, "CMaterials", page(b.db.path("CMaterials"), data)));
        backend.register("IMechModel", "getCShapes", (b, session, data, reply) ->
                answerList(reply, "CShapes", page(b.db.path("CShapes"), data)));
        backend.register("IMechModel", "calPWeight", (b, session, data, reply) -> {
            JsonNode asked = data.path("IMechModel").path("CShape");
            JsonNode shape = null;
            for (JsonNode candidate : b.db.path("CShapes")) if (candidate.path("ID").asInt() == asked.path("ID").asInt()) shape = candidate;
            if (shape == null) {
                Backend.fail(reply, 404, "شکل یافت نشد");
                return;
            }
            ObjectNode result = shape.deepCopy();
            result.put("CalculatedResult", Weights.kilograms(shape.path("Type").asText(), asked));
            Backend.result(reply).add(Backend.JSON.createObjectNode().set("CShape", result));
        });
    }

    static void registerAccount(Backend backend) {
        backend.register("IMechModel", "getInvoice", (b, session, data, reply) -> {
            int planId = data.path("IMechModel").path("Invoice").path("PlanID").asInt();
            JsonNode plan = null;
            for (JsonNode candidate : b.db.path("Plans")) if (candidate.path("ID").asInt() == planId) plan = candidate;
            if (plan == null) {
                Backend.fail(reply, 404, "طرح یافت نشد");
                return;
            }
            int id = b.invoices.size() + 1;
            int price = plan.path("Price").asInt();
            ObjectNode invoice = Backend.JSON.createObjectNode().put("ID", id).put("PlanID", planId).put("Price", price)
                    .put("DisPrice", price * (100 - plan.path("Discount").asInt(0)) / 100).put("Serial", String.format("INV-%05d", id))
                    .put("Status", 0).put("Type", "plan").put("DiscountCoupon", "");
            b.invoices.put(id, invoice);
            Backend.result(reply).add(Backend.JSON.createObjectNode().set("Invoice", invoice));
        });
        backend.register("IMechModel", "getPollItems", (b, session, data, reply) -> {
            ObjectNode poll = b.db.path("Poll").deepCopy();
            String user = session.user == null ? "" : session.user.path("ACK").asText();
            poll.put("Voted", b.votes.containsKey(user));
            JsonNode sent = b.votes.get(user);
            if (sent != null) {
                for (JsonNode item : poll.path("PollItems")) {
                    for (JsonNode rated : sent.path("PollItems")) {
                        if (rated.path("ID").asInt() == item.path("ID").asInt()) ((ObjectNode) item).put("Rate", rated.path("Rate").asDouble());
                    }
                }
            }
            Backend.result(reply).add(Backend.JSON.createObjectNode().set("Poll", poll));
        });
        backend.register("IMechModel", "answerPoll", (b, session, data, reply) -> {
            if (PersonFunctions.loggedOut(session, reply)) return;
            JsonNode answer = data.path("IMechModel").path("Poll");
            b.votes.put(session.user.path("ACK").asText(), answer);
            Backend.log("poll answered by " + session.user.path("Mobile").asText() + ": " + answer);
        });
    }

    static ArrayNode productsOf(Backend backend, int group) {
        ArrayNode found = Backend.JSON.createArrayNode();
        for (JsonNode product : backend.db.path("TProducts")) if (product.path("TGroupID").asInt() == group) found.add(product.deepCopy());
        return found;
    }

    static JsonNode product(Backend backend, int id) {
        for (JsonNode product : backend.db.path("TProducts")) if (product.path("ID").asInt() == id) return product;
        return null;
    }

    static JsonNode paramValue(JsonNode number, int paramId) {
        for (JsonNode value : number.path("TParamValues")) if (value.path("TParamID").asInt() == paramId) return value;
        return null;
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
