package com.zenvovan.mttx.data.model;

/**
 * Login data, stored as JSON by ApplicationSharedData and passed around by UserManager. Nothing
 * reads any of its members yet, so it has none.
 */
public class LoginData {
}
