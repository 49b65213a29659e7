package com.zaldetor.vendr.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley request that hands the raw response body to the listener, for file downloads.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> mListener;

    public InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Files are not cached, so each call downloads the current version.
        setShouldCache(false);
        mListener = listener;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // With Volley's default delivery, this runs on the main thread with the whole file in
        // memory.
        mListener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body bytes are passed unchanged. Because caching is off, the parsed headers never
        // lead to a stored copy.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
