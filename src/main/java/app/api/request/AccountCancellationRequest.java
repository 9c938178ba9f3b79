package app.api.request;

import app.core.ApiUrls;

/**
 * Submits the account cancellation once the SMS code is confirmed, with the same params as the
 * code check (phone, verification code, username); the answer's message is shown.
 */
public class AccountCancellationRequest extends PhoneVerifyRequest {
    @Override
    public String getEndpoint() {
        return ApiUrls.accountCancellationUrl;
    }
}
