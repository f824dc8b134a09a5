package app.ui;


import androidx.annotation.Nullable;
/**
 * 带有父 Scope 的 Scope。
 */
public interface ParentScope extends Scope {

    /**
     * 返回父 Scope。
     *
     * @return 父 Scope 或者 null
     */
    @Nullable
    Scope getParentScope();

    /**
     * 返回是否处于激活状态。
     *
     * @return true：激活状态
     */
    boolean isActive();
}
