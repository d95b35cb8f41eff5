/*
 * Plain mutable record of an id, a title, a description text and a photo id, with getters and
 * setters only.
 */
package com.valrevex.imech.Models;

public class SampleClass {
    private int id;
    private String title;
    private String describe;
    private int photoID;

    /**
     * This three-argument form leaves photoID at 0; the four-argument constructor below is the one
     * to use when a photo id is known.
     */
    public SampleClass(int id, String title, String describe) {
        this.id = id;
        this.title = title;
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public int getPhotoID() {
        return photoID;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhotoID(int photoID) {
        this.photoID = photoID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets all four fields, including photoID.
     */
    public SampleClass(int id, String title, String describe, int photoID) {
        this.id = id;
        this.title = title;
        this.describe = describe;
        this.photoID = photoID;
    }
}
