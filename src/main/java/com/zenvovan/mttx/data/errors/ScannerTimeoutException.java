/*
 * Checked exception whose getMessage always returns the fixed text "Scanner Timeout".
 */
package com.zenvovan.mttx.data.errors;

public class ScannerTimeoutException extends Exception{
    @Override
    public String getMessage() {
        return "Scanner Timeout";
    }
}
