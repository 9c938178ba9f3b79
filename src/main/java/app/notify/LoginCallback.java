/*
 * Login outcome callback: success passes tokens, phone, time and password; failure passes phone
 * and token.
 */
package app.notify;

public interface LoginCallback {
    void onLoginSuccess(String verifyToken, String token, String phone, String createTime, String password);
    void onLoginFailed(String phone, String token);
}
