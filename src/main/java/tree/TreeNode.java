/*
 * Exposes a node's parent, a Class value and an array of Attribute children.
 */
package tree;

import attrs.Attribute;

public interface TreeNode
{
    TreeNode getParent();
    Class <?> getType();
    Attribute [] getChildren();
}
