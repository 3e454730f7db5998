package unnamed;

/**
 * The settings a draw ad view is made with.
 */
public class DrawAdParams {
}
