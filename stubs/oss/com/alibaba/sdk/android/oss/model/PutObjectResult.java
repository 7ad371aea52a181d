// Stand-in for the Alibaba OSS Android SDK's PutObjectResult: what the storage server answered
// to a stored file.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String eTag;
    private final String requestId;
    private final String serverCallbackReturnBody;

    public PutObjectResult(String eTag, String requestId, String serverCallbackReturnBody) {
        this.eTag = eTag;
        this.requestId = requestId;
        this.serverCallbackReturnBody = serverCallbackReturnBody;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }

    /** The answer's body, or null when it is empty. */
    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
