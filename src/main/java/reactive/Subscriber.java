package reactive;

// One subscriber of a Subscription.
public final class Subscriber {
}
