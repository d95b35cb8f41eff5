/*
 * Represents one notification record and moves it in two ways: as JSON through Jackson, and
 * between Android components as a Parcelable. seenNoti serialises the whole object, stores it in a
 * QueryBuilder under the class name and hands the built JSON to MessageHelper.buildMessage to get
 * a message string. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, with ExtraObj nested as a NotifyExtra parcelable.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.MessageHelper;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

/**
 * Unknown JSON keys are skipped on read and null properties are left out on write, so partial
 * payloads still deserialise.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NotificationModel extends BaseModel implements android.os.Parcelable {

    private String Type;
    private String Title;
    private String ShortText;
    private String Text;
    private boolean Seen;
    private String SeenAt;
    private int SeenBy;
    private boolean Read;
    private String ReadAt;
    private int ReadBy;
    private String Action;
    private String Extra;
    private NotifyExtra ExtraObj;
    private String RegDateTime;
    private int AppID;
    private String MessageTime;
    private String Kind;

    private int PersonID;
    private int ID;
    private int ProviderID;
    private int CategoriID;

    public NotificationModel() {
    }


    public String getAction() {
        return Action;
    }

    public int getAppID() {
        return AppID;
    }

    public int getCategoriID() {
        return CategoriID;
    }

    public String getExtra() {
        return Extra;
    }

    public NotifyExtra getExtraObj() {
        return ExtraObj;
    }

    public int getID() {
        return ID;
    }

    public String getKind() {
        return Kind;
    }

    public String getMessageTime() {
        return MessageTime;
    }

    public int getPersonID() {
        return PersonID;
    }

    public int getProviderID() {
        return ProviderID;
    }

    public String getReadAt() {
        return ReadAt;
    }

    public int getReadBy() {
        return ReadBy;
    }

    public String getRegDateTime() {
        return RegDateTime;
    }

    public String getSeenAt() {
        return SeenAt;
    }

    public int getSeenBy() {
        return SeenBy;
    }

    public String getShortText() {
        return ShortText;
    }

    public String getText() {
        return Text;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    /**
     * The explicit name fixes the key as Read for the getter; setRead carries the same annotation
     * so reading and writing use one key.
     */
    @JsonProperty("Read")
    public boolean isRead() {
        return Read;
    }

    @JsonProperty("Seen")
    public boolean isSeen() {
        return Seen;
    }

    /**
     * Returns the message string built for this notification: the object is written to indented
     * JSON using GetterNamingStrategy, parsed back into a QueryBuilder under its simple class
     * name, and built, e.g. {"NotificationModel":{...},"index":0,"limit":0}, since index and limit
     * are never set here.
     */
    public String seenNoti(Context context) {
        // A fresh mapper per call keeps the custom naming strategy from affecting any other
        // mapper.
        ObjectMapper mapper = new ObjectMapper();
        mapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        mapper.enable(SerializationFeature.INDENT_OUTPUT);

        QueryBuilder qb = new QueryBuilder();
        // If serialisation fails the exception is only printed, root stays unset, and build() then
        // omits the table entry while the message still goes out.
        try {
            qb.setTable(this.getClass().getSimpleName()).parse(mapper.writeValueAsString(this));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return MessageHelper.buildMessage(this.getClass().getSimpleName(),
                "NotificationView", "", "ytq.ir.NotificationService", qb.build(), AppPreferences.getAppKey(context));

    }

    public void setAction(String action) {
        Action = action;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }

    public void setCategoriID(int categoriID) {
        CategoriID = categoriID;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public void setExtraObj(NotifyExtra extraObj) {
        ExtraObj = extraObj;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setKind(String kind) {
        Kind = kind;
    }

    public void setMessageTime(String messageTime) {
        MessageTime = messageTime;
    }

    public void setPersonID(int personID) {
        PersonID = personID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    @JsonProperty("Read")
    public void setRead(boolean read) {
        Read = read;
    }

    public void setReadAt(String readAt) {
        ReadAt = readAt;
    }

    public void setReadBy(int readBy) {
        ReadBy = readBy;
    }

    public void setRegDateTime(String regDateTime) {
        RegDateTime = regDateTime;
    }

    @JsonProperty("Seen")
    public void setSeen(boolean seen) {
        Seen = seen;
    }

    public void setSeenAt(String seenAt) {
        SeenAt = seenAt;
    }

    public void setSeenBy(int seenBy) {
        SeenBy = seenBy;
    }

    public void setShortText(String shortText) {
        ShortText = shortText;
    }

    /**
     * setText and setTitle return this so they can be chained, e.g. new
     * NotificationModel().setTitle(t).setText(x); the other setters return nothing.
     */
    public NotificationModel setText(String text) {
        Text = text;
        return this;
    }

    public NotificationModel setTitle(String title) {
        Title = title;
        return this;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public String toString() {
        // Joins ID, Type, Title, PersonID, ShortText, Text, Action, ExtraObj and Seen with
        // slashes; null strings print as null.
        return "" + ID + "/" + Type + "/" + Title + "/" + PersonID + "/" + ShortText + "/" + Text + "/" + Action + "/" + ExtraObj + "/" + Seen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one,
     * booleans as a byte 1 or 0. Adding or moving a field needs the same change in both places, or
     * every later field is read out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Type);
        dest.writeInt(this.PersonID);
        dest.writeInt(this.ProviderID);
        dest.writeInt(this.CategoriID);
        dest.writeString(this.Title);
        dest.writeString(this.ShortText);
        dest.writeString(this.Text);
        dest.writeByte(this.Seen ? (byte) 1 : (byte) 0);
        dest.writeString(this.SeenAt);
        dest.writeInt(this.SeenBy);
        dest.writeByte(this.Read ? (byte) 1 : (byte) 0);
        dest.writeString(this.ReadAt);
        dest.writeInt(this.ReadBy);
        dest.writeString(this.Action);
        dest.writeString(this.Extra);
        // ExtraObj is written with its class name so readParcelable can recreate it; a null
        // ExtraObj comes back as null.
        dest.writeParcelable(this.ExtraObj, flags);
        dest.writeString(this.RegDateTime);
        dest.writeInt(this.AppID);
        dest.writeString(this.MessageTime);
        dest.writeString(this.Kind);
    }

    /**
     * Reads in exactly the order writeToParcel writes; any non-zero byte counts as true for Seen
     * and Read.
     */
    protected NotificationModel(Parcel in) {
        this.ID = in.readInt();
        this.Type = in.readString();
        this.PersonID = in.readInt();
        this.ProviderID = in.readInt();
        this.CategoriID = in.readInt();
        this.Title = in.readString();
        this.ShortText = in.readString();
        this.Text = in.readString();
        this.Seen = in.readByte() != 0;
        this.SeenAt = in.readString();
        this.SeenBy = in.readInt();
        this.Read = in.readByte() != 0;
        this.ReadAt = in.readString();
        this.ReadBy = in.readInt();
        this.Action = in.readString();
        this.Extra = in.readString();
        // NotifyExtra's class loader lets the nested parcelable's class be found while
        // unparcelling.
        this.ExtraObj = in.readParcelable(NotifyExtra.class.getClassLoader());
        this.RegDateTime = in.readString();
        this.AppID = in.readInt();
        this.MessageTime = in.readString();
        this.Kind = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild objects and arrays from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NotificationModel> CREATOR = new Parcelable.Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel source) {
            return new NotificationModel(source);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
