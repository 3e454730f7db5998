package unnamed;

/**
 * The list item that stands for an empty card.
 */
public final class EmptyCardItem {
}
