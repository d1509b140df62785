/*
 * Top-level traversal strategy for ad session views. Instead of walking the view it is given, it
 * gathers the distinct root views of all sessions registered with AdSessionManager. It hands each
 * root to the visitor along with the delegate strategy, which walks inside that root. Its own view
 * info is an all-zero bounds object merged with StateProvider's state.
 */
package app.ads.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

import adsession.AdSession;

import registry.AdSessionManager;

import utils.AdSessionUtils;
import utils.StateProvider;
import utils.ViewUtils;

public class RootViewCollector implements ViewTraversalStrategy {
    public final ViewTraversalStrategy delegate;

    public RootViewCollector(ViewTraversalStrategy viewTraversalStrategy) {
        this.delegate = viewTraversalStrategy;
    }

    @Override // app.ads.view.ViewTraversalStrategy
    public JSONObject getViewInfo(View view) {
        // The view argument is ignored, so the bounds are all zero for every view.
        JSONObject info = AdSessionUtils.createBounds(0, 0, 0, 0);
        AdSessionUtils.put(info, StateProvider.get());
        return info;
    }

    @Override // app.ads.view.ViewTraversalStrategy
    public void traverseViews(View view, JSONObject json, ViewTraversalStrategy.Visitor visitor, boolean byZOrder, boolean visitFlag) {
        // The view and byZOrder arguments are unused; roots are visited in the order getRootViews
        // sorts them.
        Iterator<View> it = getRootViews().iterator();
        while (it.hasNext()) {
            visitor.visit(it.next(), this.delegate, json, visitFlag);
        }
    }

    public ArrayList getRootViews() {
        View rootView;
        ArrayList arrayList = new ArrayList();
        AdSessionManager manager = AdSessionManager.getInstance();
        // With no manager the result is an empty list.
        if (manager != null) {
            Collection<AdSession> sessions = manager.getSessions();
            // The identity map works as a set, so sessions that share one root view add it only
            // once, compared by reference rather than by equals.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            for (AdSession adSession : sessions) {
                View sessionView = adSession.getView();
                if (sessionView != null && ViewUtils.isEligible(sessionView) && (rootView = sessionView.getRootView()) != null && !identityHashMap.containsKey(rootView)) {
                    identityHashMap.put(rootView, rootView);
                    float order = ViewUtils.getOrder(rootView);
                    int size = arrayList.size();
                    // Insertion sort by ViewUtils.getOrder in ascending order. The scan only steps
                    // back past strictly greater orders, so roots with equal order keep their
                    // session order. For example, existing orders [1, 3] and a new order 2 insert
                    // at index 1, giving [1, 2, 3].
                    while (size > 0 && ViewUtils.getOrder((View) arrayList.get(size - 1)) > order) {
                        size--;
                    }
                    arrayList.add(size, rootView);
                }
            }
        }
        return arrayList;
    }
}
