/*
 * No-op zero-argument action with one shared INSTANCE, used as BasePlayControlModel's default
 * click action.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
// 默认的空点击回调
public final class DefaultClickFun extends Lambda implements Function0 {
    public static final DefaultClickFun INSTANCE = new DefaultClickFun();

    public DefaultClickFun() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
