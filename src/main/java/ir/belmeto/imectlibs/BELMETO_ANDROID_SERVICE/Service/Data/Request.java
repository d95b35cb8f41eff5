/*
 * Describes an outgoing request: reference, object, app key, timestamp, sender, function name and
 * a JsonNode payload, bound by Jackson with unknown keys ignored and null fields omitted.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Request {
    private String reference;
    private String object;
    private String appkey;

    private long ts;
    private String from;
    private String function;
    private JsonNode data;

    /**
     * Appends --UUID= and the cache id, treating a null reference as empty, so null with abc gives
     * --UUID=abc and ref1 gives ref1--UUID=abc; repeated calls keep appending.
     */
    public void appendToReference(String cacheId) {
        this.reference = (this.reference == null ? "" : this.reference) + "--UUID=" + cacheId;
    }

    public String getAppkey() {
        return appkey;
    }

    public JsonNode getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getFunction() {
        return function;
    }

    public String getObject() {
        return object;
    }

    public String getReference() {
        return reference;
    }

    public long getTs() {
        return ts;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setData(JsonNode data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
