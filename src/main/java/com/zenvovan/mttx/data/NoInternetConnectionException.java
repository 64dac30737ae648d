/*
 * Unchecked exception, with no message or cause, signalling no network connection.
 */
package com.zenvovan.mttx.data;

public class NoInternetConnectionException extends RuntimeException {
    public NoInternetConnectionException(){
        super();
    }
}
