package unnamed;

/**
 * Observes a Channel.
 */
public interface Listener {
}
