/*
 * Carries a notification's extra data, a cart id, a provider id and an alarm flag, read from JSON
 * through Jackson and carried inside NotificationModel's parcel as a nested Parcelable.
 * writeToParcel and the Parcel constructor both use the order CartID, ProviderID, then Alarm.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Unknown JSON keys are ignored when reading and null properties are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NotifyExtra implements Parcelable {
    private int CartID;
    private int ProviderID;
    private boolean Alarm;

    public NotifyExtra() {
    }

    public int getCartID() {
        return CartID;
    }

    public int getProviderID() {
        return ProviderID;
    }

    public boolean isAlarm() {
        return Alarm;
    }

    public void setAlarm(boolean alarm) {
        Alarm = alarm;
    }

    public void setCartID(int cartID) {
        CartID = cartID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CartID);
        dest.writeInt(this.ProviderID);
        // Alarm goes as one byte 1 or 0, and the Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.Alarm ? (byte) 1 : (byte) 0);
    }

    protected NotifyExtra(Parcel in) {
        this.CartID = in.readInt();
        this.ProviderID = in.readInt();
        this.Alarm = in.readByte() != 0;
    }

    public static final Creator<NotifyExtra> CREATOR = new Creator<NotifyExtra>() {
        @Override
        public NotifyExtra createFromParcel(Parcel source) {
            return new NotifyExtra(source);
        }

        @Override
        public NotifyExtra[] newArray(int size) {
            return new NotifyExtra[size];
        }
    };
}
