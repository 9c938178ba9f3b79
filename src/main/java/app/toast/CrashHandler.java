/*
 * Puts an extra listener in front of the uncaught-exception handler that was the default before
 * it. The first setListener call records that handler and installs this singleton in its place;
 * later calls only swap the listener. On each crash, the listener runs first and the recorded
 * handler runs after it.
 */
package app.toast;

/**
 * 未捕获异常处理：设置监听器时安装为默认处理器，先通知监听器，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 异常监听器
     */
    public interface ExceptionListener {
        void uncaughtException(Thread thread, Throwable throwable);
    }

    private static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previousHandler;

    /**
     * The field is volatile because setListener may run on one thread while a crash is being
     * handled on another.
     */
    private volatile ExceptionListener listener;

    private CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    /**
     * 设置监听器；第一次调用时把本处理器设为线程的默认未捕获异常处理器。
     */
    public static synchronized void setListener(ExceptionListener listener) {
        if (instance == null) {
            // The handler is recorded only once. Passing null later clears the listener but leaves
            // this handler installed.
            instance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        instance.listener = listener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The listener is read once into a local variable, so a concurrent setListener cannot
        // change it between the null check and the call.
        ExceptionListener current = listener;
        if (current != null) {
            try {
                current.uncaughtException(thread, throwable);
            } catch (Throwable ignored) {
                // 监听器自身的异常不影响原处理器的处理
            }
        }
        // When no handler was installed before, nothing further happens here after the listener
        // runs.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
