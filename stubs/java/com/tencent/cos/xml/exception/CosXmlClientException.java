// Stand-in for the Tencent COS XML Android SDK (com.tencent.cos.xml), which is not available to this build.
package com.tencent.cos.xml.exception;

/** The request did not reach the service (file or network error). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
