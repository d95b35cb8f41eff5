/*
 * Describes a shape with ID, type, name, picture and cover strings, a list of TParamValue
 * parameters, an attached CMaterial and a double CalculatedResult, and carries it through JSON and
 * Android Parcels. The Parcel round trip nests other Parcelables: the parameter list goes through
 * writeTypedList and createTypedArrayList with TParamValue.CREATOR, and the material goes through
 * writeParcelable and readParcelable. The field declarations are split around the accessors, so
 * the order to preserve is the Parcel order, not the order in the source.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CShapes extends BaseModel implements Parcelable {

    private double CalculatedResult;
    int ID;
    String Type;
    String Name;
    String Pic;

    public CShapes() {
    }

    public CMaterial getCMaterial() {
        return CMaterial;
    }

    public ArrayList<TParamValue> getCShapeParams() {
        return CShapeParams;
    }

    public double getCalculatedResult() {
        return CalculatedResult;
    }

    public String getCover() {
        return Cover;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPic() {
        return Pic;
    }

    public String getType() {
        return Type;
    }

    public void setCMaterial(CMaterial CMaterial) {
        this.CMaterial = CMaterial;
    }

    public void setCShapeParams(ArrayList<TParamValue> CShapeParams) {
        this.CShapeParams = CShapeParams;
    }

    public void setCalculatedResult(double calculatedResult) {
        CalculatedResult = calculatedResult;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * CShapeParams is package-private and has no initialiser, so it stays null until Jackson, the
     * setter or the Parcel constructor assigns it.
     */
    ArrayList<TParamValue> CShapeParams;
    private String Cover;
    private CMaterial CMaterial;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.CalculatedResult);
        dest.writeInt(this.ID);
        dest.writeString(this.Type);
        dest.writeString(this.Name);
        dest.writeString(this.Pic);
        dest.writeTypedList(this.CShapeParams);
        dest.writeString(this.Cover);
        dest.writeParcelable(this.CMaterial, flags);
    }

    protected CShapes(Parcel in) {
        this.CalculatedResult = in.readDouble();
        this.ID = in.readInt();
        this.Type = in.readString();
        this.Name = in.readString();
        this.Pic = in.readString();
        // The typed list needs TParamValue.CREATOR at read time because writeTypedList stores only
        // the elements, not their class.
        this.CShapeParams = in.createTypedArrayList(TParamValue.CREATOR);
        this.Cover = in.readString();
        // The CMaterial class loader lets readParcelable load the class name that writeParcelable
        // recorded; in the class literal, CMaterial resolves to the type, not to the field of the
        // same name.
        this.CMaterial = in.readParcelable(CMaterial.class.getClassLoader());
    }

    public static final Creator<CShapes> CREATOR = new Creator<CShapes>() {
        @Override
        public CShapes createFromParcel(Parcel source) {
            return new CShapes(source);
        }

        @Override
        public CShapes[] newArray(int size) {
            return new CShapes[size];
        }
    };
}
