package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ServiceUrlBuilder {


    private static WeakReference<Context> contextRef;
    private static AsyncHttpClient client ;
    private static String urlTemplate = "" ;

    private static void buildUrl() {


        // The client is created once and reused on later calls.
        if (client == null) client = new AsyncHttpClient();

        // Needs AppPreferences.initialize to run first; otherwise contextRef or its referent is
        // null.
        contextRef = AppPreferences.contextRef;
        urlTemplate = AppPreferences.getWebSocketUrl(contextRef.get());


        // Only the scheme changes: ws becomes http and wss becomes https.
        urlTemplate = urlTemplate.replaceFirst("^ws", "http");
        // ACK and app key fill the first two slots; the last two stay as placeholders.
        urlTemplate = urlTemplate.concat("/").concat("%1$s/%2$s/%%3$s/%%4$s");


        // The formatted result is not kept
        String.format(urlTemplate, AppPreferences.getACK(contextRef.get()),
                AppPreferences.getAppKey(contextRef.get()));

    }


    public static void prepareRequest( BaseModel.RequestType function , QueryBuilder queryBuilder, String objectName, JSONObject response) {

        buildUrl();

    }

    public static void prepareResponse( BaseModel.RequestType function , QueryBuilder queryBuilder, String objectName, JSONObject response) {

        buildUrl();


    }


}
