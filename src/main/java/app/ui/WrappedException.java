/*
 * Carries another Throwable as an AnnotationException by passing it to that parent's constructor.
 */
package app.ui;

public class WrappedException extends AnnotationException
{
    public static final long serialVersionUID = 1L;

    public WrappedException(Throwable e)
    {
        super(e);
    }
}
