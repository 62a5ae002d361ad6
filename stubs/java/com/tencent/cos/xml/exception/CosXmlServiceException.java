// Stand-in for the Tencent COS XML Android SDK (com.tencent.cos.xml), which is not available to this build.
package com.tencent.cos.xml.exception;

/** The service answered with an error status. */
public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
