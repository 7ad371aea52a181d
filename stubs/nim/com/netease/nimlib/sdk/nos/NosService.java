/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the file service: download GETs a file's address into a local file.
 */
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.ResponseCode;

import java.io.File;

public class NosService {

    private NosService() {
    }

    /** thumbParam (a thumbnail's size) is not used: the whole file is fetched. */
    public AbortableFuture<Void> download(final String url, Object thumbParam, final String savePath) {
        if (url == null || savePath == null) {
            return NimLink.failed(ResponseCode.RES_EPARAM);
        }
        return NimLink.async(() -> {
            NimLink.download(url, new File(savePath));
            return null;
        });
    }
}
