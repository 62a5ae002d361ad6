// Stand-in for the Tencent COS XML Android SDK (com.tencent.cos.xml), which is not available to this build.
package com.tencent.cos.xml.exception;

/** The service answered with an error status (given in the message). */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
