package media;

// Provides the events a Subscriber receives.
public final class Provider {
}
