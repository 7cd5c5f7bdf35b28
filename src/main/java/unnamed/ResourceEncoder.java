package unnamed;

/** An encoder of a decoded resource. */
public interface ResourceEncoder<T> extends Encoder<T> {
}
