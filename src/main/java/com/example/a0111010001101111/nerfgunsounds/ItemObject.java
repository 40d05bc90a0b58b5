/*
 * Holds one entry of the app list that Gson parses from the server's JSON array. Each
 * SerializedName gives the JSON key that its field is read from. Fields are set once and are only
 * read through getters.
 */
package com.example.a0111010001101111.nerfgunsounds;

import com.google.gson.annotations.SerializedName;

public class ItemObject {

    @SerializedName("appName")
    private String appName;

    @SerializedName("appURL")
    private String appURL;

    @SerializedName("appPhotoURL")
    private String appPhotoURL;

    @SerializedName("id")
    private int id;

    @SerializedName("ordering")
    private int ordering;

    /**
     * Gson does not call this constructor when parsing. It fills the private fields by reflection,
     * using the SerializedName keys.
     */
    public ItemObject(String appName, String appURL, String appPhotoURL, int id, int ordering) {
        this.appName = appName;
        this.appURL = appURL;
        this.appPhotoURL = appPhotoURL;
        this.id = id;
        this.ordering = ordering;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppURL() {
        return appURL;
    }

    public String getAppPhotoURL() {
        return appPhotoURL;
    }

    public int getId() {
        return id;
    }

    public int getOrdering() {
        return ordering;
    }
}
