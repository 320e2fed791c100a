package app.data.bridge;

// Placeholder helper: every operation except getDelegate fails with a NullPointerException.
public final class ThrowingOpenHelper implements v5.c_2, DelegateProvider {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final v5.c_2 getDelegate() {
        // Returns null rather than throwing. This is the only member here that completes normally.
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final v5.b N0() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }

    public static final class EmptyStub implements v5.f_2 {
    }

    /**
     * Its close throws NullPointerException, like the enclosing class.
     */
    public static final class ThrowingDatabase implements v5.b {
        @Override
        public final void close() {
            throw null;
        }
    }
}
