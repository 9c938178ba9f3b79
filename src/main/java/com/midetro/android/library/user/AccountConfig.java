/*
 * Keeps account settings by writing each value straight into the shared FilterState instance, so
 * AccountConfig holds no state of its own. Each setter returns the same singleton, which lets
 * callers chain them.
 */
package com.midetro.android.library.user;

import app.core.FilterState;

/**
 * 账户配置：调试开关、客户端类型和应用键，保存在 FilterState 的共享实例中
 * （调试开关即 enabled，客户端类型即 keyword，应用键即 category）。
 */
public class AccountConfig {

    private static final AccountConfig instance = new AccountConfig();

    public static AccountConfig getInstance() {
        return instance;
    }

    public AccountConfig setDebugMode(boolean debugMode) {
        FilterState.instance.setEnabled(debugMode);
        return this;
    }

    public AccountConfig setClientType(String clientType) {
        FilterState.instance.setKeyword(clientType);
        return this;
    }

    public AccountConfig setAppKey(String appKey) {
        FilterState.instance.setCategory(appKey);
        return this;
    }
}
