// Stand-in for xUtils 2's RequestParams (not served by any registry): headers and file parts of a
// multipart/form-data body, read by HttpUtils.send.
package com.lidroid.xutils.http;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public void addHeader(String name, String value) {
        headers.add(name, value);
    }

    public void addBodyParameter(String key, File file) {
        body.addFormDataPart(key, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public RequestBody getBody() {
        return body.build();
    }
}
