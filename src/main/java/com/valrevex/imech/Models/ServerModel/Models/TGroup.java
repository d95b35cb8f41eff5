/*
 * Holds one group record read from JSON by Jackson and passed between Android components as a
 * Parcelable. Jackson fills it through the no-argument constructor and the setters. writeToParcel
 * and the Parcel constructor copy every field in one fixed sequence. The group's product and
 * product list are each parceled in full by their own writeToParcel, so a whole nested tree of
 * groups, products, numbers and parameter values is flattened into one Parcel.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and null fields are left out
 * when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class TGroup extends BaseModel implements Parcelable {

    public TGroup() {
    }

    public int getChildCount() {
        return ChildCount;
    }

    public String getCover() {
        return Cover;
    }

    public int getEGroupID() {
        return EGroupID;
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

    public int getParentID() {
        return ParentID;
    }

    public int getPremium() {
        return Premium;
    }

    public int getTGroupID() {
        return TGroupID;
    }

    public TProduct getTProduct() {
        return TProduct;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this group.
     */
    public ArrayList<TProduct> getTProducts() {
        return TProducts;
    }

    public String getTag() {
        return Tag;
    }

    public String getType() {
        return Type;
    }

    public boolean isHasProduct() {
        return HasProduct;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setEGroupID(int EGroupID) {
        this.EGroupID = EGroupID;
    }

    public void setEnName(String enName) {
        EnName = enName;
    }

    public void setFaName(String faName) {
        FaName = faName;
    }

    public void setHasProduct(boolean hasProduct) {
        HasProduct = hasProduct;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public void setPremium(int premium) {
        Premium = premium;
    }

    public void setTGroupID(int TGroupID) {
        this.TGroupID = TGroupID;
    }

    public void setTProduct(TProduct TProduct) {
        this.TProduct = TProduct;
    }

    public void setTProducts(ArrayList<TProduct> TProducts) {
        this.TProducts = TProducts;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of writes is the Parcel layout. The Parcel constructor must read the same
        // types in the same order, so adding, removing or moving a field means changing both
        // methods together; otherwise every later field is read from the wrong bytes.
        dest.writeInt(this.ID);
        dest.writeInt(this.ChildCount);
        dest.writeString(this.EnName);
        dest.writeString(this.FaName);
        // The flag is stored as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.HasProduct ? (byte) 1 : (byte) 0);
        dest.writeString(this.Icon);
        dest.writeInt(this.ParentID);
        dest.writeInt(this.Premium);
        dest.writeString(this.Tag);
        dest.writeString(this.Type);
        dest.writeInt(this.TGroupID);
        dest.writeInt(this.EGroupID);
        // writeParcelable writes the class name before the data, or a null marker, so a missing
        // product reads back as null.
        dest.writeParcelable(this.TProduct, flags);
        // A null list is written as length -1, which createTypedArrayList turns back into null,
        // not an empty list.
        dest.writeTypedList(this.TProducts);
        dest.writeString(this.Cover);
    }

    protected TGroup(Parcel in) {
        this.ID = in.readInt();
        this.ChildCount = in.readInt();
        this.EnName = in.readString();
        this.FaName = in.readString();
        this.HasProduct = in.readByte() != 0;
        this.Icon = in.readString();
        this.ParentID = in.readInt();
        this.Premium = in.readInt();
        this.Tag = in.readString();
        this.Type = in.readString();
        this.TGroupID = in.readInt();
        this.EGroupID = in.readInt();
        this.TProduct = in.readParcelable(TProduct.class.getClassLoader());
        // The class is named in full because, inside this class, the simple name TProduct in an
        // expression means the field of that name, not the type.
        this.TProducts = in.createTypedArrayList(com.valrevex.imech.Models.ServerModel.Models.TProduct.CREATOR);
        this.Cover = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel TGroup objects; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<TGroup> CREATOR = new Parcelable.Creator<TGroup>() {
        @Override
        public TGroup createFromParcel(Parcel source) {
            return new TGroup(source);
        }

        @Override
        public TGroup[] newArray(int size) {
            return new TGroup[size];
        }
    };

    /**
     * Binds this field to the JSON key HasProduct exactly as spelled.
     */
    @JsonProperty("HasProduct")
    private boolean HasProduct;
    private String Type;
    private TProduct TProduct;
    private int ChildCount;
    private String Cover;
    private String Tag;
    private int ID;
    private ArrayList<TProduct> TProducts;
    private String EnName;
    private String Icon;
    private int EGroupID;
    private String FaName;
    private int ParentID;
    private int Premium;
    private int TGroupID;
}
