// Stand-in for Tink's shaded protobuf message builder: Y is the message being built, e() copies it
// before a write once it has been built, b() builds it.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public final class w_2 {
    public Object Y;
    public final UnaryOperator<Object> copier;
    public boolean built;

    public w_2(Object message, UnaryOperator<Object> copier) {
        this.Y = message;
        this.copier = copier;
    }

    public final void e() {
        if (built) {
            Y = copier.apply(Y);
            built = false;
        }
    }

    public final Object b() {
        built = true;
        return Y;
    }
}
