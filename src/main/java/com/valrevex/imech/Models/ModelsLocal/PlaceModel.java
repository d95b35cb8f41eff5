/*
 * Models a place with a title, image value, address, distance and likes, and can also act as a
 * titled group that holds a list of child places. The constructors fill different subsets of
 * fields, so any field not passed stays at 0 or null. Parceling writes the six scalar fields and
 * then the child list. The Parcel constructor reads them back in the same order, recursing through
 * CREATOR for each child.
 */
package com.valrevex.imech.Models.ModelsLocal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/* This is the model place */
@SuppressWarnings({"WeakerAccess", "unused"})
public class PlaceModel implements Parcelable {
    private int Id;
    private String title, address;
    private int img;

    public PlaceModel(int id, String title, int img, String address, int distance, int likes) {
        Id = id;
        this.title = title;
        this.img = img;
        this.address = address;
        this.distance = distance;
        this.likes = likes;
    }

    // Leaves likes at 0.
    public PlaceModel(int id, String title, int img, String address, int distance) {
        Id = id;

        this.title = title;
        this.img = img;
        this.address = address;
        this.distance = distance;
    }

    // Leaves address null and both distance and likes at 0.
    public PlaceModel(int id, String title, int img) {
        Id = id;
        this.title = title;
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    private int distance, likes;

    public int getDistance() {
        return distance;
    }

    public int getId() {
        return Id;
    }

    public int getImg() {
        return img;
    }

    public int getLikes() {
        return likes;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Children of a grouping entry. This stays null for a plain place built by the scalar
    // constructors.
    private ArrayList<PlaceModel> placeModels;

    public PlaceModel() {
    }

    // Builds a group entry where only the title and child list are set, so id, image, distance and
    // likes are 0 and address is null.
    public PlaceModel(String title, ArrayList<PlaceModel> placeModels) {
        this.title = title;
        this.placeModels = placeModels;
    }

    public ArrayList<PlaceModel> getPlaceModels() {
        return placeModels;
    }

    public void setPlaceModels(ArrayList<PlaceModel> placeModels) {
        this.placeModels = placeModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.title);
        dest.writeInt(this.img);
        dest.writeString(this.address);
        dest.writeInt(this.distance);
        dest.writeInt(this.likes);

        // writeTypedList writes each child through its own writeToParcel. A null list is written
        // as a count of -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.placeModels);
    }

    protected PlaceModel(Parcel in) {
        this.Id = in.readInt();
        this.title = in.readString();
        this.img = in.readInt();
        this.address = in.readString();
        this.distance = in.readInt();
        this.likes = in.readInt();

        // This call must come last, matching the write order. Each child may carry its own list,
        // which is read recursively through the same CREATOR with no depth limit.
        this.placeModels = in.createTypedArrayList(PlaceModel.CREATOR);
    }

    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel source) {
            return new PlaceModel(source);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };
}
