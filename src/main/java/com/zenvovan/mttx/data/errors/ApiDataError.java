/*
 * Lists data-layer failures, each paired with the code string the API sends and whether it comes
 * from the API; the two local cases carry an empty code.
 */
package com.zenvovan.mttx.data.errors;

public enum ApiDataError {
    UNKNOWN("", false),
    NO_INTERNET_CONNECTION("", false),
    ACCOUNT_IS_NOT_ACTIVE("InactiveAccount", true),
    BAD_CREDENTIALS("BadCredentials", true),;

    private final String apiCode;
    private final boolean isApiError;

    ApiDataError(String apiCode, boolean isApiError) {
        this.apiCode = apiCode;
        this.isApiError = isApiError;
    }

    public String getApiCode() {
        return apiCode;
    }

    public boolean isApiError() {
        return isApiError;
    }
}
