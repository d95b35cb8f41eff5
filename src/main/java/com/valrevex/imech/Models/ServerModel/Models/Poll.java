/*
 * Holds a poll: a float average, an id, a comment, a voted flag and a list of PollItem entries.
 * Jackson binds it to JSON, and it passes between Android components as a Parcelable. The nested
 * items are parceled through PollItem's own writeToParcel and CREATOR, so any change to PollItem's
 * parcel layout carries through here without edits in this class.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Poll extends BaseModel implements Parcelable {
    private float Avg;
    private int ID;
    private ArrayList<PollItem> PollItems;
    private String Comment;
    /**
     * The explicit key keeps this boolean bound to exactly "Voted" in JSON.
     */
    @JsonProperty("Voted")
    private boolean Voted;

    public boolean isVoted() {
        return Voted;
    }

    public void setVoted(boolean voted) {
        Voted = voted;
    }

    public float getAvg() {
        return Avg;
    }

    public int getID() {
        return ID;
    }

    public String getComment() {
        return Comment;
    }

    public ArrayList<PollItem> getPollItems() {
        return PollItems;
    }

    public void setAvg(float avg) {
        Avg = avg;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPollItems(ArrayList<PollItem> pollItems) {
        PollItems = pollItems;
    }

    public void setComment(String comment) {
        Comment = comment;
    }


    public Poll() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.Avg);
        dest.writeInt(this.ID);
        // writeTypedList writes the item count, then each PollItem's fields without class names. A
        // null list is written as a null marker and read back as null, while an empty list comes
        // back empty.
        dest.writeTypedList(this.PollItems);
        dest.writeString(this.Comment);
        dest.writeByte(this.Voted ? (byte) 1 : (byte) 0);
    }

    protected Poll(Parcel in) {
        this.Avg = in.readFloat();
        this.ID = in.readInt();
        // Rebuilds the list with PollItem.CREATOR, so every element comes back as a PollItem.
        this.PollItems = in.createTypedArrayList(PollItem.CREATOR);
        this.Comment = in.readString();
        this.Voted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Poll> CREATOR = new Parcelable.Creator<Poll>() {
        @Override
        public Poll createFromParcel(Parcel source) {
            return new Poll(source);
        }

        @Override
        public Poll[] newArray(int size) {
            return new Poll[size];
        }
    };
}
