/*
 * Walks the direct children of a ViewGroup, handing each one to a ViewVisitor together with this
 * walker, and describes a single view as its on-screen bounds in JSON. With sortedByZ the children
 * are bucketed by Z and the buckets are visited in ascending Z, keeping child order inside each
 * bucket; otherwise children are visited in index order. A view that is not a ViewGroup has no
 * children, so walk does nothing for it.
 */
package view.traversal;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import viewutil.JsonUtils;

public final class ChildViewWalker implements ViewTreeWalker {

    /**
     * A shared buffer for getLocationOnScreen, so describe allocates no array per call. Concurrent
     * describe calls on different threads would write into the same buffer.
     */
    public final int[] location = new int[2];

    @Override
    public final @NonNull JSONObject describe(final @NonNull View child) {
        JSONObject output;
        if (child == null) {
            // A null child yields all-zero bounds instead of throwing.
            output = JsonUtils.createBounds(0, 0, 0, 0);
        } else {
            final int width = child.getWidth();
            final int height = child.getHeight();
            // Fills index 0 with the screen x and index 1 with the screen y.
            child.getLocationOnScreen(location);
            output = JsonUtils.createBounds(location[0], location[1], width, height);
        }
        return output;
    }

    @Override
    public final void walk(@NonNull View parent, @NonNull JSONObject object, @NonNull ViewVisitor visitor, boolean sortedByZ, boolean dense) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        final ViewGroup group = (ViewGroup) parent;
        if (sortedByZ) {
            // Elevation/Z can make drawing order differ from hierarchy order, so siblings are
            // grouped by Z and visited in ascending Z order.
            final HashMap<Float, ArrayList<View>> siblings = new HashMap<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View nextSibling = group.getChildAt(i);
                ArrayList<View> elevationGroup = siblings.get(nextSibling.getZ());
                if (elevationGroup == null) {
                    elevationGroup = new ArrayList<>();
                    siblings.put(nextSibling.getZ(), elevationGroup);
                }
                elevationGroup.add(nextSibling);
            }
            ArrayList<Float> zCoordinateSet = new ArrayList<>(siblings.keySet());
            // Float keys sort numerically. For example, children at indexes 0 to 3 with Z 4, 0, 4
            // and -1 are visited as index 3, then 1, then 0 and 2.
            Collections.sort(zCoordinateSet);
            for (float zCoordinate : zCoordinateSet) {
                for (View sibling : siblings.get(zCoordinate)) {
                    visitor.visit(sibling, this, object, dense);
                }
            }
        } else {
            // Visit the children in hierarchy order.
            for (int i = 0; i < group.getChildCount(); i++) {
                View sibling = group.getChildAt(i);
                visitor.visit(sibling, this, object, dense);
            }
        }
    }
}
