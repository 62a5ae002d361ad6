// Stand-in for the Tencent COS XML Android SDK (com.tencent.cos.xml), which is not available to this build.
package com.tencent.cos.xml;

/** host is the service root, e.g. "http://127.0.0.1:18080/cos"; objects live at host/bucket/key. */
public class CosXmlServiceConfig {
    final String host;

    private CosXmlServiceConfig(String host) {
        this.host = host;
    }

    public static class Builder {
        private String host;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(host);
        }
    }
}
