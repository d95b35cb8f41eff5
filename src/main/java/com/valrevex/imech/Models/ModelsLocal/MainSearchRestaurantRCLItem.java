/*
 * Holds one restaurant entry (an id, name, address and image value) and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel flattens the four fields in a fixed order.
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back in
 * that same order.
 */
package com.valrevex.imech.Models.ModelsLocal;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
public class MainSearchRestaurantRCLItem implements Parcelable {
    private int id;
    private String name, address;
    /**
     * Kept as an int, not a loaded image, and parceled with writeInt like the id.
     */
    private int imgRestaurant;

    public MainSearchRestaurantRCLItem(int id, String name, String address, int imgRestaurant) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.imgRestaurant = imgRestaurant;
    }

    /*--------------------------------------------Getters-----------------------------------------*/
    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public int getImgRestaurant() {
        return imgRestaurant;
    }

    public String getName() {
        return name;
    }

    /*--------------------------------------------Setters-----------------------------------------*/
    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgRestaurant(int imgRestaurant) {
        this.imgRestaurant = imgRestaurant;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is id, name, address, image. The Parcel constructor must read in exactly
        // this order, because a Parcel carries no field names and any shift puts a value into the
        // wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.imgRestaurant);
    }

    /**
     * Used only by CREATOR. A null name or address written earlier comes back as null.
     */
    protected MainSearchRestaurantRCLItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.imgRestaurant = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling. newArray supplies a typed array
     * when a whole list of items is read.
     */
    public static final Parcelable.Creator<MainSearchRestaurantRCLItem> CREATOR = new Parcelable.Creator<MainSearchRestaurantRCLItem>() {
        @Override
        public MainSearchRestaurantRCLItem createFromParcel(Parcel source) {
            return new MainSearchRestaurantRCLItem(source);
        }

        @Override
        public MainSearchRestaurantRCLItem[] newArray(int size) {
            return new MainSearchRestaurantRCLItem[size];
        }
    };
}
