package unnamed;

/**
 * One unit of data a Channel reads.
 */
public interface Payload {
}
