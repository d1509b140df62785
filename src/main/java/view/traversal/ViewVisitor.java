package view.traversal;

import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * The walker passed in is the one to use for the visited view's own children.
 */
public interface ViewVisitor {

    /**
     * Visit the View on the view tree.
     *
     * @param view    child view.
     * @param walker  parent walker.
     * @param parent  parent json object of the view.
     * @param dense   is dense description desired.
     */
    void visit(View view, ViewTreeWalker walker, @NonNull JSONObject parent, boolean dense);
}
