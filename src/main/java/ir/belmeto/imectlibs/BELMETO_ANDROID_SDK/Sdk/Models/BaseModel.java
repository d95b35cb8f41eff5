/*
 * Base class for data models that turns a model into JSON with Jackson, builds websocket request
 * messages from it and sends them through PushService, and parses server responses back into lists
 * of models. Each serializing method makes its own ObjectMapper, and a true prettyPrint flag adds
 * GetterNamingStrategy and indentation. On the request side the model's JSON goes into a
 * QueryBuilder tagged with the runtime class's simple name, and MessageHelper.buildMessage wraps
 * it. The message is then sent directly or through the cache, depending on the cacheTime and
 * cacheType that enableCache set. On the response side a parsed Response is used only when its
 * object name equals that same simple name, and a deserialized list goes to eventListener's
 * onSuccess or onFailure; rawResponseListener sees each parsed response before that check.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import app.net.callback.ListCallback;
import app.net.callback.ModelCallback;
import app.net.callback.ModelTag;
import app.net.callback.ResponseCallback;
import app.net.parser.ResponseParser;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ClassPair;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PairFlags;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.GetterNamingStrategy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.StorageType;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.TimeSpan;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.MessageHelper;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.ServiceUrlBuilder;
import ir.belmeto.imectlibs.BELMETO_StatisticsReport.CrashReporter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ignoreUnknown lets incoming JSON carry properties this model lacks without failing
 * deserialization, and the NON_NULL inclusion leaves null-valued properties out of written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BaseModel extends BaseObservable implements Serializable {
    @JsonIgnore
    protected StorageType cacheType = StorageType.MEMORY;
    @JsonIgnore
    protected PairFlags serializeSetting = SerializePolicy.AllowAll.toConfig();
    @JsonIgnore
    protected long cacheTime = -1;
    @JsonIgnore
    protected String createdRequest;
    @JsonIgnore
    protected ModelTag restEventListener;
    @JsonIgnore
    protected ListCallback eventListener;
    @JsonIgnore
    protected ResponseCallback rawResponseListener;
    @JsonIgnore
    protected ArrayList<ClassPair> mixIns;

    /**
     * Deserializes jsonString into the given class and returns null on any IOException. The cast
     * to T is unchecked, so a T that does not match type fails only at the caller's assignment.
     * With prettyPrint, GetterNamingStrategy decides which JSON property names are matched while
     * reading.
     */
    public static <T> T createFromJson(Class type, String jsonString, boolean prettyPrint) {

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            if (prettyPrint) {
                objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
            }
            return (T) objectMapper.readValue(jsonString, type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two models are equal here when their compact JSON strings match exactly. A serialization
     * error yields false, but a null model1 or model2 throws NullPointerException because it is
     * dereferenced outside the catches.
     */
    public static <T extends BaseModel> boolean isEqual(T model1, T model2) {
        try {
            return model1.toJsonString(false).equals(model2.toJsonString(false));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the serialized arrays as strings, so element order matters: lists [a, b] and [b, a]
     * compare unequal even though they hold the same models.
     */
    public static <T extends BaseModel> boolean isEqual(ArrayList<T> model1, ArrayList<T> model2) {
        try {
            return toJsonString(model1, false).equals(toJsonString(model2, false));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Serializes a whole list into an in-memory buffer and decodes the bytes into a String.
     * Jackson's JsonProcessingException extends IOException, so serialization errors end up in the
     * catch below instead of reaching the caller. The caller then gets whatever had been written,
     * possibly an empty string.
     */
    public static <T extends BaseModel> String toJsonString(ArrayList<T> list, boolean prettyPrint) throws JsonProcessingException, JSONException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectMapper objectMapper = new ObjectMapper();
        if (prettyPrint) {
            objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        }
        String jsonString;
        try {
            objectMapper.writeValue(byteArrayOutputStream, list);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // whatever was written is returned; unexpected errors are rethrown after closing
            jsonString = new String(byteArrayOutputStream.toByteArray());
            // The buffer is emptied and closed before the string is returned; closing a
            // ByteArrayOutputStream has no effect on bytes already copied out.
            byteArrayOutputStream.reset();
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonString;
    }

    /**
     * registers a mix-in class pair used when serializing this object
     */
    public <T extends BaseModel> BaseModel addMixIn(Class sourceClass, Class targetClass) {
        // The list is created on first use. Each call appends another pair, and duplicates are
        // kept. sourceClass is stored first and is later passed as the target argument of
        // addMixInAnnotations, with targetClass as the mix-in source.
        if (mixIns == null) {
            mixIns = new ArrayList<ClassPair>();
        }
        mixIns.add(new ClassPair(sourceClass, targetClass));
        return this;
    }

    /**
     * Replaces the whole list instead of appending. The caller's list object itself is kept, so
     * later addMixIn(Class, Class) calls add into that same list, and passing null turns mix-ins
     * off.
     */
    public <M extends BaseModel> BaseModel addMixIn(ArrayList<ClassPair> mixIns) {
        this.mixIns = mixIns;
        return this;
    }

    /**
     * Returns null instead of throwing when this object is not an instance of cls, so callers must
     * check the result.
     */
    public <T extends BaseModel> T cast(Class<T> cls) {
        T model = null;
        try {
            model = cls.cast(this);

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return model;
    }

    public void clone(boolean prettyPrint, final ModelCallback callback) {
        ObjectMapper objectMapper = new ObjectMapper();
        if (prettyPrint) {
            objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        }
        try {
            // The JSON passes through org.json's JSONObject and its toString, so indentation from
            // prettyPrint is dropped before Jackson reads it back.
            Object obj = objectMapper.readValue((toJsonObject(prettyPrint)).toString(), this.getClass());
            callback.onSuccess((BaseModel) obj);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * collect all field to string and return a string
     * not require network connection
     *
     * @return Collected all field to one string
     */
    public String createTest() {
        // Always uses GetterNamingStrategy, indentation and any registered mix-ins, whatever
        // serializeSetting says, and returns an empty string if serialization fails.
        ObjectMapper object = new ObjectMapper();
        object.setPropertyNamingStrategy(new GetterNamingStrategy());
        object.enable(SerializationFeature.INDENT_OUTPUT);
        if (mixIns != null) {
            for (ClassPair mix : mixIns) {
                object.addMixInAnnotations(mix.getFirst(), mix.getSecond());
            }
        }
        try {
            return object.writeValueAsString(this);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Marker type for request kinds; only its toString() is used, and it becomes the request type
     * inside the built message.
     */
    public interface RequestType {

    }

    /**
     * build created request (without any network connection)
     */
    public String createWebsocketRequest(RequestType requestType, String objectId, String functionName, QueryBuilder builder, String appKey) {
        // Serializes the model under serializeSetting and the mix-ins, loads that JSON into the
        // builder, and wraps the builder's output in a message that is also kept in
        // createdRequest. If serialization throws, the message is still built from whatever the
        // builder already held.
        ObjectMapper object = new ObjectMapper();
        object.setPropertyNamingStrategy(new GetterNamingStrategy());
        object.enable(SerializationFeature.INDENT_OUTPUT);
        // With autoDetect off, Jackson no longer finds fields, getters or creators on its own, so
        // only explicitly annotated members are written. FAIL_ON_EMPTY_BEANS is disabled because a
        // model with nothing detectable would otherwise throw instead of producing an empty
        // object.
        if (!serializeSetting.autoDetect) {
            object.disable(
                    MapperFeature.AUTO_DETECT_CREATORS,
                    MapperFeature.AUTO_DETECT_FIELDS,
                    MapperFeature.AUTO_DETECT_GETTERS,
                    MapperFeature.AUTO_DETECT_IS_GETTERS);
            object.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        }
        // With useAnnotations off, annotations are not read at all. Mix-ins work only through
        // annotations, so they are added only in the else branch. The @JsonIgnore marks on the
        // fields above also stop applying in that mode.
        if (!serializeSetting.useAnnotations) {
            object.disable(MapperFeature.USE_ANNOTATIONS);
        } else {
            if (mixIns != null) {
                for (ClassPair mix : mixIns) {
                    object.addMixInAnnotations(mix.getFirst(), mix.getSecond());
                }
            }
        }
        try {
            // The table name is the runtime class's simple name, the same name parseAsync and
            // parseWebSocketResponse later compare against a response's object field.
            builder.setTable(getClass().getSimpleName()).parse(object.writeValueAsString(this));

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Keeping the message in createdRequest lets send() dispatch it later without rebuilding.
        createdRequest = MessageHelper.buildMessage(this.getClass().getSimpleName(), requestType.toString(), objectId, functionName, builder.build(), appKey);
        return createdRequest;
    }

    /**
     * build created request (without any network connection)
     */
    public String createWebsocketRequest(RequestType requestType, String functionName, QueryBuilder builder, String appKey) {
        // Passes an empty objectId to the full overload.
        return createWebsocketRequest(requestType, "", functionName, builder, appKey);
    }

    /**
     * enable local cache mechanism for request
     */
    public <T extends BaseModel> BaseModel enableCache(long time) {
        // Also resets cacheType to MEMORY. For example, enableCache(5000, type) followed by
        // enableCache(1000) leaves a 1000 cacheTime with MEMORY storage.
        cacheTime = time;
        cacheType = StorageType.MEMORY;
        return this;
    }

    public <T extends BaseModel> BaseModel enableCache(TimeSpan timeSpan) {
        // TimeSpan.getMillis() supplies the cache duration, with the storage type reset to MEMORY
        // as in the long overload.
        cacheTime = timeSpan.getMillis();
        cacheType = StorageType.MEMORY;
        return this;
    }

    public <T extends BaseModel> BaseModel enableCache(long time, StorageType type) {
        // Sets both duration and storage type; passing -1 switches caching off while keeping the
        // given type.
        cacheTime = time;
        cacheType = type;
        return this;
    }

    public <T extends BaseModel> BaseModel enableCache(TimeSpan timeSpan, StorageType type) {
        // Same as the long overload, with the duration taken from TimeSpan.getMillis().
        cacheTime = timeSpan.getMillis();
        cacheType = type;
        return this;
    }

    /**
     * see preferences that are available in SerializePolicy
     * default is AllowAll.toConfig()
     */
    public <T extends BaseModel> BaseModel serializeConfig(SerializePolicy preferences) {
        // Overwrites the flags in full; only createWebsocketRequest reads them.
        serializeSetting = preferences.toConfig();
        return this;
    }

    /**
     * get size of Object in memory
     * this method can show how big object is!
     */
    public int sizeInMemory() {
        // Measures the length of this object's Java serialization bytes, including stream header
        // and class descriptors, not its heap footprint. If any reachable field value is not
        // Serializable, writeObject throws NotSerializableException, which is an IOException, and
        // 0 is returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(this);
            // The byte count is taken before the streams are closed.
            int obSize = bos.toByteArray().length;
            bos.reset();
            bos.close();
            os.close();
            return obSize;
        } catch (IOException e1) {
            e1.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects that are not models are never equal to a model.
        if (!(obj instanceof BaseModel)) return false;
        try {
            // Equality is decided by comparing the compact JSON of both objects, so listeners and
            // cache settings play no part.
            return toJsonString(false).equals(((BaseModel) obj).toJsonString(false));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When either side fails to serialize, equality falls back to the superclass equals.
        return super.equals(obj);
    }

    /** Follows equals: the hash of the compact JSON, or the identity hash when serialization throws. */
    @Override
    public int hashCode() {
        try {
            return toJsonString(false).hashCode();
        } catch (JsonProcessingException | JSONException e) {
            return super.hashCode();
        }
    }

    /**
     * Parses Jackson's output into an org.json object. Indentation from prettyPrint is lost, but
     * property names chosen by GetterNamingStrategy remain.
     */
    public JSONObject toJsonObject(boolean prettyPrint) throws JsonProcessingException, JSONException {

        return new JSONObject(this.toJsonString(prettyPrint));
    }

    /**
     * Ignores mixIns and serializeSetting. Its compact form (prettyPrint false) is the basis of
     * equals, hashCode and isEqual.
     */
    public String toJsonString(boolean prettyPrint) throws JsonProcessingException, JSONException {
        ObjectMapper objectMapper = new ObjectMapper();
        if (prettyPrint) {
            objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        }
        return objectMapper.writeValueAsString(this);
    }

    /**
     * Returns this so the call can be chained with other setters.
     */
    public BaseModel setRawResponseListener(ResponseCallback rawResponseListener) {
        this.rawResponseListener = rawResponseListener;
        return this;
    }

    public ResponseCallback getRawResponseListener() {
        return rawResponseListener;
    }


    /**
     * parse Message on a background thread and deliver the result on the UI thread
     */
    public void parseAsync(final String message, final Class<?> genericType, final Activity activity) {
        // The runtime class is captured here so the background task compares against and
        // deserializes into the concrete subclass.
        final Class referenceClass = this.getClass();

        // Parsing and deserializing run on AsyncTask's default executor; only the listener calls
        // are posted to the activity's UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                // rawResponseListener is invoked on this background thread, not the UI thread.
                final Response response = ResponseParser.parse(message);
                if (rawResponseListener != null) {
                    rawResponseListener.onResponse(response);
                }
                String className = referenceClass.getSimpleName();
                // Responses addressed to another model class are dropped silently once the raw
                // listener has seen them.
                if (response != null && response.getObject() != null) {
                    if (response.getObject().equals(className)) {

                        long startTime = System.currentTimeMillis();

                        // Without genericType the result is read as a list of this model class;
                        // otherwise as a list of genericType.
                        if (genericType == null) {

                            ObjectMapper objectMapper = new ObjectMapper();
                            objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
                            objectMapper.enable(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);

                            // The success window is inclusive: status 204 goes to onSuccess, while
                            // 206 or 404 go to the else branch and onFailure.
                            if (response.getStatus() >= 200 && response.getStatus() <= 205 && eventListener != null) {
                                try {
                                    // The list is built off the UI thread and captured as a final
                                    // local by the runnable posted below.
                                    final ArrayList result = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, referenceClass));
                                    // The activity must be non-null here; the listener runs on its
                                    // UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                eventListener.onSuccess(response.getFunction(), response, result);
                                            } catch (Exception e1) {
                                                // listener errors are ignored
                                            }
                                        }
                                    });
                                } catch (IOException | NullPointerException e) {
                                    // Parse errors and null results are printed and reported as a
                                    // warning, but only when both the stored context reference and
                                    // its target are non-null. In that case the listener is not
                                    // called.
                                    e.printStackTrace();
                                    if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                        CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                                    }
                                }
                            } else {
                                try {
                                    final ArrayList result = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, referenceClass));

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                eventListener.onFailure(response.getFunction(), response, result);
                                            } catch (Exception e1) {
                                                // listener errors are ignored
                                            }
                                        }
                                    });
                                } catch (IOException | NullPointerException e) {
                                    e.printStackTrace();
                                    if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                        CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                                    }
                                }
                            }
                        } else {
                            // Declared final because the UI-thread runnable in the failure branch
                            // below reuses this mapper.
                            final ObjectMapper objectMapper = new ObjectMapper();
                            objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
                            if (response.getStatus() >= 200 && response.getStatus() <= 205 && eventListener != null) {
                                try {
                                    // The list elements are of genericType, not of the model
                                    // class, though the response still had to name this model.
                                    final ArrayList result = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, genericType));

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                eventListener.onSuccess(response.getFunction(), response, result);
                                            } catch (Exception e1) {
                                                // listener errors are ignored
                                            }
                                        }
                                    });
                                } catch (IOException | NullPointerException e) {
                                    e.printStackTrace();
                                    if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                        CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                                    }
                                }
                            } else {
                                try {
                                    // parsed here so that malformed results are reported before posting to the UI thread
                                    objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, genericType));
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The result is deserialized a second time on the UI
                                                // thread, and any error here is swallowed by the
                                                // catch below together with listener errors.
                                                final ArrayList result = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, genericType));
                                                eventListener.onFailure(response.getFunction(), response, result);
                                            } catch (Exception e1) {
                                                // listener errors are ignored
                                            }
                                        }
                                    });
                                } catch (IOException | NullPointerException e) {
                                    e.printStackTrace();
                                    if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                        CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                                    }
                                }
                            }
                        }


                    }
                }
            }
        });

    }


    /**
     * parse Message on a background thread and deliver the result on the UI thread
     */
    public void parseAsync(final String message, final Activity activity) {
        // A null genericType makes responses deserialize into lists of this model class.
        parseAsync(message, null, activity);
    }

    /**
     * get socket response
     * response is delivered to the event listener
     */
    public void parseWebSocketResponse(String message) {
        // Same as the two-argument form with a null genericType, so results become lists of this
        // model class.
        parseWebSocketResponse(message, null);
    }

    /**
     * get socket response
     * response is delivered to the event listener
     */
    public void parseWebSocketResponse(String message, Class<?> genericType) {
        // Synchronous counterpart of parseAsync: parsing, deserializing and both listeners all run
        // on the calling thread, and no activity is needed.
        final Class c = this.getClass();
        final Response response = ResponseParser.parse(message);
        if (rawResponseListener != null) {
            rawResponseListener.onResponse(response);
        }
        String className = c.getSimpleName();
        if (response != null && response.getObject() != null) {
            if (response.getObject().equals(className)) {

                if (genericType == null) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                    objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
                    objectMapper.enable(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
                    // Status 200 to 205 inclusive with a listener present counts as success;
                    // anything else goes to onFailure.
                    if (response.getStatus() >= 200 && response.getStatus() <= 205 && eventListener != null) {
                        try {


                            // Deserialized as a list of the runtime class captured in c.
                            ArrayList list = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, c));

                            eventListener.onSuccess(response.getFunction(), response, list);

                        } catch (IOException | NullPointerException e) {
                            e.printStackTrace();
                            if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                            }
                        }

                    } else {
                        try {
                            // The failure callback receives the list parsed inline from the
                            // response's result.
                            eventListener.onFailure(response.getFunction(), response, objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, c)));
                        } catch (IOException | NullPointerException e) {
                            e.printStackTrace();
                            if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                            }
                        }
                    }
                } else {
                    ObjectMapper objectMapper = new ObjectMapper();
                    objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                    objectMapper.enable(SerializationFeature.INDENT_OUTPUT);

                    if (response.getStatus() >= 200 && response.getStatus() <= 205 && eventListener != null) {
                        try {

                            // Elements are deserialized as genericType.
                            eventListener.onSuccess(response.getFunction(), response, objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, genericType)));
                        } catch (IOException | NullPointerException e) {
                            e.printStackTrace();
                            if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                            }
                        }
                    } else {
                        try {

                            // The failure path with a generic type passes a list of genericType
                            // elements.
                            eventListener.onFailure(response.getFunction(), response, objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, genericType)));
                        } catch (IOException | NullPointerException e) {
                            e.printStackTrace();
                            if (AppPreferences.getContext() != null && AppPreferences.getContext().get()!=null) {
                                CrashReporter.reportWarningSilently(e, AppPreferences.getContext().get());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Replaces any earlier listener; returns this for chaining.
     */
    public <T extends BaseModel> BaseModel setEventListener(ListCallback eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    /**
     * Stores the listener in restEventListener and returns this; nothing in this class reads it
     * again.
     */
    public <T extends BaseModel> BaseModel setRestEventListener(ModelTag eventListener) {
        this.restEventListener = eventListener;
        return this;
    }

    public ListCallback getEventListener() {
        return this.eventListener;
    }

    public ModelTag getRestEventListener() {
        return this.restEventListener;
    }

    /**
     * send createWebsocketRequest to rest server via web socket
     */
    public void sendRequestViaWebSocket(Context context, PushService service, RequestType requestType, String functionName) {
        // Reads the app key from AppPreferences with the given context and starts from an empty
        // QueryBuilder.
        sendRequestViaWebSocket(service, requestType, functionName, new QueryBuilder(), AppPreferences.getAppKey(context));
    }

    /**
     * send createWebsocketRequest to rest server via web socket
     */
    public void sendRequestViaWebSocket(Context context, PushService service, RequestType requestType, String functionName, QueryBuilder builder) {
        // Same as above but with the caller's builder, which the full overload fills with this
        // model's JSON.
        sendRequestViaWebSocket(service, requestType, functionName, builder, AppPreferences.getAppKey(context));
    }

    /**
     * send createWebsocketRequest to rest server via web socket
     */
    public void sendRequestViaWebSocket(PushService service, RequestType requestType, String functionName, QueryBuilder builder, String appKey) {
        // Passes an empty objectId to the full overload.
        sendRequestViaWebSocket(service, requestType, "", functionName, builder, appKey);
    }

    /**
     * send createWebsocketRequest to rest server via web socket
     */
    public void sendRequestViaWebSocket(PushService service, RequestType requestType, String objectId, String functionName, QueryBuilder builder, String appKey) {
        // Unlike createWebsocketRequest, this path ignores serializeSetting and mixIns and does
        // not store the message in createdRequest.
        ObjectMapper object = new ObjectMapper();
        object.setPropertyNamingStrategy(new GetterNamingStrategy());
        object.enable(SerializationFeature.INDENT_OUTPUT);
        try {
            // A serialization failure is only printed; the message is still built and sent from
            // the builder's existing contents.
            builder.setTable(getClass().getSimpleName()).parse(object.writeValueAsString(this));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // A cacheTime of -1 means caching is off. It is the field default, and enableCache(-1)
        // sets it back. Any other value routes the message through sendOrCache with
        // cacheType.
        if (cacheTime == -1) {
            service.sendMessage(MessageHelper.buildMessage(this.getClass().getSimpleName(), requestType.toString(), objectId, functionName, builder.build(), appKey), 1);
        } else {
            service.sendOrCache(MessageHelper.buildMessage(this.getClass().getSimpleName(), requestType.toString(), objectId, functionName, builder.build(), appKey), cacheTime, cacheType);
        }
    }

    /**
     * send createWebsocketRequest to rest server via http
     */
    public void sendRequestViaHttp(RequestType requestType, QueryBuilder builder, String functionName) {
        // An empty JSONObject is handed to ServiceUrlBuilder along with the builder and function
        // name. cacheTime == -1 selects prepareResponse, and any other value selects
        // prepareRequest.
        JSONObject object = new JSONObject();
        if (cacheTime == -1) {
            ServiceUrlBuilder.prepareResponse(requestType, builder, functionName, object);
        } else {
            ServiceUrlBuilder.prepareRequest(requestType, builder, functionName, object);
        }
    }

    /**
     * Sends the stored createdRequest only when one has been built, the service is non-null and
     * its websocket is open; otherwise nothing is sent and false is returned. The cache settings
     * are read at send time, so enableCache(60000) called after building still routes the message
     * through sendOrCache.
     */
    public boolean send(PushService service) {
        if (createdRequest != null && service != null && service.isWebSocketOpen()) {
            if (cacheTime != -1) {
                service.sendOrCache(createdRequest, cacheTime, cacheType);
            } else {
                service.sendMessage(createdRequest, 1);
            }
            return true;
        }
        return false;
    }
}
