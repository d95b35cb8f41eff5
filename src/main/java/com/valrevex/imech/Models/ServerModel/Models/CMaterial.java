/*
 * Describes a material with an ID, a name, a type and a float density, readable from JSON and
 * passable between Android components as a Parcelable. The fields are package-private and also
 * exposed through plain getters and setters.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CMaterial extends BaseModel implements Parcelable {
    /**
     * Density is a float, so a JSON number with more precision is narrowed on parsing, and
     * writeFloat/readFloat carry only float precision.
     */
    float Density;
    String Name;
    String Type;
    int ID;

    public CMaterial() {
    }

    public float getDensity() {
        return Density;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public void setDensity(float density) {
        Density = density;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Type);
        dest.writeString(this.Name);
        dest.writeFloat(this.Density);
    }

    protected CMaterial(Parcel in) {
        this.ID = in.readInt();
        this.Type = in.readString();
        this.Name = in.readString();
        this.Density = in.readFloat();
    }

    public static final Creator<CMaterial> CREATOR = new Creator<CMaterial>() {
        // createFromParcel delegates to the protected constructor, and newArray only sizes an
        // array for the framework to fill.
        @Override
        public CMaterial createFromParcel(Parcel source) {
            return new CMaterial(source);
        }

        @Override
        public CMaterial[] newArray(int size) {
            return new CMaterial[size];
        }
    };
}
