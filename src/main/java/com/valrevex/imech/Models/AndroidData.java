/*
 * Holds the server's app-configuration record: a title, two host/port pairs, the latest version
 * code and name with an important flag, a download link and an update stamp. Jackson fills it from
 * JSON, skipping unknown keys and leaving null fields out on output. It can also travel between
 * Android components as a Parcelable, whose constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.valrevex.imech.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AndroidData implements Parcelable {
    private String title;
    private String ip;
    private String ip_http;
    private int port;
    private int port_http;
    /**
     * This numeric build number, not the version string, is what UpdateAppHandler compares to
     * decide whether an update is needed.
     */
    private int version_code;
    private String version;
    private boolean important;
    private String link;
    private String updated_at;

    public AndroidData() {
    }

    /**
     * The read order must mirror writeToParcel field for field; reordering or adding a field on
     * only one side shifts every later value.
     */
    protected AndroidData(Parcel in) {
        title = in.readString();
        ip = in.readString();
        ip_http = in.readString();
        port = in.readInt();
        port_http = in.readInt();
        version_code = in.readInt();
        version = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false.
        important = in.readByte() != 0;
        link = in.readString();
        updated_at = in.readString();
    }

    public static final Creator<AndroidData> CREATOR = new Creator<AndroidData>() {
        @Override
        public AndroidData createFromParcel(Parcel in) {
            return new AndroidData(in);
        }

        @Override
        public AndroidData[] newArray(int size) {
            return new AndroidData[size];
        }
    };

    public String getIp() {
        return ip;
    }

    public String getIp_http() {
        return ip_http;
    }

    public String getLink() {
        return link;
    }

    public int getPort() {
        return port;
    }

    public int getPort_http() {
        return port_http;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIp_http(String ip_http) {
        this.ip_http = ip_http;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPort_http(int port_http) {
        this.port_http = port_http;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(ip);
        dest.writeString(ip_http);
        dest.writeInt(port);
        dest.writeInt(port_http);
        dest.writeInt(version_code);
        dest.writeString(version);
        dest.writeByte((byte) (important ? 1 : 0));
        dest.writeString(link);
        dest.writeString(updated_at);
    }
}
