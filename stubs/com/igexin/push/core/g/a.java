// Stand-in for the Getui push SDK's action on a value, with chaining (a(next) runs this, then next).
package com.igexin.push.core.g;

public abstract class a<T> {
    public abstract void a(T value);

    public a<T> a(final a<T> next) {
        final a<T> first = this;
        return new a<T>() {
            @Override
            public void a(T value) {
                first.a(value);
                next.a(value);
            }
        };
    }
}
