/*
 * Handles one method call and answers it through the given MethodResult.
 */
package channel;

import messaging.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(MethodCall methodCall, MethodResult result);
}
