package view.traversal;

import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Traverses a view tree using the visitor pattern where each walker has its own way of
 * describing the views it walks and of passing their children to the visitor.
 */
public interface ViewTreeWalker {

    /**
     * Describe a view in the view tree.
     *
     * @param view the view.
     * @return json object describing the view.
     */
    @NonNull JSONObject describe(@NonNull View view);

    /**
     * Walks the children of a view in the view tree.
     *
     * @param parent of the child views.
     * @param object json object describing the parent view.
     * @param visitor that is called for each walked view.
     * @param sortedByZ true if the views should be sorted by elevation before visiting them.
     * @param dense   is dense description desired.
     */
    void walk(@NonNull View parent, @NonNull JSONObject object, @NonNull ViewVisitor visitor, boolean sortedByZ, boolean dense);
}
