/*
 * Holds one visit-time string together with a selected flag that starts false and changes only
 * through setSelected.
 */
package com.valrevex.imech.Models;

public class VisitTimeModel {
    private String visitTime;
    private boolean selected;

    public VisitTimeModel(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
