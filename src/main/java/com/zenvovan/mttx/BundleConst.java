/*
 * String keys, each equal to its own constant name, so code that stores and reads values under
 * them shares one spelling.
 */
package com.zenvovan.mttx;

public class BundleConst {
    public static final String BELLMAN_DIALOG_TYPE = "BELLMAN_DIALOG_TYPE";
    public static final String SETUP_FRAGMENT_POSITION = "SETUP_FRAGMENT_POSITION";
    public static final String WEBVIEW_URL = "WEBVIEW_URL";
    public static final String WELCOME_SCREEN_POSITION = "WELCOME_SCREEN_POSITION";
}
