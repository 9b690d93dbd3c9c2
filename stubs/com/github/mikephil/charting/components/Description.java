/* Stand-in for the MPAndroidChart class of this name: only what this app calls, drawn plainly. */
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
