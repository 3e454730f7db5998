/*
 * Subclasses claim items through isMatched, create the view, and fill it for an item at a given
 * position.
 */
package unnamed;

/**
 * Makes and binds one kind of item view of a card list.
 */
public abstract class ItemViewBinder {
    public abstract Object createView();

    public abstract void bindView(com.bytedance.sdk.dp.proguard.au.a holder, Object item, int position);

    public abstract boolean isMatched(Object item, int position);
}
