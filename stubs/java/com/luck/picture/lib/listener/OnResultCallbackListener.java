// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) OnResultCallbackListener: receives
// the picked media (onResult) or a cancel.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
