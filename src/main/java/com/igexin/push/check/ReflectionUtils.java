package com.igexin.push.check;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.Method;

/**
 * Reflection helpers for looking up methods across a class hierarchy.
 */
@SuppressWarnings("unused")
public final class ReflectionUtils {

    public static final int MAX_DEPTH = 5;

    /**
     * Finds a method by name and parameter types in the class or its superclasses and makes it accessible.
     */
    private static Method findMethod(Class<?> clazz, String methodName, Class<?>... paramTypes)
            throws NoSuchMethodException {
        Method method = null;

        while (method == null) {
            Method[] methods = clazz.getDeclaredMethods();
            method = findDeclaredMethod(methods, methodName, paramTypes);
            if (method != null) {
                break;
            }
            // Not found? Check super class
            if (clazz.getSuperclass() != null) {
            	clazz = clazz.getSuperclass();
			}
            else {
              throw new NoSuchMethodException();
            }
        }
        method.setAccessible(true);
        return method;
    }

    /**
     * Returns the first method with the given name and matching parameter types, or null.
     */
    private static Method findDeclaredMethod(Method[] methods, String methodName, Class<?>[] paramTypes) {
        if (methodName == null) {
        	throw new NullPointerException(StringFog.decrypt(""));
		}
      
        for (Method method : methods) {
            if (method.getName().equals(methodName) && parametersMatch(method.getParameterTypes(), paramTypes)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Checks whether target is reached by walking up from clazz within the given number of levels.
     */
    private static boolean isSuperclassWithin(Class clazz, Class target, int maxHierarchyDepth) {
        while (clazz != null && target != null && maxHierarchyDepth > 0) {
            if (clazz == target) {
                return true;
            }
            if (clazz.getSuperclass() == null) {
                return false;
            }
            clazz = clazz.getSuperclass();
            maxHierarchyDepth--;
        }
        return false;
    }

    /**
     * Checks whether the target parameter types can be passed to the method parameter types;
     * null target entries match any type.
     */
    private static boolean parametersMatch(Class<?>[] methodParameterTypes, Class<?>[] targetParameterTypes) {
        if (methodParameterTypes == null) {
            return targetParameterTypes == null || targetParameterTypes.length == 0;
        } else if (targetParameterTypes == null) {
            return methodParameterTypes.length == 0;
        } else if (methodParameterTypes.length != targetParameterTypes.length) {
            return false;
        }

        for (int i = 0; i < methodParameterTypes.length; i++) {
            if (targetParameterTypes[i] != null) {
                if (!methodParameterTypes[i].isAssignableFrom(targetParameterTypes[i])) {
                    return false;
                }
            }
        }
        return true;
    }

}
