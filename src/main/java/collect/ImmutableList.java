package collect;

import java.util.AbstractList;

// A list that can't be changed once built.
public abstract class ImmutableList extends AbstractList<Object> {
    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }
}
