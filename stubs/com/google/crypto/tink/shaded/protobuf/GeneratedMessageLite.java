// Stand-in for Tink's shaded protobuf message builder: instance is the message being built,
// copyOnWrite() copies it before a write once it has been built, build() builds it.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public abstract class GeneratedMessageLite {
    public static final class Builder {
        public Object instance;
        public final UnaryOperator<Object> copier;
        public boolean built;

        public Builder(Object message, UnaryOperator<Object> copier) {
            this.instance = message;
            this.copier = copier;
        }

        public final void copyOnWrite() {
            if (built) {
                instance = copier.apply(instance);
                built = false;
            }
        }

        public final Object build() {
            built = true;
            return instance;
        }
    }
}
