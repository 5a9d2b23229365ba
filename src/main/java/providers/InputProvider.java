package providers;

// Provides the input that an ObservableSource reads.
public final class InputProvider {
}
