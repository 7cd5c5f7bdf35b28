package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Util {
    /** A copy of the collection that stays as it is while the collection changes. */
    public static <T> List<T> getSnapshot(Collection<T> other) {
        return new ArrayList<>(other);
    }
}
