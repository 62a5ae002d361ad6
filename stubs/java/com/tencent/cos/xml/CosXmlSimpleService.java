// Stand-in for the Tencent COS XML Android SDK (com.tencent.cos.xml), which is not available to this build.
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.PutObjectRequest;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config) {
        this.config = config;
    }

    /** HTTP PUT of the file's bytes to host/bucket/cosPath on a background thread. */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        new Thread(() -> {
            Runnable report;
            try {
                // The bucket is put in the URL path here, not in the host name where the COS SDK
                // puts it by default, so this stub only works with a server laid out as
                // host/bucket/key.
                HttpURLConnection c = (HttpURLConnection) new URL(config.host + "/" + request.bucket + "/" + request.cosPath).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                for (Map.Entry<String, String> h : request.getHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                try (InputStream in = new FileInputStream(request.srcPath); OutputStream out = c.getOutputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                int status = c.getResponseCode();
                String message = c.getResponseMessage();
                c.disconnect();
                report = status / 100 == 2
                        ? () -> listener.onSuccess(request, new CosXmlResult())
                        : () -> listener.onFail(request, null, new CosXmlServiceException(status + " " + message));
            } catch (Exception e) {
                report = () -> listener.onFail(request, new CosXmlClientException(e), null);
            }
            main.post(report);
        }).start();
    }
}
