// Stand-in for the Alibaba OSS Android SDK's OSSStsTokenCredentialProvider: the temporary (STS)
// credentials that oss/auth hands out.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider {

    private final String securityToken;

    /** The storage stand-in checks the security token alone; the key pair signs nothing here. */
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
