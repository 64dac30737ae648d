/*
 * Persists app state in one private SharedPreferences file: login data and the user as Gson JSON
 * strings, the setup scene as an int and the welcome-screen flag as a boolean. Getters fall back
 * to defaults when a key is absent: null login data, an unregistered user, scene 0, and true for
 * showing the welcome screen. Setters write through commit, which returns only after the write, so
 * a read right after a save sees the new value.
 */
package com.zenvovan.mttx.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvovan.mttx.data.model.LoginData;
import com.zenvovan.mttx.data.model.User;
import com.google.gson.Gson;

public class ApplicationSharedData {
    private static final String GENERAL_PREFERENCES_NAME = "application_storage";
    private static final String KEY_ENDPOINT = "key_endpoint";
    private static final String KEY_USER = "user";
    private static final String KEY_LOGIN_DATA = "login_data";
    private final static String CURRENT_SCENE = "current_scene";
    private final static String SHOULD_SHOW_WELCOME_SCREEN = "should_show_welcome_screen";

    private SharedPreferences mGlobalPreferences;
    private final Context mContext;
    private final Gson mGson;

    public ApplicationSharedData(Context context, Gson gson) {
        mContext = context;
        mGson = gson;

        mGlobalPreferences = mContext.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /*
     * LoginData
     */
    public LoginData getLoginData() {
        String js = mGlobalPreferences.getString(KEY_LOGIN_DATA, null);
        // Gson returns null for a null string, so absent login data comes back as null rather than
        // throwing.
        return mGson.fromJson(js, LoginData.class);
    }

    public void saveLoginData(LoginData user) {
        String js = mGson.toJson(user);
        mGlobalPreferences.edit().putString(KEY_LOGIN_DATA, js).commit();
    }

    /*
     * User
     */
    public User getUser() {
        String js = mGlobalPreferences.getString(KEY_USER, null);
        User user = mGson.fromJson(js, User.class);
        // No stored user, or JSON that parses to null, falls back to the unregistered user instead
        // of returning null.
        if (user == null) {
            user = User.getUnregisteredUser();
        }
        return user;
    }

    public void saveUser(User user) {
        String js = mGson.toJson(user);
        mGlobalPreferences.edit().putString(KEY_USER, js).commit();
    }

    /*
     * Setup Transmitter Scene
     */
    public void setCurrentScene(int position) {
        mGlobalPreferences.edit().putInt(CURRENT_SCENE, position).commit();
    }

    public int getCurrentScene() {
        return mGlobalPreferences.getInt(CURRENT_SCENE, 0);
    }

    /*
     * Welcome Screen Showed
     */
    public boolean shouldShowWelcomeScreen() {
        return mGlobalPreferences.getBoolean(SHOULD_SHOW_WELCOME_SCREEN, true);
    }

    /**
     * Once written as false the flag stays false; nothing here sets it back to true.
     */
    public void welcomeScreenWasShowed() {
        mGlobalPreferences.edit().putBoolean(SHOULD_SHOW_WELCOME_SCREEN, false).commit();
    }
}
