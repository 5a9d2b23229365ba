package actions;

// An action registered for a class.
public final class Action {
}
