/*
 * There are no setters, so the fields are filled only by reflection, as a JSON mapper does, and
 * read 0 otherwise.
 */
package com.st.bean;

/** The size of a banner advert of the advert list, in pixels. */
public class AdvBannerBean {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
