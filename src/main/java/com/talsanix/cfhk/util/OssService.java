/*
 * Uploads local files to an Alibaba Cloud OSS bucket using temporary STS credentials. The
 * constructor only stores the connection settings, and initOSSClient must run before beginupload
 * because it builds the client that beginupload uses. beginupload starts an asynchronous put and
 * passes progress, failure and success on to whichever ProgressCallback is set when each event
 * fires.
 */
package com.talsanix.cfhk.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssService {
    /**
     * Null until initOSSClient runs, and beginupload uses it without a check.
     */
    private OSS oss;
    private Context context;//context上下文对象，可以是activity或appliction
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String sts;
    private String bucketName;

    /**
     * Only stores the settings, so no client exists yet. The last argument is the STS security
     * token that goes with the temporary key id and secret.
     */
    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String
            bucketName, String stss) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.sts = stss;
    }

    /**
     * Builds the client from the stored fields with 20-second connect and socket timeouts, at most
     * 8 concurrent requests and up to 2 retries per failed request. Calling it again replaces the
     * client with one built from the current fields.
     */
    public void initOSSClient() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
                accessKeySecret, sts);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000);
        conf.setSocketTimeout(20 * 1000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * 异步上传文件
     */
    public void beginupload(final Context context, String keyName, String path) {
        // A null or empty object key or local path makes the method return silently, and no
        // callback is invoked at all.
        if (keyName == null || keyName.equals("")) {
            return;
        }

        PutObjectRequest put = new PutObjectRequest(bucketName, keyName, path);
        if (path == null || path.equals("")) {
            return;
        }

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Turns bytes sent into a percentage, so 512 of 2048 bytes gives 25.0.
                double progress = currentSize * 1.0 / totalSize * 100;
                // The field is read when each event arrives, so a callback set after the upload
                // starts still gets the later events.
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(progress);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException
                    serviceException) {
                // Client-side and service-side errors are both reported as a bare onFailed, and
                // the exception details are dropped.
                if (progressCallback != null) {
                    progressCallback.onFailed();
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (progressCallback != null) {
                    progressCallback.onSuccess();
                }
            }
        });
    }

    private ProgressCallback progressCallback;

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public interface ProgressCallback {
        void onSuccess();

        void onFailed();

        void onProgressCallback(double progress);

    }
}
