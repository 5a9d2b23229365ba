/*
 * Holds a service call with its features, method key and auto-resolve flag; build returns this
 * same instance.
 */
package calls;

import features.ApiFeature;

public final class CallBuilder {
    public ApiFeature[] features;
    public int methodKey;
    public boolean autoResolve;
    public ServiceCall call;

    public static CallBuilder builder() {
        return new CallBuilder();
    }

    public final CallBuilder build() {
        return this;
    }
}
