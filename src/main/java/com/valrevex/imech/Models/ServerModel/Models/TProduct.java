/*
 * Holds one product record: its names, icon, type, group, unit (as an object, an ID and a symbol),
 * a list of searchable parameter values and a list of numbers records. Jackson fills it through
 * the setters. Parceling writes each field in turn, with the group and unit as nested parcelables
 * and the two lists as typed lists, so a product carries its whole subtree through a Parcel. The
 * Parcel constructor must mirror that order exactly.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped; null fields are not serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class TProduct extends BaseModel implements Parcelable {

    public String getChildLabel() {
        return ChildLabel;
    }

    public String getEnName() {
        return EnName;
    }

    public String getFaName() {
        return FaName;
    }

    public int getID() {
        return ID;
    }

    public String getIcon() {
        return Icon;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<TParamValue> getSearchableParams() {
        return SearchableParams;
    }

    public TGroup getTGroup() {
        return TGroup;
    }

    public int getTGroupID() {
        return TGroupID;
    }

    public ArrayList<TNumbers> getTNumbers() {
        return TNumbers;
    }

    public String getType() {
        return Type;
    }

    public Unit getUnit() {
        return Unit;
    }

    public int getUnitID() {
        return UnitID;
    }

    public String getUnitSymbol() {
        return UnitSymbol;
    }

    public void setChildLabel(String childLabel) {
        ChildLabel = childLabel;
    }

    public void setEnName(String enName) {
        EnName = enName;
    }

    public void setFaName(String faName) {
        FaName = faName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setSearchableParams(ArrayList<TParamValue> searchableParams) {
        SearchableParams = searchableParams;
    }

    public void setTGroup(TGroup TGroup) {
        this.TGroup = TGroup;
    }

    public void setTGroupID(int TGroupID) {
        this.TGroupID = TGroupID;
    }

    public void setTNumbers(ArrayList<TNumbers> TNumbers) {
        this.TNumbers = TNumbers;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUnit(Unit unit) {
        Unit = unit;
    }

    public void setUnitID(int unitID) {
        UnitID = unitID;
    }

    public void setUnitSymbol(String unitSymbol) {
        UnitSymbol = unitSymbol;
    }

    public TProduct() {
    }

    /**
     * Unlike the other fields, this one has package access, so classes in this package can reach
     * it directly without the setter.
     */
    ArrayList<TParamValue> SearchableParams;
    private String ChildLabel;
    private String EnName;
    private String FaName;
    private String Icon;
    private int ID;
    private TGroup TGroup;
    private int TGroupID;
    private String Type;
    private Unit Unit;
    private int UnitID;
    private String UnitSymbol;
    private ArrayList<TNumbers> TNumbers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written in a fixed sequence that the Parcel constructor reads back the
        // same way, so a change to one method must be made in the other.
        dest.writeString(this.EnName);
        dest.writeString(this.FaName);
        dest.writeString(this.Icon);
        dest.writeInt(this.ID);
        // A nested group may itself hold products, which are written in full again, so the Parcel
        // grows with the depth of the loaded tree.
        dest.writeParcelable(this.TGroup, flags);
        dest.writeInt(this.TGroupID);
        dest.writeString(this.Type);
        dest.writeParcelable(this.Unit, flags);
        dest.writeInt(this.UnitID);
        dest.writeString(this.UnitSymbol);
        dest.writeString(this.ChildLabel);
        // Either list may be null; writeTypedList marks that with -1 and createTypedArrayList
        // restores null.
        dest.writeTypedList(this.SearchableParams);
        dest.writeTypedList(this.TNumbers);
    }

    protected TProduct(Parcel in) {
        this.EnName = in.readString();
        this.FaName = in.readString();
        this.Icon = in.readString();
        this.ID = in.readInt();
        this.TGroup = in.readParcelable(TGroup.class.getClassLoader());
        this.TGroupID = in.readInt();
        this.Type = in.readString();
        // The class loader lets readParcelable resolve the Unit class name stored by
        // writeParcelable.
        this.Unit = in.readParcelable(Unit.class.getClassLoader());
        this.UnitID = in.readInt();
        this.UnitSymbol = in.readString();
        this.ChildLabel = in.readString();
        this.SearchableParams = in.createTypedArrayList(TParamValue.CREATOR);
        // Fully qualified because the field TNumbers hides the type name in this expression.
        this.TNumbers = in.createTypedArrayList(com.valrevex.imech.Models.ServerModel.Models.TNumbers.CREATOR);
    }

    public static final Parcelable.Creator<TProduct> CREATOR = new Parcelable.Creator<TProduct>() {
        @Override
        public TProduct createFromParcel(Parcel source) {
            return new TProduct(source);
        }

        @Override
        public TProduct[] newArray(int size) {
            return new TProduct[size];
        }
    };
}
