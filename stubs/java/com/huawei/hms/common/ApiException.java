package com.huawei.hms.common;

/** Stands in for the Huawei HMS base SDK's ApiException (not served): a failed HMS call. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
