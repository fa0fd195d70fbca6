/*
 * Drives a form POST through overridable steps. Subclasses fill in the future during onEncode,
 * then onExecute reads those values back, builds the body, sends it with HttpTransport.post and
 * stores the reply bytes as the event data for the later steps. The event's future must be an
 * HttpIForensicFuture, or the first cast fails.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyHandler;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.upload.form.FormUploadFile;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Map;

import config.ServerConfig;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handler of an HttpIForensicFuture (and of the form futures built on it). onExecute runs the steps
 * in turn: onStart, onEncode (which sets the future's URL, properties, upload fields and files),
 * the POST of the form (multipart/form-data when there are files, each one a file part under its
 * field name, else application/x-www-form-urlencoded), then onDecompress and onDecode on the reply
 * bytes, and onHandle. A step that returns true ends the run there.
 */
public abstract class HttpIForensicHandler extends AgnettyHandler {

    public HttpIForensicHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(MessageEvent event) throws Exception {
        HttpIForensicFuture future = (HttpIForensicFuture) event.getFuture();
        if (onStart(event)) {
            return;
        }
        if (onEncode(event)) {
            return;
        }
        // The URL is read only after onEncode, because that step is where subclasses set it on the
        // future.
        String url = ServerConfig.resolve(ServerConfig.apiServer, future.getUrl());
        byte[] reply = HttpTransport.post(url, future.getProperties(),
                formBody(future.getUploadFields(), future.getUploadFiles()),
                future.getConnectionTimeout(), future.getReadTimeout(), future.getRetry());
        // Replacing the event data with the reply bytes lets onDecompress, onDecode and onHandle
        // see the reply instead of the request. HttpFormDefaultHandler.onHandle casts it to
        // byte[].
        event.setData(reply);
        if (onDecompress(event)) {
            return;
        }
        if (onDecode(event)) {
            return;
        }
        onHandle(event);
    }

    private static String text(String value) {
        // Null values become empty strings because OkHttp's form builders need non-null text. A
        // field "a" with a null value is sent as a=.
        return value == null ? "" : value;
    }

    private static RequestBody formBody(Map<String, String> fields, FormUploadFile[] files) throws IOException {
        // A null array and an empty array both give the url-encoded form. One or more entries,
        // even if all are null, take the multipart branch, which then carries only the fields.
        if (files == null || files.length == 0) {
            FormBody.Builder form = new FormBody.Builder();
            if (fields != null) {
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    form.add(field.getKey(), text(field.getValue()));
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                multipart.addFormDataPart(field.getKey(), text(field.getValue()));
            }
        }
        for (FormUploadFile file : files) {
            if (file == null) {
                continue;
            }
            byte[] data = file.getData();
            // Bytes already in memory take precedence, and the file at the path is read only when
            // getData() is null. A failed read throws IOException out of onExecute.
            if (data == null && file.getPath() != null) {
                data = Files.readAllBytes(new File(file.getPath()).toPath());
            }
            String name = text(file.getName());
            // The type is guessed from the name's extension, so "scan.jpg" gives image/jpeg. An
            // unknown or missing extension falls back to application/octet-stream. A file with
            // neither data nor a path is sent as an empty part.
            String type = URLConnection.guessContentTypeFromName(name);
            multipart.addFormDataPart(text(file.getField()), name,
                    RequestBody.create(data == null ? new byte[0] : data,
                            MediaType.parse(type == null ? "application/octet-stream" : type)));
        }
        return multipart.build();
    }

    /**
     * Returning true from any of these four ends onExecute at that step. HttpFormDefaultHandler
     * returns false from all four, so every step runs.
     */
    public abstract boolean onStart(MessageEvent event) throws Exception;

    public abstract boolean onEncode(MessageEvent event) throws Exception;

    public abstract boolean onDecompress(MessageEvent event) throws Exception;

    public abstract boolean onDecode(MessageEvent event) throws Exception;

    public abstract void onHandle(MessageEvent event) throws Exception;
}
