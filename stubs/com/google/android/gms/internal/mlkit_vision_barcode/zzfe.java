// Stand-in for ML Kit's field tag annotation: zza() is the field's number.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface zzfe {
    int zza();
}
