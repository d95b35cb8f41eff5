/*
 * One message entry inside a Response, four strings umsg, dmsg, code and link, bound by Jackson
 * with unknown keys ignored and nulls omitted.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ResponseMsg {

    private String umsg;
    private String dmsg;
    private String code;
    private String link;

    public ResponseMsg(String umsg, String dmsg, String code, String link) {
        this.umsg = umsg;
        this.dmsg = dmsg;
        this.code = code;
        this.link = link;
    }

    public String getCode() {
        return code;
    }

    public String getDmsg() {
        return dmsg;
    }

    public String getLink() {
        return link;
    }

    public String getUmsg() {
        return umsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDmsg(String dmsg) {
        this.dmsg = dmsg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUmsg(String umsg) {
        this.umsg = umsg;
    }

    /**
     * Jackson needs this no-argument constructor to create an instance before calling the setters,
     * since the four-argument constructor has no creator annotation.
     */
    public ResponseMsg() {
    }
}
