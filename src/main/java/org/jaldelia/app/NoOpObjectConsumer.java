package org.jaldelia.app;

import a.b.d.f;

final class NoOpObjectConsumer implements f {
    static final f INSTANCE = new NoOpObjectConsumer();

    @Override
    public final void a(Object t) { }

    private NoOpObjectConsumer() { }
}
