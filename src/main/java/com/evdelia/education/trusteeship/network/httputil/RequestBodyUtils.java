/*
 * Turns text and local file paths into OkHttp parts for a multipart upload. Text becomes a UTF-8
 * plain part. Each file becomes an octet-stream form part under the given field name, with the
 * file's own name as its filename.
 */
package com.evdelia.education.trusteeship.network.httputil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Parts of a multipart request: the text part and the file parts.
 */
public class RequestBodyUtils {

    public static RequestBody getRequestBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
    }

    public static MultipartBody.Part getMultipartBody(String filePath, String name) {
        File file = new File(filePath);
        // OkHttp reads the file only when the request body is written, so a bad path fails when
        // the call runs, not here.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public static List<MultipartBody.Part> getMultipartBody(String[] filePaths, String name) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                // Null and empty paths are skipped, so {"a.jpg", "", null} yields one part, and a
                // null array yields an empty list.
                if (path != null && path.length() > 0) {
                    parts.add(getMultipartBody(path, name));
                }
            }
        }
        return parts;
    }
}
