package app.api.base;

/**
 * Told how much of a response body has been read.
 */
public interface ProgressListener {

    /**
     * @param bytesRead     bytes read so far
     * @param contentLength length of the body, or -1 when the server did not send it
     */
    void onProgress(long bytesRead, long contentLength);
}
