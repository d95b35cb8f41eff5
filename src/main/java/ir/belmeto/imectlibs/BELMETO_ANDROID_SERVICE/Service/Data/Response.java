/*
 * Holds a reply bound by Jackson: the routing fields reply_to, reference, object and function, a
 * status code, a timestamp and a list of ResponseMsg entries, with unknown keys ignored and nulls
 * omitted on output. It also implements Serializable for Java serialization.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Response implements Serializable {

    private String reply_to;
    private String reference;
    private String object;
    private String function;
    private ArrayList<ResponseMsg> message;
    private int status;
    /**
     * ts is a double, unlike the long in Request, so a timestamp with a fractional part binds
     * without loss of the fraction.
     */
    private double ts;
    /**
     * The ignore marks the whole result property, so Jackson neither fills nor writes it; it
     * changes only through setResult.
     */
    @JsonIgnore
    private JSONArray result;

    public String getFunction() {
        return function;
    }

    public ArrayList<ResponseMsg> getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }

    public String getReference() {
        return reference;
    }

    public String getReply_to() {
        return reply_to;
    }

    public JSONArray getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public double getTs() {
        return ts;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setMessage(ArrayList<ResponseMsg> message) {
        this.message = message;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReply_to(String reply_to) {
        this.reply_to = reply_to;
    }

    public void setResult(JSONArray result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTs(double ts) {
        this.ts = ts;
    }
}
