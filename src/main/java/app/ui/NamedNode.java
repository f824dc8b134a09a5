/*
 * Contract for named nodes that link themselves from dependency and node lists.
 */
package app.ui;

import java.util.List;

public interface NamedNode {
    String getName();
    void linkNodes(List<NamedNode> dependencies, List<NamedNode> nodeList);
}
