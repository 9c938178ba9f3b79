/*
 * Callback pair that receives a version check's response text on success or failure.
 */
package app.notify;

public interface VersionCallback {
    //访问服务器成功
    void onVersionResult( String result);

    //访问服务器失败
    void onVersionError(String result);

}
