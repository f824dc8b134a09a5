/*
 * Reports and sets the reflective accessibility of a callable by finding the java.lang.reflect
 * objects it maps to, chosen by its runtime kind. Value sources yield a field, getter and setter;
 * other properties yield a field and getter; mutable descriptors and sinks yield their property's
 * field plus a method; method refs yield a method, the caller's member from CallableMapper and a
 * constructor. isAccessibleCallable fails on the first inaccessible object found, and
 * setCallableAccessible walks the same objects through the same branches. Lookups that return null
 * are skipped, and any other callable kind throws UnsupportedOperationException.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

public final class CallableAccessKt {
  public static final boolean isAccessibleCallable(@NotNull Callable2<?> callable) {
    Intrinsics.checkNotNullParameter(callable, "<this>");
    // The cast on the next line expects a value source to also be a Property2, so this test must
    // come before the Property2 test; otherwise a value source would take that branch and its
    // setter would never be checked.
    if (callable instanceof ValueSource) {
      Property2 property = (Property2) callable;
      AccessibleObject field = ReflectionUtils.fieldOf(property);
      // A null lookup means there is no such backing object and counts as accessible; only a
      // non-null object that is not accessible fails the check.
      if (field != null ? !field.isAccessible() : false) {
        return false;
      }

      AccessibleObject getter = ReflectionUtils.getterOf(property);
      if (getter != null ? !getter.isAccessible() : false) {
        return false;
      }

      AccessibleObject setter = ReflectionUtils.setterOf((ValueSource) callable);
      if (setter != null ? !setter.isAccessible() : false) {
        return false;
      }

    } else if (callable instanceof Property2) {
      Property2 property = (Property2) callable;
      AccessibleObject field = ReflectionUtils.fieldOf(property);
      if (field != null ? !field.isAccessible() : false) {
        return false;
      }

      AccessibleObject getter = ReflectionUtils.getterOf(property);
      if (getter != null ? !getter.isAccessible() : false) {
        return false;
      }

    } else if (callable instanceof Property2.MutableDescriptor) {
      // Mutable descriptors and sinks check the field of the property they belong to, then are
      // treated as a MethodRef for the method lookup.
      AccessibleObject field = ReflectionUtils.fieldOf(((Property2.MutableDescriptor) callable).getProperty());
      if (field != null ? !field.isAccessible() : false) {
        return false;
      }

      AccessibleObject method = ReflectionUtils.methodOf((MethodRef) callable);
      if (method != null ? !method.isAccessible() : false) {
        return false;
      }

    } else if (callable instanceof ValueSource.Sink) {
      AccessibleObject field = ReflectionUtils.fieldOf(((ValueSource.Sink) callable).getProperty());
      if (field != null ? !field.isAccessible() : false) {
        return false;
      }

      AccessibleObject method = ReflectionUtils.methodOf((MethodRef) callable);
      if (method != null ? !method.isAccessible() : false) {
        return false;
      }

    } else {
      // Anything that is not a MethodRef at this point matches no supported kind, so the method
      // throws rather than reporting true.
      if (!(callable instanceof MethodRef)) {
        throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
      }
      MethodRef methodRef = (MethodRef) callable;

      AccessibleObject method = ReflectionUtils.methodOf(methodRef);
      if (method != null ? !method.isAccessible() : false) {
        return false;
      }

      // Besides the directly resolved method, the mapped callable info may hold a caller with its
      // own member; that member is checked only when the info and caller are non-null and the
      // member is an AccessibleObject.
      CallableInfo info = CallableMapper.toCallableInfo(callable);
      AccessibleObject memberObject = null;
      MemberCaller caller;
      Member member;
      if (info != null && (caller = info.getCaller()) != null) {
        member = caller.getMember();
      } else {
        member = null;
      }
      if (member instanceof AccessibleObject) {
        memberObject = (AccessibleObject) member;
      }
      if (memberObject != null ? !memberObject.isAccessible() : false) {
        return false;
      }

      // The constructor is checked last, and a null lookup leaves the result true.
      AccessibleObject constructor = ReflectionUtils.constructorOf(methodRef);
      if (constructor != null ? !constructor.isAccessible() : false) {
        return false;
      }
    }

    // Reached only when every object found for the callable's kind is accessible or absent.
    return true;
  }

  /**
   * Follows isAccessibleCallable branch by branch, so it changes the same objects that method
   * checks. setAccessible can throw, and objects handled before the throw keep their new flag.
   */
  public static final void setCallableAccessible(@NotNull Callable2<?> callable, boolean isAccessible) {
    Intrinsics.checkNotNullParameter(callable, "<this>");
    if (callable instanceof ValueSource) {
      Property2 property = (Property2) callable;
      AccessibleObject field = ReflectionUtils.fieldOf(property);
      if (field != null) {
        field.setAccessible(isAccessible);
      }

      AccessibleObject getter = ReflectionUtils.getterOf(property);
      if (getter != null) {
        getter.setAccessible(isAccessible);
      }

      AccessibleObject setter = ReflectionUtils.setterOf((ValueSource) callable);
      if (setter != null) {
        setter.setAccessible(isAccessible);
      }

    } else if (callable instanceof Property2) {
      Property2 property = (Property2) callable;
      AccessibleObject field = ReflectionUtils.fieldOf(property);
      if (field != null) {
        field.setAccessible(isAccessible);
      }

      AccessibleObject getter = ReflectionUtils.getterOf(property);
      if (getter != null) {
        getter.setAccessible(isAccessible);
      }

    } else if (callable instanceof Property2.MutableDescriptor) {
      AccessibleObject field = ReflectionUtils.fieldOf(((Property2.MutableDescriptor) callable).getProperty());
      if (field != null) {
        field.setAccessible(isAccessible);
      }

      AccessibleObject method = ReflectionUtils.methodOf((MethodRef) callable);
      if (method != null) {
        method.setAccessible(isAccessible);
      }

    } else if (callable instanceof ValueSource.Sink) {
      AccessibleObject field = ReflectionUtils.fieldOf(((ValueSource.Sink) callable).getProperty());
      if (field != null) {
        field.setAccessible(isAccessible);
      }

      AccessibleObject method = ReflectionUtils.methodOf((MethodRef) callable);
      if (method != null) {
        method.setAccessible(isAccessible);
      }

    } else {
      // Same rejection of unknown kinds as the check method, so both fail on the same inputs.
      if (!(callable instanceof MethodRef)) {
        throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
      }
      MethodRef methodRef = (MethodRef) callable;

      AccessibleObject method = ReflectionUtils.methodOf(methodRef);
      if (method != null) {
        method.setAccessible(isAccessible);
      }

      // The caller's member is found exactly as in isAccessibleCallable, so both methods see the
      // same object.
      CallableInfo info = CallableMapper.toCallableInfo(callable);
      AccessibleObject memberObject = null;
      MemberCaller caller;
      Member member;
      if (info != null && (caller = info.getCaller()) != null) {
        member = caller.getMember();
      } else {
        member = null;
      }
      if (member instanceof AccessibleObject) {
        memberObject = (AccessibleObject) member;
      }
      // the caller's member is always made accessible
      if (memberObject != null) {
        memberObject.setAccessible(true);
      }

      // Unlike the caller's member above, the constructor receives the requested flag.
      AccessibleObject constructor = ReflectionUtils.constructorOf(methodRef);
      if (constructor != null) {
        constructor.setAccessible(isAccessible);
      }
    }

  }
}
