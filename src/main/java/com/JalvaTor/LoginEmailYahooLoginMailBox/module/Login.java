/*
 * Immutable holder for one login row: id, name and url are set once in the constructor and read
 * through getters.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.module;

/**
 * A mail login page, as one row of the bundled database.
 */
public class Login {
    /**
     * The row's id, by which DataBaseHelper orders the list.
     */
    private final int id;
    private final String name;
    private final String url;

    public Login(int id, String name, String url) {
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
