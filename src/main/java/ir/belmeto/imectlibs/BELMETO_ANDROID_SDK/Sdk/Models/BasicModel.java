/*
 * Model base that sends itself as a WebSocket query and turns replies into lists of its own
 * runtime class. parseWebSocketResponse parses the raw text and accepts a reply when its object
 * equals this class's simple name or its function is in allKnowedFunctions. It deserializes the
 * result into instances of this class and hands them to eventListener: onSuccess for status 200 to
 * 205, onFailure otherwise. sendRequestViaWebSocket serializes this object into the QueryBuilder,
 * filters by the concrete type and sends the envelope through PushService. setKnowFunctions must
 * run before a reply whose object name does not match arrives, because only then is the list read.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import app.net.parser.ResponseParser;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.MessageHelper;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.GetterNamingStrategy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;
import ir.belmeto.imectlibs.BELMETO_StatisticsReport.CrashReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BasicModel extends BaseModel {


    @SuppressWarnings("unused")
    @JsonIgnore
    public ArrayList<RequestType> allKnowedFunctions;

    @SuppressWarnings("WeakerAccess")
    public BasicModel() {
    }

    /**
     * Compares each RequestType's toString with the reply's function, so function names must match
     * the enum's string form exactly.
     */
    private boolean isFunctionForME(String function) {
        for (RequestType rt : allKnowedFunctions) {
            if (rt.toString().equals(function)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void parseWebSocketResponse(String webSocketData) {
        try {
            Response response = ResponseParser.parse(webSocketData);
            String modelName = this.getClass().getSimpleName();
            // The || short-circuits, so the function list is consulted only when the object name
            // does not match this class.
            if ((response != null && response.getObject() != null && response.getObject().equals(modelName)) || isFunctionForME(response.getFunction())) {
                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
                // Only statuses 200 through 205 with a listener set reach onSuccess and return;
                // any other status, or a success without a listener, falls through to the
                // onFailure block below.
                if (response.getStatus() >= 200 && response.getStatus() <= 205) {
                    if (eventListener != null) {
                        try {

                            // The collection type built from List and getClass makes every result
                            // element an instance of the runtime subclass, not BasicModel; Jackson
                            // fills a List with an ArrayList, so the assignment holds.
                            ArrayList<BasicModel> models = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, this.getClass()));

                            eventListener.onSuccess(response.getFunction(), response, models );
                            return;

                        } catch (IOException e) {
                            // A reply that does not map onto the model is printed and reported
                            // silently, only when the stored context reference and its target both
                            // exist, and onFailure is not called.
                            e.printStackTrace();
                            if (AppPreferences.getContext() != null && AppPreferences.getContext().get() != null) {
                                CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                            }
                            return;
                        }
                    }
                }
                // Failure path: the result is deserialized the same way and handed to onFailure
                // together with the raw response.
                try {

                    ArrayList<BasicModel> models = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, this.getClass()));
                    eventListener.onFailure(response.getFunction(), response, models);

                } catch (IOException e) {
                    e.printStackTrace();
                    if (AppPreferences.getContext() != null && AppPreferences.getContext().get() != null) {
                        CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                    }
                }


            }
        } catch (Exception e) {
            // Catches anything else thrown while parsing or in callbacks, prints it and reports it
            // like the inner cases, so nothing reaches the WebSocket caller.
            e.printStackTrace();
            if (AppPreferences.getContext() != null && AppPreferences.getContext().get() != null) {
                CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
            }
        }

    }

    @Override
    public void sendRequestViaWebSocket(PushService pushService, RequestType type, String reference,
                                        String identityToken, QueryBuilder queryBuilder, String appKey) {


        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        try {

            // The table is the direct superclass's simple name, while the Type filter below uses
            // this class's name. Subclasses of one parent therefore share a table and differ only
            // by Type. If serialization fails, the error is reported and the message below is
            // still sent.
            queryBuilder.setTable(this.getClass().getSuperclass().getSimpleName()).parse
                    (objectMapper.writeValueAsString(this));

        } catch (JsonProcessingException e) {
            e.printStackTrace();
            try {
                CrashReporter.reportWarningSilently(e, pushService);
            } catch (NullPointerException ee) {
                // probably the pushService is null
            }
        }
        // filter by the concrete model type
        queryBuilder.addStringFilter("Type", this.getClass().getSimpleName());
        // The envelope's object field is also the superclass name; identityToken becomes the from
        // field and the built query becomes data.
        pushService.sendMessage(MessageHelper.buildMessage(this.getClass().getSuperclass()
                .getSimpleName(), type.toString(), reference, identityToken, queryBuilder.build(), appKey), 1);
    }

    @Override
    public void sendRequestViaWebSocket(PushService pushService, RequestType type,
                                        String identityToken, QueryBuilder queryBuilder, String appKey) {
        // Convenience overload that sends an empty reference.
        sendRequestViaWebSocket(pushService, type, "", identityToken, queryBuilder, appKey);
    }

    /**
     * Stores the given list itself; later changes to it affect which functions isFunctionForME
     * accepts.
     */
    public void setKnowFunctions(ArrayList<RequestType> allKnowedFunctions) {
        this.allKnowedFunctions = allKnowedFunctions;
    }
}
