/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant for code to reference.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.JalvaTor.LoginEmailYahooLoginMailBox.permission.C2D_MESSAGE";
    }
}
