/*
 * Immutable bundle of the context, messenger, callbacks and texture id for a texture entry.
 */
package app.surface;

import android.content.Context;

import listeners.Callbacks;

import media.Messenger;

public final class TextureEntryConfig {
    public final Context context;
    public final Callbacks callbacks;
    public final Messenger messenger;
    public final int textureId;

    /**
     * The parameter order differs from the field order; callbacks comes third.
     */
    public TextureEntryConfig(Context context, Messenger messenger, Callbacks callbacks, int textureId) {
        this.textureId = textureId;
        this.context = context;
        this.messenger = messenger;
        this.callbacks = callbacks;
    }
}
