/*
 * Immutable holder for one social media row, filled from a cursor by DataBaseHelper and read
 * through getters.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.module;

/**
 * A social media site, as one row of the bundled database.
 */
public class SocialMedia {
    /**
     * The row's id, by which DataBaseHelper orders the list.
     */
    private final int id;
    private final String name;
    private final String url;

    public SocialMedia(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
