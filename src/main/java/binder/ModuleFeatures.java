/*
 * Declares the module_install feature, with number 1, and an array holding it as the only entry.
 */
package binder;

import features.ApiFeature;

public final class ModuleFeatures {
    public static final ApiFeature MODULE_INSTALL = new ApiFeature("module_install", 1);
    public static final ApiFeature[] SERVICE_FEATURES = { MODULE_INSTALL };
}
