/*
 * Plain mutable holder for a formType, a description, two path strings (path and picPatch) and an
 * accident file's id and title. It has no logic and only the default constructor, so unset fields
 * stay null or 0.
 */
package com.valrevex.imech.Models;

public class ImageNameHolderDoc {
    private String formType;
    private String description;
    private String path;
    private String picPatch;
    /**
     * The id stays 0 until setAccidentFileId is called, so a 0 cannot be told apart from an id
     * that was never set.
     */
    private int accidentFileId;
    private String accidentFileTitle;

    public int getAccidentFileId() {
        return accidentFileId;
    }

    public String getAccidentFileTitle() {
        return accidentFileTitle;
    }

    public void setAccidentFileId(int accidentFileId) {
        this.accidentFileId = accidentFileId;
    }

    public void setAccidentFileTitle(String accidentFileTitle) {
        this.accidentFileTitle = accidentFileTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getFormType() {
        return formType;
    }

    public String getPath() {
        return path;
    }

    public String getPicPatch() {
        return picPatch;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPicPatch(String picPatch) {
        this.picPatch = picPatch;
    }
}
