package app.di4;

public final class ServiceHolder implements vb.a_2, vb.e_2, xb.a_2 {
    // Reference to this component as handed out to the generated graph.
    public final ServiceHolder self = this;
    public final AppGraph context;
    public final yb.e_2 supplier;

    public ServiceHolder(AppGraph context) {
        this.context = context;
        // The supplier is created once here and kept for this holder's whole lifetime.
        this.supplier = yb.a_2.b(new DefaultSupplier());
    }
}
