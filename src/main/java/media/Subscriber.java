/*
 * Holds the Provider given at construction in a final field.
 */
package media;

public final class Subscriber {
    public final Provider provider;

    public Subscriber(Provider provider) {
        this.provider = provider;
    }
}
