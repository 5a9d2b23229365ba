/*
 * Lets a module report, as an array, the API features it optionally offers.
 */
package api;

import features.ApiFeature;

public interface OptionalModule {
    ApiFeature[] getOptionalFeatures();
}
