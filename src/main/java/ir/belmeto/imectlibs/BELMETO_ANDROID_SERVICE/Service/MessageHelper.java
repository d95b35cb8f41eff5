/*
 * Static helpers for the push protocol. buildMessage wraps a request in a JSON envelope,
 * parseResponse reads a reply into a Response, and clearSession wipes stored session data.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHelper {


    public static String buildMessage(String object, String function, String reference, String from, JSONObject data, String appKey) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("object", object);
            msg.put("function", function);
            msg.put("reference", reference);
            msg.put("from", from);
            // Timestamp in whole seconds since the epoch; integer division drops milliseconds,
            // e.g. 1234567 ms gives 1234.
            msg.put("ts", Calendar.getInstance().getTimeInMillis() / 1000);
            msg.put("data", data);
            msg.put("appkey", appKey);
        } catch (JSONException e) {
            // If a put fails, the fields put so far are kept and the partial envelope is still
            // returned.
            e.printStackTrace();
        }
        return msg.toString();
    }

    public static Response parseResponse(String body) {
        Response response = null;
        ObjectMapper mapper = new ObjectMapper();
        try {
            // If Jackson cannot read the body, response stays null and null is returned without
            // the second stage.
            response = mapper.readValue(body, Response.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //now try to fill the data set...
        if (response != null) {
            try {
                JSONObject temp = new JSONObject(body);
                // The result is replaced with an org.json JSONArray read from the same body. If
                // result is missing or not an array, the exception is printed and Jackson's value
                // stays.
                response.setResult(temp.getJSONArray("result"));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return response;
    }


    public static boolean clearSession(Context context) {
        SharedPreferences.Editor editor;


        // Wipes every key in this preferences file, not selected entries.
        editor = context.getSharedPreferences("schoolPref", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();


        AppPreferences.setAck(context, "");
        // The ack is emptied, and the app key is read and written back unchanged, so it survives
        // the clearing.
        AppPreferences.setAppKey(context, AppPreferences.getAppKey(context));

        editor = context.getSharedPreferences("PASS_NAME", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();


        // Always returns true; no step reports failure.
        return true;
    }
}
