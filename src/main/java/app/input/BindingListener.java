/*
 * Data-binding property-changed callback with two modes fixed by the constructor. Kind 1 wraps a
 * binding in a new u_2 and forwards changes to it; kind 0 points at an ObservableLiveData and
 * rebinds its current value. d and c add and remove this callback on an observable, b ignores the
 * lifecycle owner, and a receives the change notifications.
 */
package app.input;

import androidx.lifecycle.G_2;

import java.lang.ref.ReferenceQueue;

public final class BindingListener extends androidx.databinding.f_2 implements androidx.databinding.i_2 {
    public final int kind;
    public final Object target;

    public BindingListener(androidx.databinding.p_2 binding, int i, ReferenceQueue referenceQueue) {
        this.kind = 1;
        this.target = new androidx.databinding.u_2(binding, i, this, referenceQueue);
    }

    @Override
    public void b(G_2 lifecycleOwner) {
    }

    @Override
    public void d(Object target) {
        ((androidx.databinding.a_2) target).addOnPropertyChangedCallback(this);
    }

    @Override
    public void c(Object target) {
        ((androidx.databinding.a_2) target).removeOnPropertyChangedCallback(this);
    }

    public androidx.databinding.u_2 getListener() {
        return (androidx.databinding.u_2) this.target;
    }

    @Override
    public final void a(int i, androidx.databinding.a_2 observable) {
        switch (this.kind) {
            case 1:
                androidx.databinding.u_2 listener = (androidx.databinding.u_2) this.target;
                androidx.databinding.p_2 binding = (androidx.databinding.p_2) listener.get();
                // When get yields no binding, listener.a is called and nothing is forwarded.
                if (binding == null) {
                    listener.a();
                }
                // Identity comparison: only changes from the exact observable held in listener.c
                // reach binding.p, together with listener.b and the property id.
                if (binding != null && ((androidx.databinding.a_2) listener.c) == observable) {
                    binding.p(listener.b, i, observable);
                    return;
                }
                return;
            default:
                ObservableLiveData observableLiveData = (ObservableLiveData) this.target;
                androidx.databinding.a_2 value = (androidx.databinding.a_2) observableLiveData.getValue();
                // A null value leaves the LiveData untouched.
                if (value != null) {
                    observableLiveData.bindObservable(value);
                    return;
                }
                return;
        }
    }

    public BindingListener(ObservableLiveData observableLiveData) {
        this.kind = 0;
        this.target = observableLiveData;
    }
}
