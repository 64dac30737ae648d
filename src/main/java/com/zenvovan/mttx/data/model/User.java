package com.zenvovan.mttx.data.model;

/**
 * The app's user, stored as JSON by ApplicationSharedData.
 */
public class User {

    private boolean registered;

    /**
     * The user that stands in when none is stored or after logout.
     */
    public static User getUnregisteredUser() {
        return new User();
    }

    public boolean isRegistered() {
        return registered;
    }
}
