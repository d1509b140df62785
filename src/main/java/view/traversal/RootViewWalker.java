/*
 * Collects the distinct root views of every visible tracked view in TrackedViewRegistry and visits
 * them in ascending Z. It hands the visitor the wrapped child walker, so traversal below each root
 * continues with that walker. The parent and sortedByZ arguments are not read: roots come from the
 * registry and are always Z-ordered. describe returns zero bounds with device info added.
 */
package view.traversal;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import registry.TrackedViewRegistry;
import tracking.TrackedView;
import viewutil.DeviceInfo;
import viewutil.JsonUtils;
import viewutil.ViewUtils;

/**
 * Traverser that walks only the visible root views of tracked views.
 */
public final class RootViewWalker implements ViewTreeWalker {

    public final ViewTreeWalker walker;
    public RootViewWalker(@NonNull ViewTreeWalker walker) {
        this.walker = walker;
    }

    @Override
    public final @NonNull JSONObject describe(final @NonNull View root) {
        JSONObject output = JsonUtils.createBounds(0, 0, 0, 0);
        JsonUtils.addDeviceInfo(output, DeviceInfo.get());
        return output;
    }

    @Override
    public final void walk(@NonNull View parent, @NonNull JSONObject object, @NonNull ViewVisitor visitor, boolean sortedByZ, boolean dense) {
        List<View> roots = new ArrayList<>();
        TrackedViewRegistry registry = TrackedViewRegistry.instance;
        if (registry != null) {
            // This is a read-only view over registry.entries that is iterated directly, not a
            // copy.
            Collection<TrackedView> trackedViews = Collections.unmodifiableCollection(registry.entries);
            // The identity map de-duplicates roots by reference rather than by equals. Several
            // tracked views under one window share a root, and that root is visited only once.
            Map<View, View> rootsMap = new IdentityHashMap<>(trackedViews.size() * 2 + 3);
            for (TrackedView trackedView : trackedViews) {
                // Entries whose reference yields null, and views that are not visible, are
                // skipped.
                View decorView = (View) trackedView.viewRef.get();
                if (decorView != null && ViewUtils.isVisible(decorView)) {
                    final View rootView = decorView.getRootView();
                    if (rootView != null && !rootsMap.containsKey(rootView)) {
                        rootsMap.put(rootView, rootView);
                        final float viewZIn = ViewUtils.getZ(rootView);
                        int position = roots.size();
                        // Insert in ascending Z order, after roots with the same Z.
                        while (position > 0 && ViewUtils.getZ(roots.get(position - 1)) > viewZIn) {
                            position--;
                        }
                        roots.add(position, rootView);
                    }
                }
            }
        }
        // Visit the Z-ordered roots with the child walker.
        for (View root : roots) {
            visitor.visit(root, walker, object, dense);
        }
    }
}
