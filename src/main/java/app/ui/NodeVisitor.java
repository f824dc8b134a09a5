/*
 * Visitor over a node tree with one visit overload per node type. Each overload takes caller data
 * of type D and returns R, so every operation on the tree is one implementation of this interface.
 */
package app.ui;

public interface NodeVisitor<R, D> {
    R visit(BindingMarker node, D data);
    R visit(Block node, D data);
    R visit(Text node, D data);
    R visit(Section2 node, D data);
    R visit(Paragraph node, D data);
    R visit(ModuleDescriptor node, D data);
    R visit(Element2 node, D data);
    R visit(Image2 node, D data);
    R visit(ServiceRequest node, D data);
    R visit(Marker2 node, D data);
    R visit(Header node, D data);
    R visit(PropertyDescriptor node, D data);
    R visit(ListItemNode node, D data);
}
