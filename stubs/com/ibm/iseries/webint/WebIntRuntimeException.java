// Stand-in for the runtime exception of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

public class WebIntRuntimeException extends Exception {

    private String errorCode;

    public WebIntRuntimeException(String message) {
        super(message);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setLinkedException(Exception linked) {
        initCause(linked);
    }
}
