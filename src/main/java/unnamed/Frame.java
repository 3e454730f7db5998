package unnamed;

/**
 * The framing a Channel reads its payloads with.
 */
public interface Frame {
}
