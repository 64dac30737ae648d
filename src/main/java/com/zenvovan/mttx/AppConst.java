/*
 * Shared constants: scene indices 0 to 3, a request code, email intent values and a device name
 * string.
 */
package com.zenvovan.mttx;

public class AppConst {
    public static final int GOOD_MORNING_SCENE = 0;
    public static final int DINNER_TIME_SCENE = 1;
    public static final int GOOD_NIGHT_SCENE = 2;
    public static final int MOVIE_NIGHT_SCENE = 3;

    /**
     * -1 lies outside the scene range 0 to 3, so it can stand for no scene.
     */
    public static final int NONE_SCENE = -1;
    public static final int SETUP_REQUEST_CODE = 200;

    public static final String MIME_TYPE = "message/rfc822";
    public static final String EMAIL_TITLE = "Customer Support";

    public static final String MTTX_BLE_DEVICE = "Telephone transmitter";
}
