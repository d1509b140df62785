/*
 * Traversal strategy for a single view tree. It reports a view's on-screen bounds and passes each
 * direct child of a ViewGroup to the visitor, either in child index order or grouped by ascending
 * Z. Children are handed over together with this same strategy, so the visitor can recurse one
 * level at a time.
 */
package app.ads.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import utils.AdSessionUtils;

public class ViewTreeTraverser implements ViewTraversalStrategy {
    /**
     * One buffer is shared by all getViewInfo calls, so no array is allocated for each view.
     */
    public final int[] screenLocation = new int[2];

    @Override // app.ads.view.ViewTraversalStrategy
    public JSONObject getViewInfo(View view) {
        if (view == null) {
            return AdSessionUtils.createBounds(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Fills screenLocation with the view's x and y in screen pixels; width and height come
        // from the view's own size.
        view.getLocationOnScreen(this.screenLocation);
        int[] location = this.screenLocation;
        return AdSessionUtils.createBounds(location[0], location[1], width, height);
    }

    @Override // app.ads.view.ViewTraversalStrategy
    public void traverseViews(View view, JSONObject json, ViewTraversalStrategy.Visitor visitor, boolean byZOrder, boolean visitFlag) {
        // Views that are not ViewGroups have no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        if (byZOrder) {
            traverseByZOrder(viewGroup, json, visitor, visitFlag);
        } else {
            traverseInOrder(viewGroup, json, visitor, visitFlag);
        }
    }

    public final void traverseInOrder(ViewGroup viewGroup, JSONObject json, ViewTraversalStrategy.Visitor visitor, boolean visitFlag) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            visitor.visit(viewGroup.getChildAt(i), this, json, visitFlag);
        }
    }

    public final void traverseByZOrder(ViewGroup viewGroup, JSONObject json, ViewTraversalStrategy.Visitor visitor, boolean visitFlag) {
        // Children are bucketed by Z, so after the keys are sorted, lower-Z children are visited
        // first, and child index order is kept within one Z value. For example, children 0, 1 and
        // 2 with Z values 2, 0 and 2 are visited as child 1, then children 0 and 2.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
            if (arrayList == null) {
                arrayList = new ArrayList();
                hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
            }
            arrayList.add(childAt);
        }
        ArrayList zValues = new ArrayList(hashMap.keySet());
        Collections.sort(zValues);
        Iterator it = zValues.iterator();
        while (it.hasNext()) {
            Iterator viewIterator = ((ArrayList) hashMap.get((Float) it.next())).iterator();
            while (viewIterator.hasNext()) {
                visitor.visit((View) viewIterator.next(), this, json, visitFlag);
            }
        }
    }
}
