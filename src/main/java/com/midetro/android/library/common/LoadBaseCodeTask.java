/*
 * Starts the dictionary load through DictionaryLoader; start ignores its Void arguments.
 */
package com.midetro.android.library.common;

import app.popup.DictionaryLoader;

/**
 * 载入基础代码（词典）；全部载入后 DictionaryLoader 发出“base_code_load_end”广播。
 */
public class LoadBaseCodeTask {

    public void start(Void... params) {
        DictionaryLoader.startLoading();
    }
}
