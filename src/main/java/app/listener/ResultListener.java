/*
 * Implements OnResultListener with three callbacks that each ignore their arguments.
 */
package app.listener;

import com.hdgq.locationlib.listener.OnResultListener;

import java.util.List;

public class ResultListener implements OnResultListener {

    @Override
    public void onResponseCode(int code) {

    }

    @Override
    public void onResponseString(String str) {

    }

    @Override
    public void onResponseEntity(List list, String monitorType) {

    }
}
