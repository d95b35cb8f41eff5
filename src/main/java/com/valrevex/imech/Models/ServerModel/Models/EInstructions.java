/*
 * Describes an instruction item linked to a group through EGroupID, with a FileID string, an int
 * FileType, a name, picture, preview, tag and type, a Premium int and a Purchased flag, readable
 * from JSON and movable between Android components as a Parcelable. All eleven fields are private
 * and sit behind getters and setters. writeToParcel and the protected Parcel constructor walk the
 * fields in declaration order, so a new field needs a matching write and read at the same position
 * on both sides.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EInstructions extends BaseModel implements Parcelable {

    private int EGroupID;
    private String FileID;
    private String Name;
    private int ID;
    private String Picture;
    private int Premium;
    private String Preview;
    private String Tag;
    private String Type;
    private int FileType;
    /**
     * As in Calculator, the annotation pins the JSON key to the capitalised "Purchased" rather
     * than the lower-case name that Jackson would take from isPurchased.
     */
    @JsonProperty("Purchased")
    private boolean Purchased;

    /**
     * Jackson creates instances through this no-argument constructor and then fills the fields
     * through the setters.
     */
    public EInstructions() {
    }

    public int getEGroupID() {
        return EGroupID;
    }

    public String getFileID() {
        return FileID;
    }

    public int getFileType() {
        return FileType;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPicture() {
        return Picture;
    }

    public int getPremium() {
        return Premium;
    }

    public String getPreview() {
        return Preview;
    }

    public String getTag() {
        return Tag;
    }

    public String getType() {
        return Type;
    }

    public boolean isPurchased() {
        return Purchased;
    }

    public void setEGroupID(int EGroupID) {
        this.EGroupID = EGroupID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public void setPremium(int premium) {
        Premium = premium;
    }

    public void setPreview(String preview) {
        Preview = preview;
    }

    public void setPurchased(boolean purchased) {
        Purchased = purchased;
    }

    public void setTag(String tag) {
        Tag = tag;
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
        // Ints and strings alternate in this sequence (EGroupID, FileID, Name, ID, and so on), so
        // each write must keep both its position and its kind.
        dest.writeInt(this.EGroupID);
        dest.writeString(this.FileID);
        dest.writeString(this.Name);
        dest.writeInt(this.ID);
        dest.writeString(this.Picture);
        dest.writeInt(this.Premium);
        dest.writeString(this.Preview);
        dest.writeString(this.Tag);
        dest.writeString(this.Type);
        dest.writeInt(this.FileType);
        // The boolean goes out last as one byte, 1 or 0. Because it is at the end, a misalignment
        // anywhere earlier would also corrupt it.
        dest.writeByte(this.Purchased ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read consumes the next value in the parcel. If Name and ID were read in swapped order,
     * readInt would take part of the Name string, and every later field would be misread.
     */
    protected EInstructions(Parcel in) {
        this.EGroupID = in.readInt();
        this.FileID = in.readString();
        this.Name = in.readString();
        this.ID = in.readInt();
        this.Picture = in.readString();
        this.Premium = in.readInt();
        this.Preview = in.readString();
        this.Tag = in.readString();
        this.Type = in.readString();
        this.FileType = in.readInt();
        this.Purchased = in.readByte() != 0;
    }

    /**
     * Android's Parcel machinery finds this static CREATOR to rebuild instances, and IMechModel
     * passes it by its qualified name to restore its list of EInstructions.
     */
    public static final Creator<EInstructions> CREATOR = new Creator<EInstructions>() {
        @Override
        public EInstructions createFromParcel(Parcel source) {
            return new EInstructions(source);
        }

        @Override
        public EInstructions[] newArray(int size) {
            return new EInstructions[size];
        }
    };
}
