/*
 * A node in a tree of ad results that links a parent, a child list, an error and a source
 * AdResult, with two recursive depth-first collectors over its subtree.
 */
package ad.result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class AdTreeNode {
  public Pair pair;
  public AdTreeNode parent;
  public List<AdTreeNode> children;
  public Error error;
  public AdResult sourceInfo;

  /**
   * A node whose children list is null counts as a leaf, while a node with an empty non-null list
   * adds nothing to the result.
   */
  public final ArrayList getLeaves() {
    ArrayList list = new ArrayList();
    Iterable children = this.children;
    if (children == null) {
      list.add(this);
    } else {
      Iterator iterator = children.iterator();
      while(iterator.hasNext()) {
        Object adtreenode = iterator.next();
        list.addAll(((AdTreeNode)adtreenode).getLeaves());
      }
    }

    return list;
  }

  /**
   * Returns this node first, then each child's subtree in pre-order; for example, a root with
   * children A (which has child C) and B gives root, A, C, B.
   */
  public final List getSelfAndDescendants() {
    List list = kotlin.collections.CollectionsKt.mutableListOf(new AdTreeNode[]{this});
    Iterable children = this.children;
    if (children != null) {
      Iterator iterator = children.iterator();
      while(iterator.hasNext()) {
        Object adtreenode = iterator.next();
        list.addAll(((AdTreeNode)adtreenode).getSelfAndDescendants());
      }
    }

    return list;
  }
}
