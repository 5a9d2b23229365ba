package providers;

// Where an ObservableSource's input comes from.
public final class InputSource {
}
