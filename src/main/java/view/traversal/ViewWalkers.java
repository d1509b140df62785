package view.traversal;

import androidx.annotation.NonNull;

/**
 * Provides views walkers.
 */
public final class ViewWalkers {

    /**
     * The root walker hands every root to this single child walker, so both share one instance.
     */
    public final ViewTreeWalker childWalker = new ChildViewWalker();
    public final ViewTreeWalker rootWalker = new RootViewWalker(childWalker);

    /**
     * Retrieve a walker to walk the root nodes.
     * @return traverser
     */
    public final @NonNull ViewTreeWalker getRootWalker() {
        return rootWalker;
    }

    /**
     * Retrieve a walker to walk child views.
     * @return traverser
     */
    public final @NonNull ViewTreeWalker getChildWalker() {
        return childWalker;
    }
}
