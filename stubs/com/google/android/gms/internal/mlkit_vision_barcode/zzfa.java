// Stand-in for ML Kit's builder of field tag annotations: zza sets the number, zzb builds the tag.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Annotation;

public final class zzfa {
    public int tag;

    public final zzfa zza(int tag) {
        this.tag = tag;
        return this;
    }

    public final zzfe zzb() {
        final int number = tag;
        return new zzfe() {
            @Override
            public int zza() {
                return number;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return zzfe.class;
            }
        };
    }
}
