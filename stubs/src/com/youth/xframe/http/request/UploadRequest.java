// Stand-in for the ViseHttp UploadRequest: a multipart POST, one part per parameter and one per
// file, reporting the bytes sent to its UCallback (if any) on the main thread.
package com.youth.xframe.http.request;

import com.youth.xframe.http.callback.UCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UploadRequest extends BaseRequest<UploadRequest> {
    private final Map<String, File> files = new LinkedHashMap<>();
    private final UCallback uCallback;

    public UploadRequest(String path, UCallback uCallback) {
        super(path);
        this.uCallback = uCallback;
    }

    public UploadRequest addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    Request build(String url) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody body = RequestBody.create(file,
                    MediaType.parse(type != null ? type : "application/octet-stream"));
            multipart.addFormDataPart(e.getKey(), file.getName(), body);
        }
        RequestBody body = multipart.build();
        return new Request.Builder().url(url).post(uCallback == null ? body : new ProgressBody(body)).build();
    }

    /** Counts the bytes written and posts onProgress each time the whole percent changes. */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            ForwardingSink counting = new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long current = written;
                        onMain(() -> uCallback.onProgress(current, total, total > 0 ? current * 100f / total : 0));
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            try {
                delegate.writeTo(buffered);
                buffered.flush();
            } catch (IOException e) {
                onMain(() -> uCallback.onFail(-1, String.valueOf(e.getMessage())));
                throw e;
            }
        }
    }
}
