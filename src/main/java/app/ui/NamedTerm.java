/*
 * Terminal term identified by a name. Visitors are sent to visitNamedTerm, isTerminal reports
 * true, and toString prints the name after "@", so "x" yields "@x".
 */
package app.ui;

public class NamedTerm extends Term {

    public final String name;

    public NamedTerm(String name) {
        this.name = name;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitNamedTerm(this);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("@").append(name).toString();
    }
}
