/*
 * Parses a JSON message into a Response with Jackson, then replaces the response's result with the
 * message's top-level "result" array, read a second time with org.json.
 */
package app.net.parser;

import com.fasterxml.jackson.databind.ObjectMapper;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static Response parse(String message) {
        Response response = null;
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A failed Jackson read is logged and leaves response null, so the method returns null
            // and skips the result step.
            response = mapper.readValue(message, Response.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // A missing or non-array "result" throws JSONException, which is logged, and the
                // response keeps whatever result Jackson set.
                JSONArray result = jsonObject.getJSONArray("result");
                response.setResult(result);
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace(); }
        }
    return response;
    }
}
