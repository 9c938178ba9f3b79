package app.core.android.base.network.task;

import app.api.base.BaseRequest;

/**
 * Base of the message requests: string arguments, a result of type R.
 */
public abstract class MessageRequest<R> extends BaseRequest<String, R> {
}
