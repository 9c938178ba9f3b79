package app.core;

/**
 * 当前登录账号的信息，即 {@link UserSession} 的静态取值方法
 */
public class UserInfo extends UserSession {
}
